/*
 * Wraps a list of entries under MARKET_SUPPLIER_BANK, each with a name, a value and a checked
 * flag. Only the flag has a setter, so a selection can be marked on entries that were filled
 * elsewhere.
 */
package com.brimebex.seller.model.datadictionary;

import java.util.List;

public class BankListBean {
    /**
     * Nothing here creates this list, so the getter returns null until it is filled.
     */
    private List<MARKETSUPPLIERBANKBean> MARKET_SUPPLIER_BANK;

    public List<MARKETSUPPLIERBANKBean> getMARKET_SUPPLIER_BANK() {
        return MARKET_SUPPLIER_BANK;
    }

    public static class MARKETSUPPLIERBANKBean {
        private boolean checked;
        private String name;
        private String value;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
