/*
 * Nests one string value two levels deep: MARKET_SUPPLIER_PROCESS_STATUS holds REGISTER, which
 * holds value. Each level is null until filled, so reading the value means checking each getter in
 * turn.
 */
package com.brimebex.seller.model.datadictionary;

public class BmcLoginStatusBean {
    private MARKETSUPPLIERPROCESSSTATUSBean MARKET_SUPPLIER_PROCESS_STATUS;

    public MARKETSUPPLIERPROCESSSTATUSBean getMARKET_SUPPLIER_PROCESS_STATUS() {
        return MARKET_SUPPLIER_PROCESS_STATUS;
    }

    public static class MARKETSUPPLIERPROCESSSTATUSBean {
        private REGISTERBean REGISTER;

        public REGISTERBean getREGISTER() {
            return REGISTER;
        }

        public static class REGISTERBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
