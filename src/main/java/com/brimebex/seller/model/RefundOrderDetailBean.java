/*
 * Describes one refund: the contract name and phone, a refund type dictionary, a RefundInfoBean
 * with the refund's own fields and a TransferBean with the transfer dates and type. All classes
 * have getters only, so values stay null unless set reflectively, and either nested object may be
 * null.
 */
package com.brimebex.seller.model;

import java.util.List;

public class RefundOrderDetailBean {
    private String contractName;
    private String contractPhone;
    /**
     * Pairs of name and value strings with no lookup method, so matching a code to its name is up
     * to the caller.
     */
    private List<DictOrderRefundTypeBean> dictOrderRefundType;
    private RefundInfoBean refundInfo;
    private TransferBean transfer;

    public String getContractName() {
        return contractName;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public List<DictOrderRefundTypeBean> getDictOrderRefundType() {
        return dictOrderRefundType;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public TransferBean getTransfer() {
        return transfer;
    }

    public static class DictOrderRefundTypeBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class RefundInfoBean {
        /**
         * Dates are plain strings that are never parsed here, and closeDate and closeType may be
         * null.
         */
        private String closeDate;
        private String closeType;
        private String createDate;
        private String refundCause;
        private String refundCode;
        private String refundPrice;
        private String refundStatus;
        private String rejectCause;
        /**
         * It may be null, and unboxing a null into a long throws NullPointerException; no code
         * here converts or updates it.
         */
        private Long validMillisecond;

        public String getCloseDate() {
            return closeDate;
        }

        public String getCloseType() {
            return closeType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public String getRefundCode() {
            return refundCode;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public Long getValidMillisecond() {
            return validMillisecond;
        }
    }

    /**
     * All four fields are strings, and none depends on another in this class.
     */
    public static class TransferBean {
        private String agreeDate;
        private String refundDate;
        private String refundType;
        private String successDate;

        public String getAgreeDate() {
            return agreeDate;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getSuccessDate() {
            return successDate;
        }
    }
}
