/*
 * Holds five name/value entries, EMS, SF, STO, YT and YUNDA, under MARKET_LOGISTICS_COMPANY. Each
 * entry has its own class with the same two string fields. Every level is null until filled, so a
 * lookup must check MARKET_LOGISTICS_COMPANY and then the chosen entry before it reads the name or
 * value.
 */
package com.brimebex.seller.model.datadictionary;

public class ExpressCompanyBean {
    private MARKETLOGISTICSCOMPANYBean MARKET_LOGISTICS_COMPANY;

    public MARKETLOGISTICSCOMPANYBean getMARKET_LOGISTICS_COMPANY() {
        return MARKET_LOGISTICS_COMPANY;
    }

    /**
     * These are five fixed slots, one per key, not a list. An entry missing from the source leaves
     * its getter returning null, and adding a key needs a new field, getter and class.
     */
    public static class MARKETLOGISTICSCOMPANYBean {
        private EMSBean EMS;
        private SFBean SF;
        private STOBean STO;
        private YTBean YT;
        private YUNDABean YUNDA;

        public EMSBean getEMS() {
            return EMS;
        }

        public SFBean getSF() {
            return SF;
        }

        public STOBean getSTO() {
            return STO;
        }

        public YTBean getYT() {
            return YT;
        }

        public YUNDABean getYUNDA() {
            return YUNDA;
        }

        /**
         * The five entry classes share this name/value shape but no common type, so code that
         * treats them alike must handle each class separately.
         */
        public static class EMSBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class SFBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class STOBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class YTBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class YUNDABean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
