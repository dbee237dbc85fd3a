/*
 * Wraps a list of key/value string pairs under MARKET_APP_H5_URL. There is no lookup method, so
 * finding a value by key means scanning the list.
 */
package com.brimebex.seller.model.datadictionary;

import java.util.List;

public class ServiceLinkBean {
    private List<MARKETAPPH5URLBean> MARKET_APP_H5_URL;

    public List<MARKETAPPH5URLBean> getMARKET_APP_H5_URL() {
        return MARKET_APP_H5_URL;
    }

    public static class MARKETAPPH5URLBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
