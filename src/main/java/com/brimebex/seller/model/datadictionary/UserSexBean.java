/*
 * Holds three name/value entries, FEMALE, MAN and SECRECY, under MARKET_SEX. Each entry has its
 * own class with the same two string fields. Every level is null until filled, so a lookup must
 * check MARKET_SEX and then the chosen entry before it reads the name or value.
 */
package com.brimebex.seller.model.datadictionary;

public class UserSexBean {
    private MARKETSEXBean MARKET_SEX;

    public MARKETSEXBean getMARKET_SEX() {
        return MARKET_SEX;
    }

    public static class MARKETSEXBean {
        private FEMALEBean FEMALE;
        private MANBean MAN;
        private SECRECYBean SECRECY;

        public FEMALEBean getFEMALE() {
            return FEMALE;
        }

        public MANBean getMAN() {
            return MAN;
        }

        public SECRECYBean getSECRECY() {
            return SECRECY;
        }

        /**
         * FEMALEBean, MANBean and SECRECYBean share this shape but no type, so code that handles
         * them alike must treat each one separately.
         */
        public static class FEMALEBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class MANBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class SECRECYBean {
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
