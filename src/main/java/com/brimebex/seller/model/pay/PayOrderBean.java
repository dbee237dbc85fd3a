/*
 * The payRespVo field holds two payloads: alipayAppRespVo with a single params string, and
 * wechatAppRespVo with seven string fields. Every level is null until filled, so a reader checks
 * payRespVo and then the payload it wants before using any field.
 */
package com.brimebex.seller.model.pay;

public class PayOrderBean {
    private PayRespVoBean payRespVo;

    public PayRespVoBean getPayRespVo() {
        return payRespVo;
    }

    public static class PayRespVoBean {
        private AlipayAppRespVoBean alipayAppRespVo;
        private WechatAppRespVoBean wechatAppRespVo;

        public AlipayAppRespVoBean getAlipayAppRespVo() {
            return alipayAppRespVo;
        }

        public WechatAppRespVoBean getWechatAppRespVo() {
            return wechatAppRespVo;
        }

        public static class AlipayAppRespVoBean {
            private String params;

            public String getParams() {
                return params;
            }
        }
    }

    /**
     * This class is declared directly in PayOrderBean, not inside PayRespVoBean, so it is named
     * PayOrderBean.WechatAppRespVoBean, even though only PayRespVoBean holds a field of this type.
     */
    public static class WechatAppRespVoBean {
        private String appId;
        private String appPackage;
        private String nonceStr;
        private String partnerId;
        private String prepayId;
        private String sign;
        /**
         * All seven fields, this one included, are plain strings; nothing here converts or checks
         * them.
         */
        private String timestamp;

        public String getAppId() {
            return appId;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
