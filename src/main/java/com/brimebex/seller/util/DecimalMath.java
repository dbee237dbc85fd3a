package com.brimebex.seller.util;

import java.math.BigDecimal;

/**
 * 浮点型数 的精确运算
 */
public class DecimalMath {

    /**
     * Sums the decimal values of both doubles and rounds once back to double.
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * Same as add2, but subtracts v2 from v1.
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }
}
