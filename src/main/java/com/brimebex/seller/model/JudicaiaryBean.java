/*
 * Pairs a name with a list of entries, each holding a name, a description and a unit price as
 * text.
 */
package com.brimebex.seller.model;

import java.util.List;

public class JudicaiaryBean {
    /**
     * Public fields, read directly by the fee calculator screen.
     */
    public String name;
    /**
     * Public like name, so it can be replaced or set to null directly with no accessor in between.
     */
    public List<JudicaiaryData> data;

    public static class JudicaiaryData {
        private String desc;
        private String name;
        /**
         * A String, so a unit price must be parsed before any multiplication.
         */
        private String unitprice;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getUnitprice() {
            return unitprice;
        }
    }
}
