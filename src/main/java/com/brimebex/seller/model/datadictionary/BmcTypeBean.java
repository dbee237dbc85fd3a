/*
 * Holds two string values, COMPANY and PERSONAL, under MARKET_SUPPLIER_TYPE, each wrapped in its
 * own one-field class. Every level is null until filled, so reading a value means checking both
 * getters on the way down.
 */
package com.brimebex.seller.model.datadictionary;

public class BmcTypeBean {
    private MARKETSUPPLIERTYPEBean MARKET_SUPPLIER_TYPE;

    public MARKETSUPPLIERTYPEBean getMARKET_SUPPLIER_TYPE() {
        return MARKET_SUPPLIER_TYPE;
    }

    public static class MARKETSUPPLIERTYPEBean {
        private COMPANYBean COMPANY;
        private PERSONALBean PERSONAL;

        public COMPANYBean getCOMPANY() {
            return COMPANY;
        }

        public PERSONALBean getPERSONAL() {
            return PERSONAL;
        }

        /**
         * Same shape as PERSONALBean but a separate type; value stays null until filled.
         */
        public static class COMPANYBean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class PERSONALBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
