/*
 * Computes the MD5 of a string's bytes in a given charset (UTF-8 by default) as 32 lowercase hex
 * characters.
 */
package com.brimebex.seller.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex.
 */
public class Md5Util {

    public static String md5(String text) {
        return md5WithCharset(text, "UTF-8");
    }

    public static String md5WithCharset(String text, String charset) {
        try {
            // The charset decides which bytes are hashed, so the same text can hash differently in
            // UTF-8 and GBK.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte gives
                // exactly two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name or a missing MD5 provider becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
