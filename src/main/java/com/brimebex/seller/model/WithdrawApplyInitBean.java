/*
 * Read-only setup data for a withdrawal request. initData holds an account string, a fee and two
 * int flags. The protocol holds titled items, and each item is a list of content strings.
 */
package com.brimebex.seller.model;

import java.util.List;

public class WithdrawApplyInitBean {
    private InitDataBean initData;
    private ProtocolBean protocol;

    public InitDataBean getInitData() {
        return initData;
    }

    public ProtocolBean getProtocol() {
        return protocol;
    }

    public static class InitDataBean {
        private String alipayAccount;
        private String fee;
        /**
         * hasBankCard and hasPassword are ints, not booleans, so callers compare them against
         * numbers.
         */
        private int hasBankCard;
        private int hasPassword;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getFee() {
            return fee;
        }

        public int getHasBankCard() {
            return hasBankCard;
        }

        public int getHasPassword() {
            return hasPassword;
        }
    }

    public static class ProtocolBean {
        private List<ItemsBean> items;
        private String title;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The third nesting level: the protocol holds items, and each item is a title over its
         * content lines.
         */
        public static class ItemsBean {
            private List<String> contents;
            private String title;

            public List<String> getContents() {
                return contents;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
