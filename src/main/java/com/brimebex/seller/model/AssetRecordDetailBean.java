/*
 * Describes one asset ledger entry as Gson reads it: shared fields at the top level plus three
 * nested detail objects. Gson fills only the nested objects present in the answer and leaves the
 * rest null. Callers must check a detail for null before reading it.
 */
package com.brimebex.seller.model;

public class AssetRecordDetailBean {
    /**
     * The amount is kept as text, exactly as sent. Convert it before doing arithmetic.
     */
    private String fee;
    private ProcedureChargeDetailBean procedureChargeDetail;
    private String serialCode;
    private String serialDate;
    private SettleDetailBean settleDetail;
    /**
     * type holds the code and typeName its display text. Branch on type, not on the text.
     */
    private String type;
    private String typeName;
    private WithdrawDetailBean withdrawDetail;

    public String getFee() {
        return fee;
    }

    public ProcedureChargeDetailBean getProcedureChargeDetail() {
        return procedureChargeDetail;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public String getSerialDate() {
        return serialDate;
    }

    public SettleDetailBean getSettleDetail() {
        return settleDetail;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public WithdrawDetailBean getWithdrawDetail() {
        return withdrawDetail;
    }

    /**
     * Same fields as SettleDetailBean but a separate class, so either can gain fields without
     * touching the other.
     */
    public static class ProcedureChargeDetailBean {
        private String orderCode;
        private String paymentTypeName;
        private String productName;

        public String getOrderCode() {
            return orderCode;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getProductName() {
            return productName;
        }
    }

    public static class SettleDetailBean {
        private String orderCode;
        private String paymentTypeName;
        private String productName;

        public String getOrderCode() {
            return orderCode;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getProductName() {
            return productName;
        }
    }

    /**
     * Withdrawal detail. Every field is a plain string, including createDate, so parsing is left
     * to callers.
     */
    public static class WithdrawDetailBean {
        private String accountNo;
        private String bank;
        private String bankAccountNum;
        private String bankAddress;
        private String createDate;
        private String type;
        private String typeName;

        public String getAccountNo() {
            return accountNo;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccountNum() {
            return bankAccountNum;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
