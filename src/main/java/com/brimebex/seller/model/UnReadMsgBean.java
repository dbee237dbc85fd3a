package com.brimebex.seller.model;

import java.util.List;

public class UnReadMsgBean {

    /**
     * The top-level count and the per-type counts are stored separately; nothing here checks that
     * they agree.
     */
    private int count;
    private List<MarketUnReadNoticeCountsBean> marketUnReadNoticeCounts;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MarketUnReadNoticeCountsBean> getMarketUnReadNoticeCounts() {
        return marketUnReadNoticeCounts;
    }

    public void setMarketUnReadNoticeCounts(List<MarketUnReadNoticeCountsBean> marketUnReadNoticeCounts) {
        this.marketUnReadNoticeCounts = marketUnReadNoticeCounts;
    }

    /**
     * Static nested, so it can be created without an UnReadMsgBean; its count is an int that reads
     * 0 when unset.
     */
    public static class MarketUnReadNoticeCountsBean {

        private int count;
        private String systemNoticeType;

        public String getSystemNoticeType() {
            return systemNoticeType;
        }

        public void setSystemNoticeType(String systemNoticeType) {
            this.systemNoticeType = systemNoticeType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
