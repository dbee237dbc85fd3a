/*
 * One page of a booking list: the entries plus a flag for whether another page follows. Each
 * entry's times and status are strings as sent, so any date logic needs parsing first.
 */
package com.brimebex.seller.model;

import java.util.List;

public class BookingListBean {
    /**
     * A missing flag reads false.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String callingTime;
        private String code;
        private String description;
        private String orderName;
        private String rejectRemark;
        private String serviceTime;
        private String statusName;

        public String getCallingTime() {
            return callingTime;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getRejectRemark() {
            return rejectRemark;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
