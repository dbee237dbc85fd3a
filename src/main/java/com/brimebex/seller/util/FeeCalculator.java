/*
 * Turns an amount, a service key and a tier number into a fee string such as "1234.50元", or
 * returns the caller's fallback for a null or unrecognised key. formatResult picks a service by
 * exact string match; most services then pick a tier through a compute method, and the tier method
 * yields a double fee that roundMoney brings to two decimals, half up. Banded fees are marginal: a
 * base fee covers the first band, the parameterless Band methods supply the fixed total of each
 * band fully passed, and the current band adds its rate times the excess over its lower bound.
 * Every member is static and there are no fields, so calls share no state and need no order.
 */
package com.brimebex.seller.util;

import java.math.BigDecimal;

/**
 * Computes service fees by service type and tier.
 * The parameterless "Band" methods return the accumulated fee of a completed amount band.
 */
public class FeeCalculator {
    /**
     * Rounds half up to two places. BigDecimal.valueOf(double) starts from the shortest decimal
     * text of the double rather than its exact binary value, so 2.675 becomes 2.68.
     */
    private static BigDecimal roundMoney(double value) {
        // A NaN or infinite fee makes BigDecimal.valueOf throw NumberFormatException, which
        // propagates out of formatResult.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Returns fallback when service is null or matches no branch; otherwise it returns the rounded
     * fee followed by 元. A tier that the chosen service does not price gives 0.0 and so "0.00元",
     * not the fallback, and services without a tier table ignore tier entirely. Example:
     * ("type.jingji", tier 0, amount 150000) gives 200 + 240 + 300 + 50000 × 0.005 = 990, printed
     * as "990.00元".
     */
    public static String formatResult(double amount, int tier, String service, String fallback) {
        // The null check has to come before the first equals call, which would otherwise throw
        // NullPointerException on a null service.
        if (service == null) {
            return fallback;
        }
        // Every branch that does not return assigns fee, which satisfies definite assignment at
        // the format call.
        double fee;
        // Keys are compared with equals, so a key that differs only in case or has surrounding
        // whitespace falls through to the fallback.
        if (service.equals("type.jisuan")) {
            fee = computeJisuan(tier, amount);
        } else if (service.equals("type.jingji")) {
            fee = computeJingji(tier, amount);
        } else if (service.equals("type.shouyi")) {
            fee = computeShouyi(tier, amount);
        } else if (service.equals("type.ticun")) {
            fee = computeTicun(tier, amount);
        } else if (service.equals("type.zhaiwu")) {
            fee = computeZhaiwu(tier, amount);
        } else if (service.equals("type.yizhuxiaoli")) {
            fee = yizhuxiaoliFee(amount);
        } else if (service.equals("type.caipiao")) {
            fee = computeCaipiao(tier, amount);
        } else if (service.equals("type.choujiang")) {
            fee = choujiangFee(amount);
        } else if (service.equals("type.zhaotoubiao")) {
            // Tier 3 yields the fee as Double.toString text, tier 4 yields a price-range text, and
            // any other tier yields an empty string.
            String text = computeZhaotoubiao(tier, amount);
            // range texts are returned as they are
            if (text.contains("-")) {
                return text;
            }
            // An empty string, from a tier other than 3 or 4, becomes a zero fee. Numeric text is
            // parsed back to a double, and parseDouble accepts Double.toString forms such as
            // "9500.0" or "1.0E7".
            fee = text.isEmpty() ? 0.0 : Double.parseDouble(text);
        } else if (service.equals("type.shangshi")) {
            fee = shangshiFee(amount);
        } else if (service.equals("type.caichanqs")) {
            fee = caichanqsFee(amount);
        } else if (service.equals("type.rsquanyi")) {
            fee = rsquanyiFee(amount);
        } else if (service.equals("type.diya")) {
            fee = computeDiya(tier, amount);
        } else if (service.equals("type.danbao")) {
            fee = danbaoFee(amount);
        } else if (service.equals("type.hunqiancaichan")) {
            fee = hunqiancaichanFee(amount);
        } else if (service.equals("type.chanquan")) {
            fee = chanquanFee(amount);
        } else if (service.equals("type.paimai")) {
            fee = auctionFee(amount);
        } else if (service.equals("type.dfshouyi")) {
            fee = dfshouyiFee(amount);
        } else {
            return fallback;
        }
        // roundMoney returns a BigDecimal with scale 2, and %s prints its toString, which stays in
        // plain notation at that scale; a fee of 1234.5 prints as "1234.50元" and zero as "0.00元".
        return String.format("%s元", roundMoney(fee));
    }

    /**
     * Tiers 0 to 5 each have their own table; any other tier, negative ones included, yields 0.0.
     */
    private static double computeJisuan(int tier, double amount) {
        double fee;
        switch (tier) {
            case 0:
                fee = jisuanTier0Fee(amount);
                break;
            case 1:
                fee = jisuanTier1Fee(amount);
                break;
            case 2:
                fee = jisuanTier2Fee(amount);
                break;
            case 3:
                fee = jisuanTier3Fee(amount);
                break;
            case 4:
                fee = jisuanTier4Fee(amount);
                break;
            case 5:
                fee = jisuanTier5Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Tiers 0 to 5 each have their own table; any other tier yields 0.0, which formatResult prints
     * as "0.00元".
     */
    private static double computeJingji(int tier, double amount) {
        double fee;
        switch (tier) {
            case 0:
                fee = jingjiTier0Fee(amount);
                break;
            case 1:
                fee = jingjiTier1Fee(amount);
                break;
            case 2:
                fee = jingjiTier2Fee(amount);
                break;
            case 3:
                fee = jingjiTier3Fee(amount);
                break;
            case 4:
                fee = jingjiTier4Fee(amount);
                break;
            case 5:
                fee = jingjiTier5Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Tiers 0 to 3 charge a flat 2% with a 200 minimum, and tiers 4 and 5 use banded scales; any
     * other tier yields 0.0.
     */
    private static double computeShouyi(int tier, double amount) {
        double fee;
        switch (tier) {
            case 0:
                fee = shouyiTier0Fee(amount);
                break;
            case 1:
                fee = shouyiTier1Fee(amount);
                break;
            case 2:
                fee = shouyiTier2Fee(amount);
                break;
            case 3:
                fee = shouyiTier3Fee(amount);
                break;
            case 4:
                fee = shouyiTier4Fee(amount);
                break;
            case 5:
                fee = shouyiTier5Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Tiers 0 to 5 all charge 0.3% with a 100 minimum through separate methods; any other tier
     * yields 0.0.
     */
    private static double computeTicun(int tier, double amount) {
        double fee;
        switch (tier) {
            case 0:
                fee = ticunTier0Fee(amount);
                break;
            case 1:
                fee = ticunTier1Fee(amount);
                break;
            case 2:
                fee = ticunTier2Fee(amount);
                break;
            case 3:
                fee = ticunTier3Fee(amount);
                break;
            case 4:
                fee = ticunTier4Fee(amount);
                break;
            case 5:
                fee = ticunTier5Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Tiers 0 to 5 all charge a straight 0.3% through separate methods; any other tier yields 0.0.
     */
    private static double computeZhaiwu(int tier, double amount) {
        double fee;
        switch (tier) {
            case 0:
                fee = zhaiwuTier0Fee(amount);
                break;
            case 1:
                fee = zhaiwuTier1Fee(amount);
                break;
            case 2:
                fee = zhaiwuTier2Fee(amount);
                break;
            case 3:
                fee = zhaiwuTier3Fee(amount);
                break;
            case 4:
                fee = zhaiwuTier4Fee(amount);
                break;
            case 5:
                fee = zhaiwuTier5Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Only tier 2 (a step table) and tier 3 (a banded scale) are priced; every other tier yields
     * 0.0.
     */
    private static double computeCaipiao(int tier, double amount) {
        double fee;
        switch (tier) {
            case 2:
                fee = caipiaoTier2Fee(amount);
                break;
            case 3:
                fee = caipiaoTier3Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Returns text instead of a number because tier 4 prices as a range; formatResult reads the
     * empty default as a zero fee.
     */
    private static String computeZhaotoubiao(int tier, double amount) {
        String result = "";
        switch (tier) {
            case 3:
                // String concatenation uses Double.toString, so 9500.0 becomes "9500.0", which
                // formatResult parses back.
                result = "" + zhaotoubiaoTier3Fee(amount);
                break;
            case 4:
                result = zhaotoubiaoTier4Text(amount);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Only tier 4 (a step table) and tier 5 (0.2% with a 200 minimum) are priced; other tiers
     * yield 0.0.
     */
    private static double computeDiya(int tier, double amount) {
        double fee;
        switch (tier) {
            case 4:
                fee = diyaTier4Fee(amount);
                break;
            case 5:
                fee = diyaTier5Fee(amount);
                break;
            default:
                fee = 0.0;
                break;
        }
        return fee;
    }

    /**
     * Marginal scale with breakpoints at 500,000, 5,000,000, 10,000,000, 20,000,000, 50,000,000
     * and 100,000,000, and rates of 0.25%, 0.2%, 0.15%, 0.1%, 0.05% and 0.01% above the base band.
     * The ranges are disjoint and their upper bounds inclusive, so an amount on a breakpoint stays
     * in the lower band. Example: 12,000,000 gives 1500 + 11250 + 10000 + 2,000,000 × 0.0015 =
     * 25,750. A NaN amount matches no range and returns 0.0.
     */
    private static double jisuanTier0Fee(double amount) {
        // fee is a boxed Double that is unboxed on return; it starts at 0.0 and is only assigned
        // sums of doubles, so it is never null.
        Double fee = 0.0;
        if (amount <= 500000.0) {
            fee = jisuanTier0BaseFee(amount);
        }
        // At exactly 500,000 the base fee alone gives 1500, and just above it the base is fixed at
        // 1500 plus a tiny excess, so the scale has no jump at the breakpoint.
        if (amount > 500000.0 && amount <= 5000000.0) {
            fee = jisuanTier0BaseFee(amount) + ((amount - 500000.0) * 0.0025);
        }
        if (amount > 5000000.0 && amount <= 10000000.0) {
            // Each later range adds the fixed totals of all earlier bands before its marginal
            // part; dropping one term would undercharge every amount above that breakpoint.
            fee = jisuanTier0BaseFee(amount) + jisuanTier0Band1() + ((amount - 5000000.0) * 0.002);
        }
        if (amount > 10000000.0 && amount <= 20000000.0) {
            fee = jisuanTier0BaseFee(amount) + jisuanTier0Band1() + jisuanTier0Band2() + ((amount - 1.0E7) * 0.0015);
        }
        if (amount > 20000000.0 && amount <= 50000000.0) {
            fee = jisuanTier0BaseFee(amount) + jisuanTier0Band1() + jisuanTier0Band2() + jisuanTier0Band3() + ((amount - 2.0E7) * 0.001);
        }
        if (amount > 50000000.0 && amount <= 100000000.0) {
            fee = jisuanTier0BaseFee(amount) + jisuanTier0Band1() + jisuanTier0Band2() + jisuanTier0Band3() + jisuanTier0Band4() + ((amount - 5.0E7) * 0.0005);
        }
        // The last range is open-ended, so any amount above 100,000,000 pays the 1500 base plus
        // 91,250 of band totals plus 0.01% of the excess.
        if (amount > 100000000.0) {
            fee = jisuanTier0BaseFee(amount) + jisuanTier0Band1() + jisuanTier0Band2() + jisuanTier0Band3() + jisuanTier0Band4() + jisuanTier0Band5() + ((amount - 1.0E8) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Marginal scale with breakpoints at 20,000, 50,000, 100,000, 500,000, 1,000,000, 2,000,000,
     * 3,000,000 and 4,000,000, with rates falling from 0.8% to 0.05%; the base fee covers amounts
     * up to 20,000, and upper bounds are inclusive. Example: 1,500,000 gives 200 + 240 + 300 +
     * 2000 + 2000 + 500,000 × 0.003 = 6,240.
     */
    private static double jingjiTier0Fee(double amount) {
        // Boxed Double, unboxed on return; it only ever holds sums of doubles, so it is never
        // null.
        Double fee = 0.0;
        if (amount <= 20000.0) {
            fee = jingjiTier0BaseFee(amount);
        }
        if (amount > 20000.0 && amount <= 50000.0) {
            fee = jingjiTier0BaseFee(amount) + ((amount - 20000.0) * 0.008);
        }
        if (amount > 50000.0 && amount <= 100000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + ((amount - 50000.0) * 0.006);
        }
        if (amount > 100000.0 && amount <= 500000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + jingjiTier0Band2() + ((amount - 100000.0) * 0.005);
        }
        if (amount > 500000.0 && amount <= 1000000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + jingjiTier0Band2() + jingjiTier0Band3() + ((amount - 500000.0) * 0.004);
        }
        if (amount > 1000000.0 && amount <= 2000000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + jingjiTier0Band2() + jingjiTier0Band3() + jingjiTier0Band4() + ((amount - 1000000.0) * 0.003);
        }
        if (amount > 2000000.0 && amount <= 3000000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + jingjiTier0Band2() + jingjiTier0Band3() + jingjiTier0Band4() + jingjiTier0Band5() + ((amount - 2000000.0) * 0.002);
        }
        if (amount > 3000000.0 && amount <= 4000000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + jingjiTier0Band2() + jingjiTier0Band3() + jingjiTier0Band4() + jingjiTier0Band5() + jingjiTier0Band6() + ((amount - 3000000.0) * 0.001);
        }
        // Above 4,000,000 the fixed part is the 200 base plus 10,540 from the seven Band methods.
        if (amount > 4000000.0) {
            fee = jingjiTier0BaseFee(amount) + jingjiTier0Band1() + jingjiTier0Band2() + jingjiTier0Band3() + jingjiTier0Band4() + jingjiTier0Band5() + jingjiTier0Band6() + jingjiTier0Band7() + ((amount - 4000000.0) * 0.0005);
        }
        return fee;
    }

    /**
     * Same breakpoints, rates and band totals as jisuanTier0Fee, with a base computed the same
     * way; each tier has its own methods, so editing one table leaves the others unchanged.
     */
    private static double jisuanTier1Fee(double amount) {
        Double fee = 0.0;
        if (amount <= 500000.0) {
            fee = jisuanTier1BaseFee(amount);
        }
        if (amount > 500000.0 && amount <= 5000000.0) {
            fee = jisuanTier1BaseFee(amount) + ((amount - 500000.0) * 0.0025);
        }
        if (amount > 5000000.0 && amount <= 10000000.0) {
            fee = jisuanTier1BaseFee(amount) + jisuanTier1Band1() + ((amount - 5000000.0) * 0.002);
        }
        if (amount > 10000000.0 && amount <= 20000000.0) {
            fee = jisuanTier1BaseFee(amount) + jisuanTier1Band1() + jisuanTier1Band2() + ((amount - 1.0E7) * 0.0015);
        }
        if (amount > 20000000.0 && amount <= 50000000.0) {
            fee = jisuanTier1BaseFee(amount) + jisuanTier1Band1() + jisuanTier1Band2() + jisuanTier1Band3() + ((amount - 2.0E7) * 0.001);
        }
        if (amount > 50000000.0 && amount <= 100000000.0) {
            fee = jisuanTier1BaseFee(amount) + jisuanTier1Band1() + jisuanTier1Band2() + jisuanTier1Band3() + jisuanTier1Band4() + ((amount - 5.0E7) * 0.0005);
        }
        if (amount > 100000000.0) {
            fee = jisuanTier1BaseFee(amount) + jisuanTier1Band1() + jisuanTier1Band2() + jisuanTier1Band3() + jisuanTier1Band4() + jisuanTier1Band5() + ((amount - 1.0E8) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Same breakpoints, rates and band totals as jingjiTier0Fee. Example: 30,000 gives 200 +
     * 10,000 × 0.008 = 280.
     */
    private static double jingjiTier1Fee(double amount) {
        double fee = 0.0;
        if (amount <= 20000.0) {
            fee = jingjiTier1BaseFee(amount);
        }

        if (amount > 20000.0 && amount <= 50000.0) {
            fee = jingjiTier1BaseFee(amount) + ((amount - 20000.0) * 0.008);
        }

        if (amount > 50000.0 && amount <= 100000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + ((amount - 50000.0) * 0.006);
        }

        if (amount > 100000.0 && amount <= 500000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + jingjiTier1Band2() + ((amount - 100000.0) * 0.005);
        }

        if (amount > 500000.0 && amount <= 1000000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + jingjiTier1Band2() + jingjiTier1Band3() + ((amount - 500000.0) * 0.004);
        }

        if (amount > 1000000.0 && amount <= 2000000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + jingjiTier1Band2() + jingjiTier1Band3() + jingjiTier1Band4() + ((amount - 1000000.0) * 0.003);
        }

        if (amount > 2000000.0 && amount <= 3000000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + jingjiTier1Band2() + jingjiTier1Band3() + jingjiTier1Band4() + jingjiTier1Band5() + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 3000000.0 && amount <= 4000000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + jingjiTier1Band2() + jingjiTier1Band3() + jingjiTier1Band4() + jingjiTier1Band5() + jingjiTier1Band6() + ((amount - 3000000.0) * 0.001);
        }

        if (amount > 4000000.0) {
            fee = jingjiTier1BaseFee(amount) + jingjiTier1Band1() + jingjiTier1Band2() + jingjiTier1Band3() + jingjiTier1Band4() + jingjiTier1Band5() + jingjiTier1Band6() + jingjiTier1Band7() + ((amount - 4000000.0) * 0.0005);
        }
        return fee;
    }

    /**
     * Same scale as jisuanTier0Fee, written with exponent literals (1.0E7 is 10,000,000). Example:
     * 3,000,000 gives 1500 + 2,500,000 × 0.0025 = 7,750.
     */
    private static double jisuanTier2Fee(double amount) {
        double fee = 0.0;

        if (amount <= 500000.0) {
            fee = jisuanTier2BaseFee(amount);
        }

        if (amount > 500000.0 && amount <= 5000000.0) {
            fee = jisuanTier2BaseFee(amount) + ((amount - 500000.0) * 0.0025);
        }

        if (amount > 5000000.0 && amount <= 1.0E7) {
            fee = jisuanTier2BaseFee(amount) + jisuanTier2Band1() + ((amount - 5000000.0) * 0.002);
        }

        if (amount > 1.0E7 && amount <= 2.0E7) {
            fee = jisuanTier2BaseFee(amount) + jisuanTier2Band1() + jisuanTier2Band2() + ((amount - 1.0E7) * 0.0015);
        }

        if (amount > 2.0E7 && amount <= 5.0E7) {
            fee = jisuanTier2BaseFee(amount) + jisuanTier2Band1() + jisuanTier2Band2() + jisuanTier2Band3() + ((amount - 2.0E7) * 0.001);
        }

        if (amount > 5.0E7 && amount <= 1.0E8) {
            fee = jisuanTier2BaseFee(amount) + jisuanTier2Band1() + jisuanTier2Band2() + jisuanTier2Band3() + jisuanTier2Band4() + ((amount - 5.0E7) * 0.0005);
        }

        if (amount > 1.0E8) {
            fee = jisuanTier2BaseFee(amount) + jisuanTier2Band1() + jisuanTier2Band2() + jisuanTier2Band3() + jisuanTier2Band4() + jisuanTier2Band5() + ((amount - 1.0E8) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Same scale as jingjiTier0Fee. Example: 700,000 gives 200 + 240 + 300 + 2000 + 200,000 ×
     * 0.004 = 2,740.
     */
    private static double jingjiTier2Fee(double amount) {
        double fee = 0.0;

        if (amount <= 20000.0) {
            fee = jingjiTier2BaseFee(amount);
        }

        if (amount > 20000.0 && amount <= 50000.0) {
            fee = jingjiTier2BaseFee(amount) + ((amount - 20000.0) * 0.008);
        }

        if (amount > 50000.0 && amount <= 100000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + ((amount - 50000.0) * 0.006);
        }

        if (amount > 100000.0 && amount <= 500000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + jingjiTier2Band2() + ((amount - 100000.0) * 0.005);
        }

        if (amount > 500000.0 && amount <= 1000000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + jingjiTier2Band2() + jingjiTier2Band3() + ((amount - 500000.0) * 0.004);
        }

        if (amount > 1000000.0 && amount <= 2000000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + jingjiTier2Band2() + jingjiTier2Band3() + jingjiTier2Band4() + ((amount - 1000000.0) * 0.003);
        }

        if (amount > 2000000.0 && amount <= 3000000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + jingjiTier2Band2() + jingjiTier2Band3() + jingjiTier2Band4() + jingjiTier2Band5() + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 3000000.0 && amount <= 4000000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + jingjiTier2Band2() + jingjiTier2Band3() + jingjiTier2Band4() + jingjiTier2Band5() + jingjiTier2Band6() + ((amount - 3000000.0) * 0.001);
        }

        if (amount > 4000000.0) {
            fee = jingjiTier2BaseFee(amount) + jingjiTier2Band1() + jingjiTier2Band2() + jingjiTier2Band3() + jingjiTier2Band4() + jingjiTier2Band5() + jingjiTier2Band6() + jingjiTier2Band7() + ((amount - 4000000.0) * 0.0005);
        }
        return fee;
    }

    /**
     * Same scale as jisuanTier0Fee. Example: 60,000,000 gives 1500 + 11250 + 10000 + 15000 + 30000
     * + 10,000,000 × 0.0005 = 72,750.
     */
    private static double jisuanTier3Fee(double amount) {
        double fee = 0.0;

        if (amount <= 500000.0) {
            fee = jisuanTier3BaseFee(amount);
        }

        if (amount > 500000.0 && amount <= 5000000.0) {
            fee = jisuanTier3BaseFee(amount) + ((amount - 500000.0) * 0.0025);
        }

        if (amount > 5000000.0 && amount <= 1.0E7) {
            fee = jisuanTier3BaseFee(amount) + jisuanTier3Band1() + ((amount - 5000000.0) * 0.002);
        }

        if (amount > 1.0E7 && amount <= 2.0E7) {
            fee = jisuanTier3BaseFee(amount) + jisuanTier3Band1() + jisuanTier3Band2() + ((amount - 1.0E7) * 0.0015);
        }

        if (amount > 2.0E7 && amount <= 5.0E7) {
            fee = jisuanTier3BaseFee(amount) + jisuanTier3Band1() + jisuanTier3Band2() + jisuanTier3Band3() + ((amount - 2.0E7) * 0.001);
        }

        if (amount > 5.0E7 && amount <= 1.0E8) {
            fee = jisuanTier3BaseFee(amount) + jisuanTier3Band1() + jisuanTier3Band2() + jisuanTier3Band3() + jisuanTier3Band4() + ((amount - 5.0E7) * 0.0005);
        }

        if (amount > 1.0E8) {
            fee = jisuanTier3BaseFee(amount) + jisuanTier3Band1() + jisuanTier3Band2() + jisuanTier3Band3() + jisuanTier3Band4() + jisuanTier3Band5() + ((amount - 1.0E8) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Same bands and rates as jingjiTier0Fee; only the base differs, because jingjiTier3BaseFee
     * puts a floor of 50 under small amounts.
     */
    private static double jingjiTier3Fee(double amount) {
        double fee = 0.0;

        if (amount <= 20000.0) {
            fee = jingjiTier3BaseFee(amount);
        }

        if (amount > 20000.0 && amount <= 50000.0) {
            fee = jingjiTier3BaseFee(amount) + ((amount - 20000.0) * 0.008);
        }

        if (amount > 50000.0 && amount <= 100000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + ((amount - 50000.0) * 0.006);
        }

        if (amount > 100000.0 && amount <= 500000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + jingjiTier3Band2() + ((amount - 100000.0) * 0.005);
        }

        if (amount > 500000.0 && amount <= 1000000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + jingjiTier3Band2() + jingjiTier3Band3() + ((amount - 500000.0) * 0.004);
        }

        if (amount > 1000000.0 && amount <= 2000000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + jingjiTier3Band2() + jingjiTier3Band3() + jingjiTier3Band4() + ((amount - 1000000.0) * 0.003);
        }

        if (amount > 2000000.0 && amount <= 3000000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + jingjiTier3Band2() + jingjiTier3Band3() + jingjiTier3Band4() + jingjiTier3Band5() + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 3000000.0 && amount <= 4000000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + jingjiTier3Band2() + jingjiTier3Band3() + jingjiTier3Band4() + jingjiTier3Band5() + jingjiTier3Band6() + ((amount - 3000000.0) * 0.001);
        }

        if (amount > 4000000.0) {
            fee = jingjiTier3BaseFee(amount) + jingjiTier3Band1() + jingjiTier3Band2() + jingjiTier3Band3() + jingjiTier3Band4() + jingjiTier3Band5() + jingjiTier3Band6() + jingjiTier3Band7() + ((amount - 4000000.0) * 0.0005);
        }
        return fee;
    }

    /**
     * Base of 500 up to 2,000,000, then 0.2% up to 5,000,000 and 0.1% beyond, with inclusive upper
     * bounds. Example: 8,000,000 gives 500 + 6000 + 3,000,000 × 0.001 = 9,500, which formatResult
     * prints as "9500.00元".
     */
    private static double zhaotoubiaoTier3Fee(double amount) {
        double fee = 0.0;

        if (amount <= 2000000.0) {
            fee = zhaotoubiaoTier3BaseFee(amount);
        }

        if (amount > 2000000.0 && amount <= 5000000.0) {
            fee = zhaotoubiaoTier3BaseFee(amount) + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 5000000.0) {
            fee = zhaotoubiaoTier3BaseFee(amount) + zhaotoubiaoTier3Band1() + ((amount - 5000000.0) * 0.001);
        }
        return fee;
    }

    /**
     * Base up to 1,000,000, then 0.05% up to 5,000,000, 0.03% up to 10,000,000 and 0.02% beyond.
     * Example: 3,000,000 gives 800 + 2,000,000 × 0.0005 = 1,800.
     */
    private static double caipiaoTier3Fee(double amount) {
        double fee = 0.0;

        if (amount <= 1000000.0) {
            fee = caipiaoTier3BaseFee(amount);
        }

        if (amount > 1000000.0 && amount <= 5000000.0) {
            fee = caipiaoTier3BaseFee(amount) + ((amount - 1000000.0) * 0.0005);
        }

        if (amount > 5000000.0 && amount <= 1.0E7) {
            fee = caipiaoTier3BaseFee(amount) + caipiaoTier3Band1() + ((amount - 5000000.0) * 0.0003);
        }

        if (amount > 1.0E7) {
            fee = caipiaoTier3BaseFee(amount) + caipiaoTier3Band1() + caipiaoTier3Band2() + ((amount - 1.0E7) * 0.0002);
        }
        return fee;
    }

    /**
     * A coarser scale: base up to 2,000,000, then 0.2% up to 10,000,000, 0.1% up to 50,000,000,
     * 0.05% up to 100,000,000 and 0.01% beyond. Example: 20,000,000 gives 5000 + 16000 +
     * 10,000,000 × 0.001 = 31,000.
     */
    private static double jisuanTier4Fee(double amount) {
        double fee = 0.0;

        if (amount <= 2000000.0) {
            fee = jisuanTier4BaseFee(amount);
        }

        if (amount > 2000000.0 && amount <= 1.0E7) {
            fee = jisuanTier4BaseFee(amount) + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 1.0E7 && amount <= 5.0E7) {
            fee = jisuanTier4BaseFee(amount) + jisuanTier4Band1() + ((amount - 1.0E7) * 0.001);
        }

        if (amount > 5.0E7 && amount <= 1.0E8) {
            fee = jisuanTier4BaseFee(amount) + jisuanTier4Band1() + jisuanTier4Band2() + ((amount - 5.0E7) * 0.0005);
        }

        if (amount > 1.0E8) {
            fee = jisuanTier4BaseFee(amount) + jisuanTier4Band1() + jisuanTier4Band2() + jisuanTier4Band3() + ((amount - 1.0E8) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Base up to 20,000, then 0.6% up to 100,000, 0.4% up to 1,000,000, 0.2% up to 3,000,000, 0.1%
     * up to 5,000,000 and 0.05% beyond. Example: 200,000 gives 200 + 480 + 100,000 × 0.004 =
     * 1,080.
     */
    private static double jingjiTier4Fee(double amount) {
        double fee = 0.0;

        if (amount <= 20000.0) {
            fee = jingjiTier4BaseFee(amount);
        }

        if (amount > 20000.0 && amount <= 100000.0) {
            fee = jingjiTier4BaseFee(amount) + ((amount - 20000.0) * 0.006);
        }

        if (amount > 100000.0 && amount <= 1000000.0) {
            fee = jingjiTier4BaseFee(amount) + jingjiTier4Band1() + ((amount - 100000.0) * 0.004);
        }

        if (amount > 1000000.0 && amount <= 3000000.0) {
            fee = jingjiTier4BaseFee(amount) + jingjiTier4Band1() + jingjiTier4Band2() + ((amount - 1000000.0) * 0.002);
        }

        if (amount > 3000000.0 && amount <= 5000000.0) {
            fee = jingjiTier4BaseFee(amount) + jingjiTier4Band1() + jingjiTier4Band2() + jingjiTier4Band3() + ((amount - 3000000.0) * 0.001);
        }

        if (amount > 5000000.0) {
            fee = jingjiTier4BaseFee(amount) + jingjiTier4Band1() + jingjiTier4Band2() + jingjiTier4Band3() + jingjiTier4Band4() + ((amount - 5000000.0) * 0.0005);
        }
        return fee;
    }

    /**
     * Unlike the jisuan and jingji scales, these ranges are closed below and open above, so an
     * amount on a breakpoint is priced in the higher band. The base is 1% below 200,000; above it
     * the rates are 0.8%, 0.6%, 0.5%, 0.4% and 0.1%, with breakpoints at 500,000, 2,000,000,
     * 5,000,000 and 10,000,000. Example: 1,000,000 gives 2000 + 2400 + 500,000 × 0.006 = 7,400.
     */
    private static double shouyiTier4Fee(double amount) {
        double fee = 0.0;

        if (amount < 200000.0) {
            fee = shouyiTier4BaseFee(amount);
        }

        // At exactly 200,000 the base is already the fixed 2000 and the excess is zero, so the
        // result meets the lower range's limit without a jump.
        if (amount >= 200000.0 && amount < 500000.0) {
            fee = shouyiTier4BaseFee(amount) + ((amount - 200000.0) * 0.008);
        }

        if (amount >= 500000.0 && amount < 2000000.0) {
            fee = shouyiTier4BaseFee(amount) + shouyiTier4Band1() + ((amount - 500000.0) * 0.006);
        }

        if (amount >= 2000000.0 && amount < 5000000.0) {
            fee = shouyiTier4BaseFee(amount) + shouyiTier4Band1() + shouyiTier4Band2() + ((amount - 2000000.0) * 0.005);
        }

        if (amount >= 5000000.0 && amount < 10000000.0) {
            fee = shouyiTier4BaseFee(amount) + shouyiTier4Band1() + shouyiTier4Band2() + shouyiTier4Band3() + ((amount - 5000000.0) * 0.004);
        }

        if (amount >= 10000000.0) {
            fee = shouyiTier4BaseFee(amount) + shouyiTier4Band1() + shouyiTier4Band2() + shouyiTier4Band3() + shouyiTier4Band4() + ((amount - 1.0E7) * 0.001);
        }
        return fee;
    }

    /**
     * Same scale as jisuanTier0Fee. Example: 200,000 gives 0.3% of it, 600, through
     * jisuanTier5BaseFee.
     */
    private static double jisuanTier5Fee(double amount) {
        double fee = 0.0;

        if (amount <= 500000.0) {
            fee = jisuanTier5BaseFee(amount);
        }

        if (amount > 500000.0 && amount <= 5000000.0) {
            fee = jisuanTier5BaseFee(amount) + ((amount - 500000.0) * 0.0025);
        }

        if (amount > 5000000.0 && amount <= 1.0E7) {
            fee = jisuanTier5BaseFee(amount) + jisuanTier5Band1() + ((amount - 5000000.0) * 0.002);
        }

        if (amount > 1.0E7 && amount <= 2.0E7) {
            fee = jisuanTier5BaseFee(amount) + jisuanTier5Band1() + jisuanTier5Band2() + ((amount - 1.0E7) * 0.0015);
        }

        if (amount > 2.0E7 && amount <= 5.0E7) {
            fee = jisuanTier5BaseFee(amount) + jisuanTier5Band1() + jisuanTier5Band2() + jisuanTier5Band3() + ((amount - 2.0E7) * 0.001);
        }

        if (amount > 5.0E7 && amount <= 1.0E8) {
            fee = jisuanTier5BaseFee(amount) + jisuanTier5Band1() + jisuanTier5Band2() + jisuanTier5Band3() + jisuanTier5Band4() + ((amount - 5.0E7) * 0.0005);
        }

        if (amount > 1.0E8) {
            fee = jisuanTier5BaseFee(amount) + jisuanTier5Band1() + jisuanTier5Band2() + jisuanTier5Band3() + jisuanTier5Band4() + jisuanTier5Band5() + ((amount - 1.0E8) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Same scale as jingjiTier0Fee. Example: 10,000 gives 1% of it, 100, through
     * jingjiTier5BaseFee, which has no floor.
     */
    private static double jingjiTier5Fee(double amount) {
        double fee = 0.0;

        if (amount <= 20000.0) {
            fee = jingjiTier5BaseFee(amount);
        }

        if (amount > 20000.0 && amount <= 50000.0) {
            fee = jingjiTier5BaseFee(amount) + ((amount - 20000.0) * 0.008);
        }

        if (amount > 50000.0 && amount <= 100000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + ((amount - 50000.0) * 0.006);
        }

        if (amount > 100000.0 && amount <= 500000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + jingjiTier5Band2() + ((amount - 100000.0) * 0.005);
        }

        if (amount > 500000.0 && amount <= 1000000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + jingjiTier5Band2() + jingjiTier5Band3() + ((amount - 500000.0) * 0.004);
        }

        if (amount > 1000000.0 && amount <= 2000000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + jingjiTier5Band2() + jingjiTier5Band3() + jingjiTier5Band4() + ((amount - 1000000.0) * 0.003);
        }

        if (amount > 2000000.0 && amount <= 3000000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + jingjiTier5Band2() + jingjiTier5Band3() + jingjiTier5Band4() + jingjiTier5Band5() + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 3000000.0 && amount <= 4000000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + jingjiTier5Band2() + jingjiTier5Band3() + jingjiTier5Band4() + jingjiTier5Band5() + jingjiTier5Band6() + ((amount - 3000000.0) * 0.001);
        }

        if (amount > 4000000.0) {
            fee = jingjiTier5BaseFee(amount) + jingjiTier5Band1() + jingjiTier5Band2() + jingjiTier5Band3() + jingjiTier5Band4() + jingjiTier5Band5() + jingjiTier5Band6() + jingjiTier5Band7() + ((amount - 4000000.0) * 0.0005);
        }
        return fee;
    }

    /**
     * Uses the same closed-below ranges as shouyiTier4Fee, but with breakpoints at 200,000,
     * 500,000, 1,000,000, 5,000,000 and 10,000,000, and rates of 1%, 0.8%, 0.6%, 0.4% and 0.01%
     * above the base. Example: 2,000,000 gives 2400 + 3000 + 4000 + 1,000,000 × 0.006 = 15,400.
     */
    private static double shouyiTier5Fee(double amount) {
        double fee = 0.0;

        if (amount < 200000.0) {
            fee = shouyiTier5BaseFee(amount);
        }

        if (amount >= 200000.0 && amount < 500000.0) {
            fee = shouyiTier5BaseFee(amount) + ((amount - 200000.0) * 0.01);
        }

        if (amount >= 500000.0 && amount < 1000000.0) {
            fee = shouyiTier5BaseFee(amount) + shouyiTier5Band1() + ((amount - 500000.0) * 0.008);
        }

        if (amount >= 1000000.0 && amount < 5000000.0) {
            fee = shouyiTier5BaseFee(amount) + shouyiTier5Band1() + shouyiTier5Band2() + ((amount - 1000000.0) * 0.006);
        }

        if (amount >= 5000000.0 && amount < 10000000.0) {
            fee = shouyiTier5BaseFee(amount) + shouyiTier5Band1() + shouyiTier5Band2() + shouyiTier5Band3() + ((amount - 5000000.0) * 0.004);
        }

        if (amount >= 10000000.0) {
            fee = shouyiTier5BaseFee(amount) + shouyiTier5Band1() + shouyiTier5Band2() + shouyiTier5Band3() + shouyiTier5Band4() + ((amount - 1.0E7) * 1.0E-4);
        }
        return fee;
    }

    /**
     * Half of the tier 5 fee, halved before formatResult rounds it. Example: 300,000 gives (2400 +
     * 100,000 × 0.01) / 2 = 1,700.
     */
    private static double dfshouyiFee(double amount) {
        return shouyiTier5Fee(amount) / 2.0;
    }

    /**
     * Same breakpoints, rates and band totals as jingjiTier0Fee, but auctionBaseFee returns 200
     * for any non-NaN amount. Example: 60,000 gives 200 + 240 + 10,000 × 0.006 = 500.
     */
    private static double auctionFee(double amount) {
        double fee = 0.0;

        if (amount <= 20000.0) {
            fee = auctionBaseFee(amount);
        }

        if (amount > 20000.0 && amount <= 50000.0) {
            fee = auctionBaseFee(amount) + ((amount - 20000.0) * 0.008);
        }

        if (amount > 50000.0 && amount <= 100000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + ((amount - 50000.0) * 0.006);
        }

        if (amount > 100000.0 && amount <= 500000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + auctionBand2() + ((amount - 100000.0) * 0.005);
        }

        if (amount > 500000.0 && amount <= 1000000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + auctionBand2() + auctionBand3() + ((amount - 500000.0) * 0.004);
        }

        if (amount > 1000000.0 && amount <= 2000000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + auctionBand2() + auctionBand3() + auctionBand4() + ((amount - 1000000.0) * 0.003);
        }

        if (amount > 2000000.0 && amount <= 3000000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + auctionBand2() + auctionBand3() + auctionBand4() + auctionBand5() + ((amount - 2000000.0) * 0.002);
        }

        if (amount > 3000000.0 && amount <= 4000000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + auctionBand2() + auctionBand3() + auctionBand4() + auctionBand5() + auctionBand6() + ((amount - 3000000.0) * 0.001);
        }

        if (amount > 4000000.0) {
            fee = auctionBaseFee(amount) + auctionBand1() + auctionBand2() + auctionBand3() + auctionBand4() + auctionBand5() + auctionBand6() + auctionBand7() + ((amount - 4000000.0) * 5.0E-4);
        }
        return fee;
    }

    /**
     * Fixed total of the 10,000,000 to 20,000,000 band: 10,000,000 × 0.0015 = 15,000.
     */
    private static double jisuanTier2Band3() {
        return 15000.0;
    }

    /**
     * Fixed total of the 20,000,000 to 50,000,000 band: 30,000,000 × 0.001 = 30,000.
     */
    private static double jisuanTier2Band4() {
        return 30000.0;
    }

    /**
     * 1% of the amount with a floor of 50, replaced by 200 (1% of 20,000) above 20,000. Example:
     * 3,000 gives 30, which is raised to 50; 8,000 gives 80.
     */
    private static double jingjiTier3BaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        double value = amount * 0.01;
        if (value < 50.0) {
            return 50.0;
        }
        return value;
    }

    /**
     * Fixed total of the 50,000,000 to 100,000,000 band: 50,000,000 × 0.0005 = 25,000.
     */
    private static double jisuanTier2Band5() {
        return 25000.0;
    }

    /**
     * Flat 2% with a 200 minimum, so any amount up to 10,000 pays 200.
     */
    private static double shouyiTier3Fee(double amount) {
        double value = amount * 0.02;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    /**
     * Fixed total of the 20,000 to 50,000 band: 30,000 × 0.008 = 240.
     */
    private static double jingjiTier2Band1() {
        return 240.0;
    }

    /**
     * 0.3% with a floor of 100, which applies below about 33,333.33.
     */
    private static double ticunTier3Fee(double amount) {
        double value = amount * 0.003;
        if (value < 100.0) {
            return 100.0;
        }
        return value;
    }

    /**
     * Fixed total of the 50,000 to 100,000 band: 50,000 × 0.006 = 300.
     */
    private static double jingjiTier2Band2() {
        return 300.0;
    }

    /**
     * Straight 0.3% with no floor, so a zero amount gives zero and a negative amount a negative
     * fee.
     */
    private static double zhaiwuTier3Fee(double amount) {
        return amount * 0.003;
    }

    /**
     * Fixed total of the 100,000 to 500,000 band: 400,000 × 0.005 = 2,000.
     */
    private static double jingjiTier2Band3() {
        return 2000.0;
    }

    /**
     * 0.1% with a 500 minimum, which applies to any amount up to 500,000.
     */
    private static double choujiangFee(double amount) {
        double value = amount * 0.001;
        if (value < 500.0) {
            return 500.0;
        }
        return value;
    }

    /**
     * Fixed total of the 500,000 to 1,000,000 band: 500,000 × 0.004 = 2,000.
     */
    private static double jingjiTier2Band4() {
        return 2000.0;
    }

    /**
     * Fixed total of the 1,000,000 to 2,000,000 band: 1,000,000 × 0.003 = 3,000.
     */
    private static double jingjiTier2Band5() {
        return 3000.0;
    }

    /**
     * Both branches return 500, so the base is 500 whatever the amount.
     */
    private static double zhaotoubiaoTier3BaseFee(double amount) {
        if (amount > 2000000.0) {
            return 500.0;
        }
        return 500.0;
    }

    /**
     * Fixed total of the 2,000,000 to 3,000,000 band: 1,000,000 × 0.002 = 2,000.
     */
    private static double jingjiTier2Band6() {
        return 2000.0;
    }

    /**
     * Fixed total of the 3,000,000 to 4,000,000 band: 1,000,000 × 0.001 = 1,000.
     */
    private static double jingjiTier2Band7() {
        return 1000.0;
    }

    /**
     * 0.08% with a 500 floor up to 1,000,000, then a fixed 800 (0.08% of 1,000,000). The floor
     * governs up to 625,000; 900,000 gives 720.
     */
    private static double caipiaoTier3BaseFee(double amount) {
        if (amount > 1000000.0) {
            return 800.0;
        }
        double value = amount * 0.0008;
        if (value < 500.0) {
            return 500.0;
        }
        return value;
    }

    /**
     * Fixed total of the 500,000 to 5,000,000 band: 4,500,000 × 0.0025 = 11,250.
     */
    private static double jisuanTier3Band1() {
        return 11250.0;
    }

    /**
     * 0.05% with a ceiling of 50,000 instead of a floor; the ceiling applies from 100,000,000
     * upward.
     */
    private static double shangshiFee(double amount) {
        double value = amount * 0.0005;
        if (value > 50000.0) {
            return 50000.0;
        }
        return value;
    }

    private static double jisuanTier3Band2() {
        return 10000.0;
    }

    /**
     * 0.2% with a 200 minimum, which applies to any amount up to 100,000.
     */
    private static double caichanqsFee(double amount) {
        double value = amount * 0.002;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier3Band3() {
        return 15000.0;
    }

    /**
     * 0.01% with a 200 floor, so any amount up to 2,000,000 pays 200.
     */
    private static double rsquanyiFee(double amount) {
        double value = amount * 0.0001;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier3Band4() {
        return 30000.0;
    }

    private static double jisuanTier3Band5() {
        return 25000.0;
    }

    /**
     * 0.25% with a 200 floor up to 2,000,000, then a fixed 5000 (0.25% of 2,000,000), so the scale
     * has no jump there.
     */
    private static double jisuanTier4BaseFee(double amount) {
        if (amount > 2000000.0) {
            return 5000.0;
        }
        double value = amount * 0.0025;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jingjiTier3Band1() {
        return 240.0;
    }

    private static double jingjiTier3Band2() {
        return 300.0;
    }

    /**
     * 1% with no floor up to 20,000, so 5,000 gives 50; above 20,000 it returns 200.
     */
    private static double jingjiTier4BaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        return amount * 0.01;
    }

    private static double jingjiTier3Band3() {
        return 2000.0;
    }

    private static double jingjiTier3Band4() {
        return 2000.0;
    }

    /**
     * The threshold is inclusive (>=), matching the closed-below ranges of shouyiTier4Fee; below
     * it the base is 1% with no floor.
     */
    private static double shouyiTier4BaseFee(double amount) {
        if (amount >= 200000.0) {
            return 2000.0;
        }
        return amount * 0.01;
    }

    private static double jingjiTier3Band5() {
        return 3000.0;
    }

    /**
     * 0.3% with a floor of 100, the same rule as the other ticun tiers.
     */
    private static double ticunTier4Fee(double amount) {
        double value = amount * 0.003;
        if (value < 100.0) {
            return 100.0;
        }
        return value;
    }

    private static double jingjiTier3Band6() {
        return 2000.0;
    }

    private static double zhaiwuTier4Fee(double amount) {
        return amount * 0.003;
    }

    private static double jingjiTier3Band7() {
        return 1000.0;
    }

    /**
     * Three price ranges, with 5,000,000 and 20,000,000 themselves falling in the middle range.
     * Only NaN fails all three tests and reaches the empty string, which formatResult then treats
     * as zero; each range text contains "-", so formatResult returns it unrounded.
     */
    private static String zhaotoubiaoTier4Text(double amount) {
        if (amount < 5000000.0) {
            return "300-1000元";
        }
        if (amount >= 5000000.0 && amount <= 2.0E7) {
            return "1000-3000元";
        }
        if (amount > 2.0E7) {
            return "1500-5000元";
        }
        return "";
    }

    /**
     * Fixed total of the 2,000,000 to 5,000,000 band: 3,000,000 × 0.002 = 6,000.
     */
    private static double zhaotoubiaoTier3Band1() {
        return 6000.0;
    }

    /**
     * A step table, not a marginal scale. The tests overlap at 1,000,000, 3,000,000 and 5,000,000,
     * and the first match wins, so 1,000,000 gives 200 and 3,000,000 gives 300. NaN matches
     * nothing and gives 0.0.
     */
    private static double diyaTier4Fee(double amount) {
        if (amount < 100000.0) {
            return 100.0;
        }
        if (amount >= 100000.0 && amount <= 1000000.0) {
            return 200.0;
        }
        if (amount >= 1000000.0 && amount <= 3000000.0) {
            return 300.0;
        }
        if (amount >= 3000000.0 && amount <= 5000000.0) {
            return 500.0;
        }
        if (amount > 5000000.0) {
            return 800.0;
        }
        return 0.0;
    }

    /**
     * Fixed total of the 1,000,000 to 5,000,000 band: 4,000,000 × 0.0005 = 2,000.
     */
    private static double caipiaoTier3Band1() {
        return 2000.0;
    }

    /**
     * Fixed total of the 5,000,000 to 10,000,000 band at 0.03%, about 1,500; formatResult rounds
     * the final sum to two places.
     */
    private static double caipiaoTier3Band2() {
        return 1499.9999999999998;
    }

    /**
     * 0.3% with a 200 floor up to 500,000, then a fixed 1500; the floor applies below about
     * 66,666.67.
     */
    private static double jisuanTier5BaseFee(double amount) {
        if (amount > 500000.0) {
            return 1500.0;
        }
        double value = amount * 0.003;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    /**
     * Fixed total of the 2,000,000 to 10,000,000 band: 8,000,000 × 0.002 = 16,000.
     */
    private static double jisuanTier4Band1() {
        return 16000.0;
    }

    /**
     * Fixed total of the 500,000 to 5,000,000 band: 4,500,000 × 0.0025 = 11,250.
     */
    private static double jisuanTier0Band1() {
        return 11250.0;
    }

    /**
     * Fixed total of the 20,000 to 50,000 band: 30,000 × 0.008 = 240.
     */
    private static double auctionBand1() {
        return 240.0;
    }

    private static double auctionBand2() {
        return 300.0;
    }

    /**
     * Fixed total of the 100,000 to 500,000 band: 400,000 × 0.005 = 2,000.
     */
    private static double auctionBand3() {
        return 2000.0;
    }

    private static double auctionBand4() {
        return 2000.0;
    }

    /**
     * Fixed total of the 1,000,000 to 2,000,000 band: 1,000,000 × 0.003 = 3,000.
     */
    private static double auctionBand5() {
        return 3000.0;
    }

    private static double auctionBand6() {
        return 2000.0;
    }

    private static double auctionBand7() {
        return 1000.0;
    }

    /**
     * Fixed total of the 10,000,000 to 50,000,000 band: 40,000,000 × 0.001 = 40,000.
     */
    private static double jisuanTier4Band2() {
        return 40000.0;
    }

    /**
     * 1% with no floor up to 20,000, then 200.
     */
    private static double jingjiTier5BaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        return amount * 0.01;
    }

    /**
     * Fixed total of the 50,000,000 to 100,000,000 band: 50,000,000 × 0.0005 = 25,000.
     */
    private static double jisuanTier4Band3() {
        return 25000.0;
    }

    /**
     * Fixed total of the 20,000 to 100,000 band: 80,000 × 0.006 = 480.
     */
    private static double jingjiTier4Band1() {
        return 480.0;
    }

    /**
     * 1.2% with a 200 floor below 200,000, then a fixed 2400; the floor applies below about
     * 16,666.67.
     */
    private static double shouyiTier5BaseFee(double amount) {
        if (amount >= 200000.0) {
            return 2400.0;
        }
        double value = amount * 0.012;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    /**
     * Fixed total of the 100,000 to 1,000,000 band: 900,000 × 0.004 = 3,600.
     */
    private static double jingjiTier4Band2() {
        return 3600.0;
    }

    /**
     * Fixed total of the 1,000,000 to 3,000,000 band: 2,000,000 × 0.002 = 4,000.
     */
    private static double jingjiTier4Band3() {
        return 4000.0;
    }

    private static double ticunTier5Fee(double amount) {
        double value = amount * 0.003;
        if (value < 100.0) {
            return 100.0;
        }
        return value;
    }

    /**
     * Fixed total of the 3,000,000 to 5,000,000 band: 2,000,000 × 0.001 = 2,000.
     */
    private static double jingjiTier4Band4() {
        return 2000.0;
    }

    private static double zhaiwuTier5Fee(double amount) {
        return amount * 0.003;
    }

    /**
     * Fixed total of the 200,000 to 500,000 band: 300,000 × 0.008 = 2,400.
     */
    private static double shouyiTier4Band1() {
        return 2400.0;
    }

    /**
     * 0.3% with a 200 minimum, which applies below about 66,666.67.
     */
    private static double danbaoFee(double amount) {
        double value = amount * 0.003;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    /**
     * Fixed total of the 500,000 to 2,000,000 band: 1,500,000 × 0.006 = 9,000.
     */
    private static double shouyiTier4Band2() {
        return 9000.0;
    }

    /**
     * 0.2% with a 200 floor, which applies to any amount up to 100,000.
     */
    private static double diyaTier5Fee(double amount) {
        double value = amount * 0.002;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    /**
     * Fixed total of the 2,000,000 to 5,000,000 band: 3,000,000 × 0.005 = 15,000.
     */
    private static double shouyiTier4Band3() {
        return 15000.0;
    }

    /**
     * 0.2% with a 200 minimum, which applies to any amount up to 100,000.
     */
    private static double hunqiancaichanFee(double amount) {
        double value = amount * 0.002;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    /**
     * Fixed total of the 5,000,000 to 10,000,000 band: 5,000,000 × 0.004 = 20,000.
     */
    private static double shouyiTier4Band4() {
        return 20000.0;
    }

    /**
     * 2% with a 200 minimum, which applies to any amount up to 10,000.
     */
    private static double chanquanFee(double amount) {
        double value = amount * 0.02;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier5Band1() {
        return 11250.0;
    }

    private static double jisuanTier5Band2() {
        return 10000.0;
    }

    /**
     * Up to 20,000, 1% is at most 200, so the floor lifts it to 200; above 20,000 the fixed value
     * is also 200.
     */
    private static double auctionBaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        double value = amount * 0.01;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier5Band3() {
        return 15000.0;
    }

    private static double jisuanTier5Band4() {
        return 30000.0;
    }

    private static double jisuanTier5Band5() {
        return 25000.0;
    }

    private static double jingjiTier5Band1() {
        return 240.0;
    }

    private static double jingjiTier5Band2() {
        return 300.0;
    }

    private static double jingjiTier5Band3() {
        return 2000.0;
    }

    private static double jingjiTier5Band4() {
        return 2000.0;
    }

    private static double jingjiTier5Band5() {
        return 3000.0;
    }

    private static double jingjiTier5Band6() {
        return 2000.0;
    }

    private static double jingjiTier5Band7() {
        return 1000.0;
    }

    /**
     * Fixed total of the 200,000 to 500,000 band: 300,000 × 0.01 = 3,000.
     */
    private static double shouyiTier5Band1() {
        return 3000.0;
    }

    /**
     * Fixed total of the 500,000 to 1,000,000 band: 500,000 × 0.008 = 4,000.
     */
    private static double shouyiTier5Band2() {
        return 4000.0;
    }

    /**
     * Fixed total of the 1,000,000 to 5,000,000 band: 4,000,000 × 0.006 = 24,000.
     */
    private static double shouyiTier5Band3() {
        return 24000.0;
    }

    /**
     * Fixed total of the 5,000,000 to 10,000,000 band: 5,000,000 × 0.004 = 20,000.
     */
    private static double shouyiTier5Band4() {
        return 20000.0;
    }

    private static double jisuanTier0Band2() {
        return 10000.0;
    }

    private static double jisuanTier0Band3() {
        return 15000.0;
    }

    /**
     * 0.3% with a 200 floor up to 500,000, then a fixed 1500 (0.3% of 500,000). Example: 100,000
     * gives 300; 50,000 gives 150, raised to 200.
     */
    private static double jisuanTier0BaseFee(double amount) {
        if (amount > 500000.0) {
            return 1500.0;
        }
        double value = amount * 0.003;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier0Band4() {
        return 30000.0;
    }

    private static double jisuanTier0Band5() {
        return 25000.0;
    }

    /**
     * 1% with no floor up to 20,000, then 200 (1% of 20,000), so 5,000 pays 50.
     */
    private static double jingjiTier0BaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        return amount * 0.01;
    }

    private static double jingjiTier0Band1() {
        return 240.0;
    }

    private static double shouyiTier0Fee(double amount) {
        double value = amount * 0.02;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jingjiTier0Band2() {
        return 300.0;
    }

    private static double ticunTier0Fee(double amount) {
        double value = amount * 0.003;
        if (value < 100.0) {
            return 100.0;
        }
        return value;
    }

    private static double jingjiTier0Band3() {
        return 2000.0;
    }

    private static double zhaiwuTier0Fee(double amount) {
        return amount * 0.003;
    }

    private static double jingjiTier0Band4() {
        return 2000.0;
    }

    private static double jingjiTier0Band5() {
        return 3000.0;
    }

    private static double jisuanTier1BaseFee(double amount) {
        if (amount > 500000.0) {
            return 1500.0;
        }
        double value = amount * 0.003;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jingjiTier0Band6() {
        return 2000.0;
    }

    private static double jingjiTier0Band7() {
        return 1000.0;
    }

    private static double jingjiTier1BaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        return amount * 0.01;
    }

    private static double jisuanTier1Band1() {
        return 11250.0;
    }

    private static double shouyiTier1Fee(double amount) {
        double value = amount * 0.02;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier1Band2() {
        return 10000.0;
    }

    private static double ticunTier1Fee(double amount) {
        double value = amount * 0.003;
        if (value < 100.0) {
            return 100.0;
        }
        return value;
    }

    private static double jisuanTier1Band3() {
        return 15000.0;
    }

    private static double zhaiwuTier1Fee(double amount) {
        return amount * 0.003;
    }

    private static double jisuanTier1Band4() {
        return 30000.0;
    }

    /**
     * 1.5% with a 200 minimum, which applies below about 13,333.33.
     */
    private static double yizhuxiaoliFee(double amount) {
        double value = amount * 0.015;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jisuanTier1Band5() {
        return 25000.0;
    }

    private static double jingjiTier1Band1() {
        return 240.0;
    }

    private static double jisuanTier2BaseFee(double amount) {
        if (amount > 500000.0) {
            return 1500.0;
        }
        double value = amount * 0.003;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jingjiTier1Band2() {
        return 300.0;
    }

    private static double jingjiTier1Band3() {
        return 2000.0;
    }

    private static double jingjiTier2BaseFee(double amount) {
        if (amount > 20000.0) {
            return 200.0;
        }
        return amount * 0.01;
    }

    private static double jingjiTier1Band4() {
        return 2000.0;
    }

    private static double shouyiTier2Fee(double amount) {
        double value = amount * 0.02;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }

    private static double jingjiTier1Band5() {
        return 3000.0;
    }

    private static double ticunTier2Fee(double amount) {
        double value = amount * 0.003;
        if (value < 100.0) {
            return 100.0;
        }
        return value;
    }

    private static double jingjiTier1Band6() {
        return 2000.0;
    }

    private static double zhaiwuTier2Fee(double amount) {
        return amount * 0.003;
    }

    private static double jingjiTier1Band7() {
        return 1000.0;
    }

    /**
     * A step table with inclusive upper bounds, so 500,000 gives 400 and 5,000,000 gives 800; NaN
     * matches nothing and gives 0.0.
     */
    private static double caipiaoTier2Fee(double amount) {
        if (amount <= 500000.0) {
            return 400.0;
        }
        if (amount > 500000.0 && amount <= 5000000.0) {
            return 800.0;
        }
        if (amount > 5000000.0 && amount <= 1.0E7) {
            return 1500.0;
        }
        if (amount > 1.0E7) {
            return 2000.0;
        }
        return 0.0;
    }

    private static double jisuanTier2Band1() {
        return 11250.0;
    }

    private static double jisuanTier2Band2() {
        return 10000.0;
    }

    /**
     * 0.3% with a 200 floor up to 500,000, then a fixed 1500, the same rule as the other jisuan
     * tiers.
     */
    private static double jisuanTier3BaseFee(double amount) {
        if (amount > 500000.0) {
            return 1500.0;
        }
        double value = amount * 0.003;
        if (value < 200.0) {
            return 200.0;
        }
        return value;
    }
}
