/*
 * Holds two string values, DISABLE and ENABLE, each in its own one-field class inside
 * MARKET_PRODUCT_SALE_STATUS. The two inner classes share a shape but not a type, so neither can
 * stand in for the other, and every level starts null.
 */
package com.brimebex.seller.model.datadictionary;

public class BmcProductSaleStatusBean {
    private MARKETPRODUCTSALESTATUSBean MARKET_PRODUCT_SALE_STATUS;

    public MARKETPRODUCTSALESTATUSBean getMARKET_PRODUCT_SALE_STATUS() {
        return MARKET_PRODUCT_SALE_STATUS;
    }

    public static class MARKETPRODUCTSALESTATUSBean {
        private DISABLEBean DISABLE;
        private ENABLEBean ENABLE;

        public DISABLEBean getDISABLE() {
            return DISABLE;
        }

        public ENABLEBean getENABLE() {
            return ENABLE;
        }

        public static class DISABLEBean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class ENABLEBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
