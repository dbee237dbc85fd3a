/*
 * Holds a collection plan: totals at the top and its stages in a list. Stage entries have setters
 * so a screen can build or edit them. Their toString gives a fixed text form of all five fields.
 */
package com.brimebex.seller.model;

import java.util.List;

public class CollectionPlanDetailBean {
    private List<DetailsBean> details;
    private String fee;
    /**
     * These three ints read 0 when the answer omits them, so 0 cannot be told apart from missing.
     */
    private int hasReceivables;
    private String ratio;
    private int riskType;
    private int type;

    /**
     * Null when the answer has no details list.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getFee() {
        return fee;
    }

    public int getHasReceivables() {
        return hasReceivables;
    }

    public String getRatio() {
        return ratio;
    }

    public int getRiskType() {
        return riskType;
    }

    public int getType() {
        return type;
    }

    public static class DetailsBean {
        private String fee;
        private int progress;
        private String ratio;
        private String receivablesDate;
        private int stageType;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getReceivablesDate() {
            return receivablesDate;
        }

        public void setReceivablesDate(String receivablesDate) {
            this.receivablesDate = receivablesDate;
        }

        /**
         * Has a setter but no getter. The value is read back only through toString.
         */
        public void setStageType(int stageType) {
            this.stageType = stageType;
        }

        /**
         * Example: fee 100, progress 1, ratio 0.5, no date and stageType 2 give {fee=100,
         * progress=1, ratio=0.5, receivablesDate=null, stageType=2}. A null field prints as null
         * instead of being left out, and moving a field here changes the text.
         */
        @Override
        public String toString() {
            // Signed as sent: the fields in the order Gson writes them.
            return "{fee=" + fee + ", progress=" + progress + ", ratio=" + ratio + ", receivablesDate=" + receivablesDate
                    + ", stageType=" + stageType + "}";
        }
    }
}
