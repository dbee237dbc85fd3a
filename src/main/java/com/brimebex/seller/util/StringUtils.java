/*
 * Holds static string helpers for blank checks, request parameter joining, amount formatting with
 * thousands separators, and integer to Chinese numeral conversion.
 */
package com.brimebex.seller.util;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;

public class StringUtils {

    // 判断一个字符串是否为null或空值
    public static boolean isEmpty(String str) {
        // trim makes whitespace-only strings count as empty.
        return str == null || "".equals(str.trim());
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 请求参数拼接。
     * @param method 请求的方法：GET、POST、PUT等。
     * @param params 需要拼接的参数。
     * @return 返回拼接得到的字符串。如果是GET则以"?"开头，可以直接附在请求地址上，否则为key=value&key=value形式。
     */
    public static String buildParams(String method, HashMap<String,Object> params){
        String paramsStr = "";
        Set<String> keys = params.keySet();

        String protocolStart = "";
        if(method.equalsIgnoreCase("get")){
            protocolStart = "?";
        }

        // HashMap has no fixed order, so the pairs may come out in any order. Values are joined in
        // text form, giving key=null for a null value. With GET, {a=1,b=2} yields ?a=1&b=2 or
        // ?b=2&a=1. An empty map yields an empty string.
        for(String key: keys){
            if(paramsStr.equals("")){
                paramsStr = paramsStr + protocolStart + key + "=" + params.get(key);
            }else {
                paramsStr = paramsStr + "&" + key + "=" + params.get(key);
            }
        }

        return paramsStr;
    }

    /**
     * 格式化金额字符串。
     * 金额格式：至多两位小数的非负数。
     * @return 带千位分隔符的字符串，小数位数与输入一致（至多两位），没有小数点时显示整数；无法解析时按0格式化。
     */
    public static String formatAmount(String amountString) {
        DecimalFormat df= null;
        //小数位数
        int floatDigit = 0;
        // Because the test is indexOf > 0, a leading dot such as .5 counts as no decimals.
        // Examples: 1234.5 has 1 digit and gives 1,234.5; 1234.567 is rounded to two places,
        // giving 1,234.57.
        if (amountString.indexOf(".") > 0) {
            floatDigit = amountString.length()-amountString.indexOf(".")-1;
            if (floatDigit == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (floatDigit == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                df = new DecimalFormat("###,##0.00");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }

        // Unparseable text is formatted as 0 with the pattern chosen above. A null string throws
        // NullPointerException earlier, at indexOf.
        double amount = 0.0d;
        try {
            amount = Double.parseDouble(amountString);
        }catch (Exception e){

        }

        return df.format(amount);
    }

    /**
     * 转换为中文数字表示
     */
    public static String toChinese(int number) {
        String data[] = new String[10];
        data[0] = "零";
        data[1] = "一";
        data[2] = "二";
        data[3] = "三";
        data[4] = "四";
        data[5] = "五";
        data[6] = "六";
        data[7] = "七";
        data[8] = "八";
        data[9] = "九";
        String unit[] = { "", "十", "百", "千", "万", "十", "百", "千",
                "亿", "十", "百", "千" };
        String tempRes = "";
        int tempUnit = 0;

        // Digits are added from the lowest place, each with its unit. 0 and negative numbers skip
        // the loop and return an empty string. Example: 1005 builds 一千零百零十五, which the zero rules
        // below turn into 一千零五. 10 gives 一十.
        while (number > 0) {
            tempRes = data[number % 10] + unit[tempUnit] + tempRes;
            number = number / 10;
            tempUnit++;
        }

        tempRes = tempRes.replaceAll("零[千百十]", "零");
        tempRes = tempRes.replaceAll("零+万", "万");
        tempRes = tempRes.replaceAll("零+亿", "亿");
        tempRes = tempRes.replaceAll("亿万", "亿零");
        tempRes = tempRes.replaceAll("零+", "零");
        tempRes = tempRes.replaceAll("零$", "");
        return tempRes;
    }
}
