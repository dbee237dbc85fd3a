/*
 * Builds a request signature from sorted parameters. Each entry except null values and the keys
 * sign and key is appended as the key followed by its value. The app secret is placed before and
 * after that text, and the result is MD5-hashed in the given charset and upper-cased. Because the
 * map is sorted, the same parameters always give the same string.
 */
package com.brimebex.seller.util;

import com.brimebex.seller.common.settings.AppConfigLoader;

import java.util.Map;
import java.util.SortedMap;

/**
 * description ：请求参数加密工具
 */
public class RequestSigner {
    public static String sign(String charset, SortedMap<String, Object> sortedMap) {
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<String, Object> item : sortedMap.entrySet()) {
            String key = item.getKey();
            Object value = item.getValue();
            if (value == null || "sign".equals(key) || "key".equals(key))
                continue;
            // For array values only the first element counts; for example ids mapped to ["7", "9"]
            // contributes ids7.
            if (value instanceof String[]) {
                buf.append(key + ((String[]) value)[0]);
            } else buf.append(key + value.toString());
        }
        LogUtil.debug("加密前参数: " + buf.toString());

        // 签名原文：密钥 + 参数 + 密钥（含密钥，不写入日志）
        String preSign = AppConfigLoader.getConfig().getAppSecret()
                + buf.append(AppConfigLoader.getConfig().getAppSecret());

        String sign = Md5Util.md5WithCharset(preSign, charset).toUpperCase();

        LogUtil.info("加密后签名: " + sign);
        return sign;
    }
}
