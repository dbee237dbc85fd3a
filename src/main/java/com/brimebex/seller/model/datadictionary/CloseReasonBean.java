/*
 * Wraps a list of entries under MARKET_SUPPLIER_ORDER_CANCEL_TYPE, each with a name, a value, an
 * int isDefault and a checked flag. Only checked has a setter, so a selection can be marked on
 * entries that were filled elsewhere.
 */
package com.brimebex.seller.model.datadictionary;

import java.util.List;

public class CloseReasonBean {
    private List<MARKETSUPPLIERORDERCANCELTYPEBean> MARKET_SUPPLIER_ORDER_CANCEL_TYPE;

    public List<MARKETSUPPLIERORDERCANCELTYPEBean> getMARKET_SUPPLIER_ORDER_CANCEL_TYPE() {
        return MARKET_SUPPLIER_ORDER_CANCEL_TYPE;
    }

    public static class MARKETSUPPLIERORDERCANCELTYPEBean {
        private boolean checked;
        /**
         * This int is kept apart from checked. Nothing here links the two, so calling setChecked
         * leaves isDefault unchanged.
         */
        private int isDefault;
        private String name;
        private String value;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
