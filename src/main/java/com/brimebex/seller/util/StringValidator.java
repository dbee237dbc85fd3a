/*
 * Checks whole strings against fixed formats: email, digits, image and attachment file names,
 * password characters, mobile numbers, bank card length and money amounts. isValidAmount builds on
 * isPositiveDecimal, and isBankCardNumber builds on isNumeric.
 */
package com.brimebex.seller.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供字符串正则匹配验证功能的工具类。
 */

public class StringValidator {
    /**
     * 匹配是否为邮箱
     */

    public static boolean isEmail(String emailStr) {
        boolean flag = false;
        if(emailStr != null && !"".equals(emailStr)) {
            Pattern regex = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            Matcher matcher = regex.matcher(emailStr);
            flag = matcher.matches();
        }

        return flag;
    }
    /**
     * 判断是否全为数字。
     */
    public static boolean isNumeric(String str) {
        // Null throws here. Empty text is excluded first, because [0-9]* would accept it.
        if(str.equals("")){
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 匹配是否为图片文件
     */
    public static boolean isImageFile(String str) {
        // Only the listed spellings match, so .Jpg and .GIF are rejected.
        Pattern pattern = Pattern.compile(".+(\\.JPEG|\\.jpeg|\\.JPG|\\.jpg|\\.png|\\.PNG|\\.bmp|\\.BMP|\\.gif)$");
        Matcher mc = pattern.matcher(str);
        if (!mc.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 匹配密码长度6-20,可以是小写字母大写字母数字以及下列字符
     * ~`!@#$%^&*()_-+=|\}]{[:;"'?/>.<
     */
    public static boolean isPassword(String str) {
        // Space and non-ASCII characters are outside the allowed set.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9\\~\\`\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\-\\+\\=\\|\\\\\\}\\]\\{\\[\\:\\;\\\"\\'\\?\\/\\>\\.\\<]{6,20}$");
        Matcher mc = pattern.matcher(str);
        if (!mc.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNumber(String str) {
        // Exactly 11 digits, the first of which is 1.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher mc = pattern.matcher(str);
        if (!mc.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断字符串是否是非负整数，或者至多两位小数的非负数
     */
    public static boolean isPositiveDecimal(String str){
        if(str!=null) {
            try {
                String s=str.toString();
                // Accepts an optional plus, then digits, then optionally a dot with one or two
                // digits. 12, +12.5 and 0.05 match; 1., .5 and 1.234 do not.
                Pattern p1 = Pattern.compile("^[+]?([0-9]+(\\.[0-9]{1,2})?)$");
                Matcher m1 = p1.matcher(s);
                return m1.matches();
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    /**
     * 判断是否为有效的金额格式
     * 排除小于0.01与大于等于一千万的金额
     */
    public static boolean isValidAmount(String s){
        if(s==null || s.equals("")){
            return false;
        }else{
            try {
                Double amount = Double.valueOf(s);
                if (amount >= 0.01d && amount < 10000000.0d) {
                    // This check runs on Double's own text form, so 5 becomes 5.0 and 1.50 becomes
                    // 1.5, and both pass, while 1.234 fails. The range keeps values out of the
                    // exponent form Double prints for 10^7 and above. Input such as 1e3 parses and
                    // passes as 1000.0.
                    if (isPositiveDecimal(String.valueOf(amount))) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }catch (Exception e){
                return false;
            }
        }
    }

    /**
     * 匹配是否为附件文件
     */
    public static boolean isAttachmentFile(String str) {
        // Only lowercase extensions are listed, so .PDF does not match.
        Pattern pattern = Pattern.compile(".+(\\.jpg|\\.jpeg|\\.gif|\\.png|\\.bmp|\\.zip|\\.txt|\\.doc|\\.pdf|\\.xlsx|\\.xls|\\.docx|\\.ppt|\\.pptx|\\.pages|\\.key|\\.numbers|\\.rar|\\.7z)$");
        Matcher mc = pattern.matcher(str);
        if (!mc.matches()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isBankCardNumber(String str){
        if(isNumeric(str)) {
            // 12 to 19 digits inclusive. isNumeric throws on null.
            return str.length() >= 12 && str.length() <= 19;
        }else{
            return false;
        }
    }
}
