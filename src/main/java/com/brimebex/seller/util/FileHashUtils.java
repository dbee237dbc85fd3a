/*
 * Streams a file through an MD5 digest and returns the result as lowercase hex, or null when the
 * file cannot be read.
 */
package com.brimebex.seller.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件内容的hash值，用于和服务端返回的hash比对缓存文件是否一致。
 */
public class FileHashUtils {

    /**
     * 文件内容的MD5，小写十六进制（与Md5Util相同的格式）。读取失败时返回null。
     */
    public static String computeHash(File file) {
        InputStream is = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            // Reading in 2048-byte chunks keeps memory use flat for large files. Only the len
            // bytes actually read are fed to the digest.
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
                // exactly two hex characters and the result is 32 long.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    // A failure while closing is ignored; the value already being returned stands.
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
