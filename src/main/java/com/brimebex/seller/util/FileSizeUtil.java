/*
 * Reports a file's size in kilobytes, rounded to a chosen number of decimals.
 */
package com.brimebex.seller.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件大小计算。
 */
public class FileSizeUtil {

    /**
     * 返回文件大小，单位KB，四舍五入保留decimalDigits位小数。
     * 例如2560字节：保留2位为2.5，保留1位为2.5；1535字节保留1位为1.5。文件不存在时为0。
     */
    public static double getFormattedSize(String filePath, int decimalDigits) {
        long bytes = 0;
        File file = new File(filePath);
        // Missing paths and directories count as 0 bytes, giving 0.0.
        if (file.exists() && file.isFile()) {
            bytes = file.length();
        }
        // Exact division with half-up rounding: 1000 bytes at 2 digits is 0.9765625, which rounds
        // to 0.98.
        return new BigDecimal(bytes)
                .divide(new BigDecimal(1024), decimalDigits, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }
}
