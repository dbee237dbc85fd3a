/*
 * Turns a transaction amount into a fee estimate, returned as display text, under one of 21
 * numbered schedules chosen by formatByTier. Each schedule is marginal. The amount is matched to a
 * band, and the fee is the precomputed full charge of each band below it plus the band's rate
 * times the part of the amount above the band's floor. Some schedules build a single fee in a
 * Double. The others build a low and high estimate in PriceRange objects, add them with sumRanges
 * and print "min-max" through toMoney. The foreign-plan flag scales the result, by 5 in most
 * schedules, and a few schedules return fixed text at their lowest or highest amounts.
 */
package com.brimebex.seller.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TierFeeCalculator {

    /**
     * Adds the low ends together and the high ends together, so (8000,12000) and (5000,7000) give
     * (13000,19000). An empty list would give (0,0), which is why callers only call it once their
     * list has entries.
     */
    private static PriceRange sumRanges(List<PriceRange> list){
        double min=0;
        double max=0;
        for (int i=0;i<list.size();i++){
            min+=list.get(i).min;
            max+=list.get(i).max;
        }
        return new PriceRange(min,max);
    }

    /**
     * Used for both ends of every "min-max" result; single-value results skip it and print through
     * Double.toString without rounding.
     */
    private static BigDecimal toMoney(double number) {
        // BigDecimal.valueOf rounds the double's decimal form, so 2.675 comes out as 2.68 and
        // artifacts such as 63000.00000000001 as 63000.00. A NaN or infinite input throws
        // NumberFormatException.
        BigDecimal bigDecimal = BigDecimal.valueOf(number);
        // Scale 2 gives exactly two decimals, so 13000 prints as 13000.00 and 0 prints as 0.00.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);;
        return bigDecimal;
    }

    /**
     * Dispatches tier levels 0 through 20 to their schedules, and any other level returns null,
     * which callers have to handle. Each schedule unboxes transactionAmount in its first
     * comparison, so a null amount throws NullPointerException. Single values print through
     * Double.toString, as in "34000.0", and a fee of 10000000 or more prints in E notation, as in
     * "1.2E7". Ranges print as "13000.00-19000.00". Tiers 2, 3, 5 and 11 return fixed text for
     * some amounts.
     */
    public static String formatByTier(Double transactionAmount, boolean isForeignPlan, int tierLevel) {
        String formatResult;
        switch (tierLevel) {
            case 0:
                formatResult = formatTier0(transactionAmount, isForeignPlan);
                break;
            case 1:
                formatResult = formatTier1(transactionAmount, isForeignPlan);
                break;
            case 2:
                formatResult = formatTier2(transactionAmount,isForeignPlan);
                break;
            case 3:
                formatResult = formatTier3(transactionAmount,isForeignPlan);
                break;
            case 4:
                formatResult = formatTier4(transactionAmount,isForeignPlan);
                break;
            case 5:
                formatResult = formatTier5(transactionAmount,isForeignPlan);
                break;
            case 6:
                formatResult = formatTier6(transactionAmount,isForeignPlan);
                break;
            case 7:
                formatResult = formatTier7(transactionAmount,isForeignPlan);
                break;
            case 8:
                formatResult = formatTier8(transactionAmount,isForeignPlan);
                break;
            case 9:
                formatResult = formatTier9(transactionAmount,isForeignPlan);
                break;
            case 10:
                formatResult = formatTier10(transactionAmount,isForeignPlan);
                break;
            case 11:
                formatResult = formatTier11(transactionAmount,isForeignPlan);
                break;
            case 12:
                formatResult = formatTier12(transactionAmount,isForeignPlan);
                break;
            case 13:
                formatResult = formatTier13(transactionAmount,isForeignPlan);
                break;
            case 14:
                formatResult = formatTier14(transactionAmount,isForeignPlan);
                break;
            case 15:
                formatResult = formatTier15(transactionAmount,isForeignPlan);
                break;
            case 16:
                formatResult = formatTier16(transactionAmount,isForeignPlan);
                break;
            case 17:
                formatResult = formatTier17(transactionAmount,isForeignPlan);
                break;
            case 18:
                formatResult = formatTier18(transactionAmount,isForeignPlan);
                break;
            case 19:
                formatResult = formatTier19(transactionAmount,isForeignPlan);
                break;
            case 20:
                formatResult = formatTier20(transactionAmount,isForeignPlan);
                break;

            default:
                formatResult=null;
        }

        return formatResult;
    }

    /**
     * Single-fee schedule: a 10% base with a 3000 floor up to 100000, then 6% to 1000000, 4% to
     * 10000000 and 2% above. For 500000 the fee is 10000 + 400000 × 0.06 = 34000, printed as
     * "34000.0", or as "170000.0" once the foreign plan multiplies the finished fee by 5.
     */
    private static String formatTier0(Double transactionAmount, boolean isForeignPlan) {
        Double fee = 0D;
        // Amounts at or below 100000, including zero and negatives, get the base alone, so the
        // smallest fee here is 3000.
        if (transactionAmount <= 100000D) {
            fee += tier0Base(transactionAmount);
        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            fee += tier0Base(transactionAmount) + (transactionAmount - 100000D) * 0.06;
        } else if (transactionAmount > 1000000D && transactionAmount <= 10000000D) {
            fee += tier0Base(transactionAmount) + tier0CapLow() + (transactionAmount - 1000000D) * 0.04;
        } else if (transactionAmount > 10000000D) {
            fee += tier0Base(transactionAmount) + tier0CapLow() + tier0CapHigh() + (transactionAmount - 10000000D) * 0.02;
        }
        if (isForeignPlan == false) {
            return "" + fee;
        } else {
            return "" + fee * 5;
        }

    }

    /**
     * Above 100000 the base is fixed at 10000, which is 100000 × 0.1, so the 6% band starts where
     * the 10% rate stops. Below 30000 the 10% figure falls under 3000 and the floor applies: 20000
     * gives 3000, 50000 gives 5000.
     */
    private static double tier0Base(Double transactionAmount) {
        if (transactionAmount > 100000D) return 10000;
        else return transactionAmount * 0.1 < 3000D ? 3000D : transactionAmount * 0.1;
    }

    /**
     * Full charge of the 6% band, 900000 × 0.06 = 54000, added once the amount passes 1000000.
     */
    private static double tier0CapLow() {
        return 54000;
    }

    /**
     * Full charge of the 4% band, 9000000 × 0.04 = 360000, added above 10000000.
     */
    private static double tier0CapHigh() {
        return 360000;
    }

    /**
     * Range schedule. Each band has a low and a high rate, the parts are added by sumRanges and
     * the result is printed as "min-max". Bands: the base up to 100000, 5–7% to 1000000, 3–5% to
     * 10000000, 1–3% to 100000000, and 0.5–1% above. For 200000 the parts are (8000,12000) and
     * 100000 × 5%/7% = (5000,7000), giving "13000.00-19000.00". The foreign plan multiplies both
     * ends by 5, giving "65000.00-95000.00".
     */
    private static String formatTier1(Double transactionAmount, boolean isForeignPlan) {
        PriceRange ranges=null;
        List<PriceRange> list=new ArrayList<>();
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            // The base alone needs no summing, so the list stays empty and ranges keeps this
            // object.
            ranges = tier1Base(transactionAmount);

        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {

            PriceRange amount1=tier1Base(transactionAmount);
            PriceRange amount2=new PriceRange((transactionAmount-100000D)*0.05,(transactionAmount-100000D)*0.07);
            list.add(amount1);
            list.add(amount2);

        } else if (transactionAmount > 1000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier1Base(transactionAmount);
            PriceRange amount2=tier1Range1();
            PriceRange amount3=new PriceRange((transactionAmount-1000000D)*0.03,(transactionAmount-1000000D)*0.05);
            list.add(amount1);
            list.add(amount2);
            list.add(amount3);

        } else if (transactionAmount > 10000000D && transactionAmount <= 100000000D) {
            PriceRange amount1=tier1Base(transactionAmount);
            PriceRange amount2=tier1Range1();
            PriceRange amount3=tier1Range2();
            PriceRange amount4=new PriceRange((transactionAmount-10000000D)*0.01,(transactionAmount-10000000D)*0.03);
            list.add(amount1);
            list.add(amount2);
            list.add(amount3);
            list.add(amount4);

        } else if (transactionAmount > 100000000D) {
            PriceRange amount1=tier1Base(transactionAmount);
            PriceRange amount2=tier1Range1();
            PriceRange amount3=tier1Range2();
            PriceRange amount4=tier1Range3();
            PriceRange amount5=new PriceRange((transactionAmount-100000000D)*0.005,(transactionAmount-100000000D)*0.01);
            list.add(amount1);
            list.add(amount2);
            list.add(amount3);
            list.add(amount4);
            list.add(amount5);

        }


        // Only branches above 100000 fill the list. The guard keeps a base-only result from being
        // replaced by the (0,0) that an empty sum would give.
        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            // A zero low end marks the 3000 floor case, which the plain plan reports as the single
            // value "3000.0". The foreign branch has no such test, so below 37500 it prints
            // "0.00-15000.00".
            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * At or below 100000 the base is 8%–12% of the amount. When 8% is under 3000, which means
     * amounts below 37500, it becomes (0, 3000) instead. Above 100000 it is fixed at (8000,
     * 12000), the values at 100000, so the next band joins without a jump.
     */
    private static PriceRange tier1Base(Double transactionAmount) {

        if (transactionAmount<=100000) {
            double min=transactionAmount * 0.08;
            double max=transactionAmount * 0.12;
            if (min<3000){
                return new PriceRange(0,3000);
            }else {
                return new PriceRange(min,max);
            }
        }else {
            return new PriceRange(8000,12000);
        }
    }

    /**
     * Full charge of the 5%–7% band, 900000 × 0.05 and 900000 × 0.07, added for amounts above
     * 1000000.
     */
    private static PriceRange tier1Range1() {

        return new PriceRange(45000, 63000.00000000001);
    }

    /**
     * Full 3%–5% band: 9000000 × 0.03 = 270000 and × 0.05 = 450000.
     */
    private static PriceRange tier1Range2() {

        return new PriceRange(270000, 450000);
    }

    /**
     * Full 1%–3% band: 90000000 × 0.01 = 900000 and × 0.03 = 2700000, added only above 100000000.
     */
    private static PriceRange tier1Range3() {

        return new PriceRange(900000, 2700000);
    }

    /**
     * A single fee reported as a range: the computed fee is the low end and fee + 7000 is the high
     * end. At or below 50000 it returns the fixed text "3000-10000元" before the plan is checked,
     * so both plans get it. Bands: 10% from 50000 to 100000, 8% to 500000, 6% to 1000000, 4% to
     * 5000000, 2% to 10000000, 1% to 50000000, and 0.5% above. For 80000 the fee is 3000 + 30000 ×
     * 0.1 = 6000, giving "6000.00-13000.00".
     */
    private static String formatTier2(Double transactionAmount, boolean isForeignPlan) {
        Double fee = 0D;

        if (transactionAmount<=50000){
            return "3000-10000元";
        }else if (transactionAmount > 50000D && transactionAmount <= 100000D) {
            fee = tier2Amount1() + (transactionAmount - 50000D) * 0.1;
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {

            fee = tier2Amount1() + tier2Amount2() + (transactionAmount - 100000D) * 0.08;
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {

            fee = tier2Amount1() + tier2Amount2() + tier2Amount3() + (transactionAmount - 500000D) * 0.06;
        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {

            fee = tier2Amount1() + tier2Amount2() + tier2Amount3() + tier2Amount4() + (transactionAmount - 1000000D) * 0.04;
        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {

            fee = tier2Amount1() + tier2Amount2() + tier2Amount3() + tier2Amount4() + tier2Amount5() + (transactionAmount - 5000000D) * 0.02;
        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {
            fee = tier2Amount1() + tier2Amount2() + tier2Amount3() + tier2Amount4() + tier2Amount5() + tier2Amount6() + (transactionAmount - 10000000D) * 0.01;
        } else if (transactionAmount > 50000000D) {
            fee = tier2Amount1() + tier2Amount2() + tier2Amount3() + tier2Amount4() + tier2Amount5() + tier2Amount6() + tier2Amount7() + (transactionAmount - 50000000D) * 0.005;
        }

        if (isForeignPlan == false) {
            if (transactionAmount > 50000) {
                // The flat 7000 is added before any foreign multiplier. In the foreign branch both
                // ends are then multiplied by 5, so 80000 gives "30000.00-65000.00".
                Double upperLimit = fee + 7000;
                return toMoney(fee)+"-"+toMoney(upperLimit);
            } else {
                return fee + "";
            }
        } else {
            if (transactionAmount > 50000) {

                Double upperLimit = (fee + 7000) * 5;
                return toMoney(fee *5)+"-"+toMoney(upperLimit);

            } else {

                return "15000-50000元";
            }

        }
    }

    /**
     * Fee reached at 50000, where the 10% band starts.
     */
    private static Double tier2Amount1() {
        return 3000D;
    }

    /**
     * Full 10% band: 50000 × 0.1 = 5000.
     */
    private static Double tier2Amount2() {
        return 5000D;
    }

    /**
     * Full 8% band: 400000 × 0.08 = 32000.
     */
    private static Double tier2Amount3() {
        return 32000D;
    }

    /**
     * Full 6% band: 500000 × 0.06 = 30000.
     */
    private static Double tier2Amount4() {
        return 30000D;
    }

    /**
     * Full 4% band: 4000000 × 0.04 = 160000.
     */
    private static Double tier2Amount5() {
        return 160000D;
    }

    /**
     * Full 2% band: 5000000 × 0.02 = 100000.
     */
    private static Double tier2Amount6() {
        return 100000D;
    }

    /**
     * Full 1% band: 40000000 × 0.01 = 400000, added only above 50000000.
     */
    private static Double tier2Amount7() {
        return 400000D;
    }

    /**
     * At or below 100000 it returns the fixed text "800-6000" for either plan. Above that, a
     * single fee starts from 6000 and adds marginal bands: 4% to 500000, 3% to 1000000, 2% to
     * 5000000, 1.2% to 10000000, 0.7% to 50000000, and 0.35% beyond. For 300000 the fee is 6000 +
     * 200000 × 0.04 = 14000, printed as "14000.0", or as "70000.0" for the foreign plan.
     */
    private static String formatTier3(Double transactionAmount, boolean isForeignPlan) {
        Double fee = 0D;

        if (transactionAmount<=100000){
            return "800-6000";
        }
        else if (transactionAmount > 100000D && transactionAmount <= 500000D) {

            fee = tier3Amount1() + (transactionAmount - 100000D) * 0.04;
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {

            fee = tier3Amount1() + tier3Amount2() + (transactionAmount - 500000D) * 0.03;
        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {

            fee = tier3Amount1() + tier3Amount2() + tier3Amount3() + (transactionAmount - 1000000D) * 0.02;
        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {

            fee = tier3Amount1() + tier3Amount2() + tier3Amount3() + tier3Amount4() + (transactionAmount - 5000000D) * 0.012;
        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {
            fee = tier3Amount1() + tier3Amount2() + tier3Amount3() + tier3Amount4() + tier3Amount5() + (transactionAmount - 10000000D) * 0.007;
        } else if (transactionAmount > 50000000D) {
            fee = tier3Amount1() + tier3Amount2() + tier3Amount3() + tier3Amount4() + tier3Amount5() + tier3Amount6() + (transactionAmount - 50000000D) * 0.0035;
        }

        if (isForeignPlan == false) {
            return fee + "";
        } else {
            return fee * 5 + "";
        }
    }


    /**
     * Fee at 100000, the starting charge for every amount above it.
     */
    private static Double tier3Amount1() {
        return 6000D;
    }

    /**
     * Full 4% band: 400000 × 0.04 = 16000.
     */
    private static Double tier3Amount2() {
        return 16000D;
    }

    /**
     * Full 3% band: 500000 × 0.03 = 15000.
     */
    private static Double tier3Amount3() {
        return 15000D;
    }

    /**
     * Full 2% band: 4000000 × 0.02 = 80000.
     */
    private static Double tier3Amount4() {
        return 80000D;
    }

    /**
     * Full 1.2% band: 5000000 × 0.012 = 60000.
     */
    private static Double tier3Amount5() {
        return 60000D;
    }

    /**
     * Full 0.7% band: 40000000 × 0.007 = 280000.
     */
    private static Double tier3Amount6() {
        return 280000D;
    }

    /**
     * Single-fee schedule: tier4Base up to 100000, then 4.5% to 500000, 4% to 1000000, 3% to
     * 5000000, 2% to 10000000, and 1% above. The foreign plan multiplies the fee by 5. For 600000
     * the fee is 5000 + 18000 + 100000 × 0.04 = 27000, printed as "27000.0", or "135000.0" for the
     * foreign plan.
     */
    private static String formatTier4(Double transactionAmount, boolean isForeignPlan) {
        Double fee = 0D;

        if (transactionAmount <= 100000D) {
            fee = fee + tier4Base(transactionAmount);
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            fee = fee + tier4Base(transactionAmount) + (transactionAmount - 100000D) * 0.045;
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            fee = fee + tier4Base(transactionAmount) + tier4Amount1() + (transactionAmount - 500000D) * 0.04;
        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            fee = fee + tier4Base(transactionAmount) + tier4Amount1() + tier4Amount2() + (transactionAmount - 1000000D) * 0.03;
        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            fee = fee + tier4Base(transactionAmount) + tier4Amount1() + tier4Amount2() + tier4Amount3() + (transactionAmount - 5000000D) * 0.02;
        } else if (transactionAmount > 10000000D) {
            fee = fee + tier4Base(transactionAmount) + tier4Amount1() + tier4Amount2() + tier4Amount3() + tier4Amount4() + (transactionAmount - 10000000D) * 0.01;
        }

        if (isForeignPlan == false) {
            return fee + "";
        } else {
            return fee * 5 + "";
        }
    }

    /**
     * The Double argument is unboxed into this double parameter. 5% with a floor of 1000, which
     * applies below 20000. Amounts of 100000 and above give a flat 5000, which equals 100000 × 0.05.
     */
    private static Double tier4Base(double transactionAmount) {

        if (transactionAmount < 100000D) return transactionAmount * 0.05D < 1000D ? 1000D : transactionAmount * 0.05D;
        else return 5000D;
    }

    /**
     * Full 4.5% band: 400000 × 0.045 = 18000.
     */
    private static Double tier4Amount1() {
        return 18000D;
    }

    /**
     * Full 4% band: 500000 × 0.04 = 20000.
     */
    private static Double tier4Amount2() {
        return 20000D;
    }

    /**
     * Full 3% band: 4000000 × 0.03 = 120000.
     */
    private static Double tier4Amount3() {
        return 120000D;
    }

    /**
     * Full 2% band: 5000000 × 0.02 = 100000.
     */
    private static Double tier4Amount4() {
        return 100000D;
    }

    /**
     * Single-fee schedule. It starts from a flat 800 up to 10000, then adds 4% to 100000, 3% to
     * 500000, 2% to 1000000, 1% to 5000000, 0.5% to 10000000, and 0.25% to 50000000. Here the
     * foreign multiplier is 1.5 instead of 5. For 200000 the fee is 800 + 3600 + 100000 × 0.03 =
     * 7400, printed as "7400.0", or as "11100.0" for the foreign plan.
     */
    private static String formatTier5(Double transactionAmount, boolean isForeignPlan) {
        Double price = 0D;

        if (transactionAmount <= 10000D) {
            price = tier5Amount1();
        } else if (transactionAmount > 10000D && transactionAmount <= 100000D) {
            price = price + tier5Amount1() + (transactionAmount - 10000D) * 0.04;
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {

            price = price + tier5Amount1() + tier5Amount2() + (transactionAmount - 100000D) * 0.03;
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            price = price + tier5Amount1() + tier5Amount2() + tier5Amount3() + (transactionAmount - 500000D) * 0.02;

        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            price = price + tier5Amount1() + tier5Amount2() + tier5Amount3() + tier5Amount4() + (transactionAmount - 1000000D) * 0.01;

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            price = price + tier5Amount1() + tier5Amount2() + tier5Amount3() + tier5Amount4() + tier5Amount5() + (transactionAmount - 5000000D) * 0.005;

        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {
            price = price + tier5Amount1() + tier5Amount2() + tier5Amount3() + tier5Amount4() + tier5Amount5() + tier5Amount6() + (transactionAmount - 10000000D) * 0.0025;
        } else if (transactionAmount > 50000000D) {
            // Above 50000000 the result is this text instead of a number, for both plans, because
            // it returns before the plan is checked.
            return "超出计算范围!";
        }

        if (isForeignPlan == false) {
            return price + "";
        } else {
            return price * 1.5 + "";
        }
    }

    /**
     * Flat fee for amounts up to 10000, and the starting charge above it.
     */
    private static Double tier5Amount1() {
        return 800D;
    }

    /**
     * Full 4% band: 90000 × 0.04 = 3600.
     */
    private static Double tier5Amount2() {
        return 3600D;
    }

    /**
     * Full 3% band: 400000 × 0.03 = 12000.
     */
    private static Double tier5Amount3() {
        return 12000D;
    }

    /**
     * Full 2% band: 500000 × 0.02 = 10000.
     */
    private static Double tier5Amount4() {
        return 10000D;
    }

    /**
     * Full 1% band: 4000000 × 0.01 = 40000.
     */
    private static Double tier5Amount5() {
        return 40000D;
    }

    /**
     * Full 0.5% band: 5000000 × 0.005 = 25000.
     */
    private static Double tier5Amount6() {
        return 25000D;
    }

    /**
     * Range schedule. It starts from (500, 1500) up to 10000, then adds low/high rates of 2–5% to
     * 100000, 1.7–3.5% to 500000, 1.4–2.8% to 1000000, 0.7–1.5% to 5000000, 0.4–0.8% to 10000000,
     * and 0.1–0.4% above. Each branch carries the 500 low end of tier6Range1 and adds positive
     * band terms, so the zero-low-end single value does not come up here. For 50000: (500,1500) +
     * (800,2000) = (1300,3500), printed as "1300.00-3500.00", or as "6500.00-17500.00" for the
     * foreign plan.
     */
    private static String formatTier6(Double transactionAmount, boolean isForeignPlan) {
        PriceRange ranges=null;
        List<PriceRange> list = new ArrayList<>();


        if (transactionAmount <= 10000D) {
            ranges=tier6Range1();
        } else if (transactionAmount > 10000D && transactionAmount <= 100000D) {
            PriceRange amount1 = tier6Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount - 10000D)*0.02,(transactionAmount - 10000D)*0.05));
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {

            PriceRange amount1=tier6Range1();
            PriceRange amount2=tier6Range2();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange((transactionAmount - 100000D)*0.017,(transactionAmount - 100000D)*0.035));

        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier6Range1();
            PriceRange amount2=tier6Range2();
            PriceRange amount3=tier6Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange((transactionAmount - 500000D)*0.014,(transactionAmount - 500000D)*0.028));

        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier6Range1();
            PriceRange amount2=tier6Range2();
            PriceRange amount3=tier6Range3();
            PriceRange amount4=tier6Range4();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount - 1000000D)*0.007,(transactionAmount - 1000000D)*0.015));
        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier6Range1();
            PriceRange amount2=tier6Range2();
            PriceRange amount3=tier6Range3();
            PriceRange amount4=tier6Range4();
            PriceRange amount5=tier6Range5();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));

            list.add(new PriceRange((transactionAmount - 5000000D)*0.004,(transactionAmount - 5000000D)*0.008));

        } else if (transactionAmount > 10000000D) {
            PriceRange amount1=tier6Range1();
            PriceRange amount2=tier6Range2();
            PriceRange amount3=tier6Range3();
            PriceRange amount4=tier6Range4();
            PriceRange amount5=tier6Range5();
            PriceRange amount6=tier6Range6();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange(amount6.min,amount6.max));

            list.add(new PriceRange((transactionAmount - 10000000D)*0.001,(transactionAmount - 10000000D)*0.004));

        }

        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {
            return ranges.min==0?""+ranges.max:toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min*5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Fixed range for amounts up to 10000, and the starting charge above it.
     */
    private static PriceRange tier6Range1() {
        return new PriceRange(500, 1500);
    }

    /**
     * Full 2%–5% band: 90000 × 0.02 = 1800 and × 0.05 = 4500.
     */
    private static PriceRange tier6Range2() {
        return new PriceRange(1800, 4500);
    }

    /**
     * Full 1.7%–3.5% band, 400000 × 0.017 and × 0.035. These are 6800 and 14000 up to a tiny
     * excess that toMoney rounds away.
     */
    private static PriceRange tier6Range3() {
        return new PriceRange(6800.000000000001, 14000.000000000002);
    }

    /**
     * Full 1.4%–2.8% band: 500000 × 0.014 = 7000 and × 0.028 = 14000.
     */
    private static PriceRange tier6Range4() {
        return new PriceRange(7000, 14000);
    }

    /**
     * Full 0.7%–1.5% band: 4000000 × 0.007 = 28000 and × 0.015 = 60000.
     */
    private static PriceRange tier6Range5() {

        return new PriceRange(28000, 60000);
    }

    /**
     * Full 0.4%–0.8% band: 5000000 × 0.004 = 20000 and × 0.008 = 40000.
     */
    private static PriceRange tier6Range6() {

        return new PriceRange(20000, 40000);
    }

    /**
     * Range schedule beginning at (0, 2500) up to 10000. It then adds low/high rates of 4–7% to
     * 100000, 3–6% to 500000, 2.5–5% to 1000000, 2–4% to 5000000, 1.5–3% to 10000000, and 0.7–2%
     * to 100000000, with 0.5% at both ends above that. Up to 10000 the zero low end makes the
     * plain plan print "2500.0", while the foreign plan prints "0.00-12500.00". For 50000:
     * (0,2500) + (1600,2800) = (1600,5300), printed as "1600.00-5300.00".
     */
    private static String formatTier7(Double transactionAmount, boolean isForeignPlan) {
        PriceRange ranges=null;
        List<PriceRange> list=new ArrayList<>();
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 10000D) {

            ranges=tier7Range1();

        } else if (transactionAmount > 10000D && transactionAmount <= 100000D) {
            PriceRange amount1=tier7Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-10000)*0.04,(transactionAmount-10000)*0.07));
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {

            PriceRange amount1=tier7Range1();
            PriceRange amount2=tier7Range2();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange((transactionAmount-100000)*0.03,(transactionAmount-100000)*0.06));


        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier7Range1();
            PriceRange amount2=tier7Range2();
            PriceRange amount3=tier7Range3();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange((transactionAmount-500000)*0.025,(transactionAmount-500000)*0.05));

        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier7Range1();
            PriceRange amount2=tier7Range2();
            PriceRange amount3=tier7Range3();
            PriceRange amount4=tier7Range4();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange((transactionAmount-1000000)*0.02,(transactionAmount-1000000)*0.04));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier7Range1();
            PriceRange amount2=tier7Range2();
            PriceRange amount3=tier7Range3();
            PriceRange amount4=tier7Range4();
            PriceRange amount5=tier7Range5();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange((transactionAmount-5000000)*0.015,(transactionAmount-5000000)*0.03));

        } else if (transactionAmount > 10000000D && transactionAmount <= 100000000D) {
            PriceRange amount1=tier7Range1();
            PriceRange amount2=tier7Range2();
            PriceRange amount3=tier7Range3();
            PriceRange amount4=tier7Range4();
            PriceRange amount5=tier7Range5();
            PriceRange amount6=tier7Range6();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange(amount6.min,amount6.max));
            list.add(new PriceRange((transactionAmount-10000000)*0.007,(transactionAmount-10000000)*0.02));
        } else if (transactionAmount > 100000000D) {
            PriceRange amount1=tier7Range1();
            PriceRange amount2=tier7Range2();
            PriceRange amount3=tier7Range3();
            PriceRange amount4=tier7Range4();
            PriceRange amount5=tier7Range5();
            PriceRange amount6=tier7Range6();
            PriceRange amount7=tier7Range7();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange(amount6.min,amount6.max));

            list.add(new PriceRange(amount7.min,amount7.max));
            list.add(new PriceRange((transactionAmount-100000000)*0.005,(transactionAmount-100000000)*0.005));

        }


        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * The zero low end makes the plain plan show only the 2500 ceiling for amounts up to 10000.
     */
    private static PriceRange tier7Range1() {

        return new PriceRange(0, 2500);
    }

    /**
     * Full 4%–7% band: 90000 × 0.04 = 3600, and 90000 × 0.07, which is 6300 up to a tiny excess.
     */
    private static PriceRange tier7Range2() {

        return new PriceRange(3600, 6300.000000000001);
    }

    /**
     * Full 3%–6% band: 400000 × 0.03 = 12000 and × 0.06 = 24000.
     */
    private static PriceRange tier7Range3() {

        return new PriceRange(12000, 24000);
    }

    /**
     * Full 2.5%–5% band: 500000 × 0.025 = 12500 and × 0.05 = 25000.
     */
    private static PriceRange tier7Range4() {

        return new PriceRange(12500, 25000);
    }

    /**
     * Full 2%–4% band: 4000000 × 0.02 = 80000 and × 0.04 = 160000.
     */
    private static PriceRange tier7Range5() {

        return new PriceRange(80000, 160000);
    }

    /**
     * Full 1.5%–3% band: 5000000 × 0.015 = 75000 and × 0.03 = 150000.
     */
    private static PriceRange tier7Range6() {

        return new PriceRange(75000, 150000);
    }

    /**
     * Full 0.7%–2% band: 90000000 × 0.007 = 630000 and × 0.02 = 1800000, added only above
     * 100000000.
     */
    private static PriceRange tier7Range7() {

        return new PriceRange(630000, 1800000);
    }

    /**
     * Range schedule with no fixed floor. Up to 100000 the range is 5%–6% of the amount, then come
     * 4–5% to 1000000, 3–4% to 5000000, 2–3% to 10000000, 1–2% to 50000000, and 0.5–1% above. The
     * lowest band also goes into the list, so it passes through sumRanges like the rest. For 50000
     * the range is (2500, 3000), printed as "2500.00-3000.00". An amount of 0 gives a zero low end
     * and prints "0.0".
     */
    private static String formatTier8(Double transactionAmount, boolean isForeignPlan) {

        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            list.add(new PriceRange(transactionAmount * 0.05,transactionAmount * 0.06));

        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier8Range1();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.04,(transactionAmount-100000)*0.05));

        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier8Range1();
            PriceRange amount2=tier8Range2();


            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));

            list.add(new PriceRange((transactionAmount-1000000)*0.03,(transactionAmount-1000000)*0.04));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier8Range1();
            PriceRange amount2=tier8Range2();
            PriceRange amount3=tier8Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount-5000000)*0.02,(transactionAmount-5000000)*0.03));

        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {
            PriceRange amount1=tier8Range1();
            PriceRange amount2=tier8Range2();
            PriceRange amount3=tier8Range3();
            PriceRange amount4=tier8Range4();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount-10000000)*0.01,(transactionAmount-10000000)*0.02));
        } else if (transactionAmount > 50000000D) {

            PriceRange amount1=tier8Range1();
            PriceRange amount2=tier8Range2();
            PriceRange amount3=tier8Range3();
            PriceRange amount4=tier8Range4();
            PriceRange amount5=tier8Range5();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));

            list.add(new PriceRange((transactionAmount-50000000)*0.005,(transactionAmount-50000000)*0.01));

        }

        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {
            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Full 5%–6% band at 100000: 5000 and 6000.
     */
    private static PriceRange tier8Range1() {

        return new PriceRange(5000, 6000);
    }

    /**
     * Full 4%–5% band: 900000 × 0.04 = 36000 and × 0.05 = 45000.
     */
    private static PriceRange tier8Range2() {

        return new PriceRange(36000, 45000);
    }

    /**
     * Full 3%–4% band: 4000000 × 0.03 = 120000 and × 0.04 = 160000.
     */
    private static PriceRange tier8Range3() {

        return new PriceRange(120000, 160000);
    }

    /**
     * Full 2%–3% band: 5000000 × 0.02 = 100000 and × 0.03 = 150000.
     */
    private static PriceRange tier8Range4() {

        return new PriceRange(100000, 150000);
    }

    /**
     * Full 1%–2% band: 40000000 × 0.01 = 400000 and × 0.02 = 800000, added only above 50000000.
     */
    private static PriceRange tier8Range5() {

        return new PriceRange(400000, 800000);
    }

    /**
     * Single-fee schedule: 6% of the amount up to 100000 with no floor, then 5% to 500000, 4% to
     * 1000000, 3% to 5000000, 2% to 10000000, 1.5% to 50000000, and 1% above. The foreign plan
     * multiplies by 5. For 2000000 the fee is 6000 + 20000 + 20000 + 1000000 × 0.03 = 76000,
     * printed as "76000.0", or as "380000.0" for the foreign plan.
     */
    private static String formatTier9(Double transactionAmount, boolean isForeignPlan) {

        Double price = 0D;

        if (transactionAmount <= 100000D) {
            price = tier9Base(transactionAmount);
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            price = tier9Base(transactionAmount) + (transactionAmount - 100000D) * 0.05;
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            price = tier9Base(transactionAmount) + tier9Amount1() + (transactionAmount - 500000D) * 0.04;
        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            price = tier9Base(transactionAmount) + tier9Amount1() + tier9Amount2() + (transactionAmount - 1000000D) * 0.03;
        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            price = tier9Base(transactionAmount) + tier9Amount1() + tier9Amount2() + tier9Amount3() + (transactionAmount - 5000000D) * 0.02;
        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {

            price = tier9Base(transactionAmount) + tier9Amount1() + tier9Amount2() + tier9Amount3() + tier9Amount4() + (transactionAmount - 10000000D) * 0.015;
        } else if (transactionAmount > 50000000D) {
            price = tier9Base(transactionAmount) + tier9Amount1() + tier9Amount2() + tier9Amount3() + tier9Amount4() + tier9Amount5() + (transactionAmount - 50000000D) * 0.01;
        }

        if (isForeignPlan == false) {
            return price + "";
        } else {
            return price * 5 + "";
        }
    }

    /**
     * Up to 100000 the base is plain 6%, so small amounts give small fees. Above that, the fixed
     * 6000 equals 100000 × 0.06.
     */
    private static Double tier9Base(double transactionAmount) {
        if (transactionAmount <= 100000D) return transactionAmount * 0.06D;
        else return 6000D;
    }

    /**
     * Full 5% band: 400000 × 0.05 = 20000.
     */
    private static Double tier9Amount1() {
        return 20000D;
    }

    /**
     * Full 4% band: 500000 × 0.04 = 20000. It is the same figure as tier9Amount1 but comes from a
     * different band.
     */
    private static Double tier9Amount2() {
        return 20000D;
    }

    /**
     * Full 3% band: 4000000 × 0.03 = 120000.
     */
    private static Double tier9Amount3() {
        return 120000D;
    }

    /**
     * Full 2% band: 5000000 × 0.02 = 100000.
     */
    private static Double tier9Amount4() {
        return 100000D;
    }

    /**
     * Full 1.5% band: 40000000 × 0.015 = 600000.
     */
    private static Double tier9Amount5() {
        return 600000D;
    }

    /**
     * Range schedule. It starts from (500, 5000) up to 10000, then adds low/high rates of 4–5% to
     * 100000, 3–4% to 500000, 2–3% to 1000000, 1–2% to 5000000, 0.5–1% to 10000000, and 0.5% at
     * both ends above. The foreign plan scales the ends unevenly, the low end by 2 and the high
     * end by 4. For 50000: (500,5000) + (1600,2000) = (2100,7000), printed as "2100.00-7000.00",
     * or as "4200.00-28000.00" for the foreign plan.
     */
    private static String formatTier10(Double transactionAmount, boolean isForeignPlan) {

        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 10000D) {

            ranges=tier10Range1();

        } else if (transactionAmount > 10000D && transactionAmount <= 100000D) {
            PriceRange amount1=tier10Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-10000)*0.04,(transactionAmount-10000)*0.05));
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {

            PriceRange amount1=tier10Range1();
            PriceRange amount2=tier10Range2();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange((transactionAmount-100000)*0.03,(transactionAmount-100000)*0.04));


        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier10Range1();
            PriceRange amount2=tier10Range2();
            PriceRange amount3=tier10Range3();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange((transactionAmount-500000)*0.02,(transactionAmount-500000)*0.03));

        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier10Range1();
            PriceRange amount2=tier10Range2();
            PriceRange amount3=tier10Range3();
            PriceRange amount4=tier10Range4();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange((transactionAmount-1000000)*0.01,(transactionAmount-1000000)*0.02));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier10Range1();
            PriceRange amount2=tier10Range2();
            PriceRange amount3=tier10Range3();
            PriceRange amount4=tier10Range4();
            PriceRange amount5=tier10Range5();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange((transactionAmount-5000000)*0.005,(transactionAmount-5000000)*0.01));

        } else if (transactionAmount > 10000000D) {
            PriceRange amount1=tier10Range1();
            PriceRange amount2=tier10Range2();
            PriceRange amount3=tier10Range3();
            PriceRange amount4=tier10Range4();
            PriceRange amount5=tier10Range5();
            PriceRange amount6=tier10Range6();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange(amount6.min,amount6.max));
            list.add(new PriceRange((transactionAmount-10000000)*0.005,(transactionAmount-10000000)*0.005));
        }


        if (list.size()>0){
            ranges=sumRanges(list);
        }
        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *2)+"-"+toMoney(ranges.max*4);
        }
    }

    /**
     * Fixed range up to 10000, and the starting charge above it.
     */
    private static PriceRange tier10Range1() {

        return new PriceRange(500, 5000);
    }

    /**
     * Full 4%–5% band: 90000 × 0.04 = 3600 and × 0.05 = 4500.
     */
    private static PriceRange tier10Range2() {

        return new PriceRange(3600, 4500);
    }

    /**
     * Full 3%–4% band: 400000 × 0.03 = 12000 and × 0.04 = 16000.
     */
    private static PriceRange tier10Range3() {

        return new PriceRange(12000, 16000);
    }

    /**
     * Full 2%–3% band: 500000 × 0.02 = 10000 and × 0.03 = 15000.
     */
    private static PriceRange tier10Range4() {

        return new PriceRange(10000, 15000);
    }

    /**
     * Full 1%–2% band: 4000000 × 0.01 = 40000 and × 0.02 = 80000.
     */
    private static PriceRange tier10Range5() {

        return new PriceRange(40000, 80000);
    }

    /**
     * Full 0.5%–1% band: 5000000 × 0.005 = 25000 and × 0.01 = 50000.
     */
    private static PriceRange tier10Range6() {

        return new PriceRange(25000, 50000);
    }

    /**
     * Single-fee schedule. At or below 50000 it returns the fixed text "1000-3000" for either
     * plan, and from there to 100000 the fee is a flat 3000. Above that come 6% to 500000, 5% to
     * 1000000, 4% to 5000000, 3% to 10000000, and 2% above, with the foreign plan multiplying by
     * 5. For 300000 the fee is 3000 + 200000 × 0.06 = 15000, printed as "15000.0", or as "75000.0"
     * for the foreign plan.
     */
    private static String formatTier11(Double transactionAmount, boolean isForeignPlan) {

        Double price = 0D;

        if (transactionAmount <= 50000D) {
           return "1000-3000";
        }else if (transactionAmount <= 100000D) {
            price = tier11Amount1();
        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            price = tier11Amount1() + (transactionAmount - 100000D) * 0.06;
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {
            price = tier11Amount1() + tier11Amount2() + (transactionAmount - 500000D) * 0.05;
        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            price = tier11Amount1() + tier11Amount2() + tier11Amount3() + (transactionAmount - 1000000D) * 0.04;
        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            price = tier11Amount1() + tier11Amount2() + tier11Amount3() + tier11Amount4() + (transactionAmount - 5000000D) * 0.03;
        } else if (transactionAmount > 10000000D) {
            price = tier11Amount1() + tier11Amount2() + tier11Amount3() + tier11Amount4() + tier11Amount5() + (transactionAmount - 10000000D) * 0.02;
        }
        if (isForeignPlan == false) {
            return price + "";
        } else {
            return price * 5 + "";
        }
    }

    /**
     * Flat fee between 50000 and 100000, and the starting charge above it.
     */
    private static Double tier11Amount1() {
        return 3000D;
    }

    /**
     * Full 6% band: 400000 × 0.06 = 24000.
     */
    private static Double tier11Amount2() {
        return 24000D;
    }

    /**
     * Full 5% band: 500000 × 0.05 = 25000.
     */
    private static Double tier11Amount3() {
        return 25000D;
    }

    /**
     * Full 4% band: 4000000 × 0.04 = 160000.
     */
    private static Double tier11Amount4() {
        return 160000D;
    }

    /**
     * Full 3% band: 5000000 × 0.03 = 150000.
     */
    private static Double tier11Amount5() {
        return 150000D;
    }

    /**
     * Range schedule: tier12Base up to 100000, then low/high rates of 5–6% to 500000, 4–5% to
     * 1000000, 3–4% to 5000000, 2–3% to 10000000, and 1–2% above. The foreign plan multiplies both
     * ends by 5. For 300000: (6000,8000) + (10000,12000) = (16000,20000), printed as
     * "16000.00-20000.00".
     */
    private static String formatTier12(Double transactionAmount, boolean isForeignPlan) {
        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            ranges=tier12Base(transactionAmount);

        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            PriceRange amount1=tier12Base(transactionAmount);
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.05,(transactionAmount-100000)*0.06));
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {

            PriceRange amount1=tier12Base(transactionAmount);
            PriceRange amount2=tier12Range1();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange((transactionAmount-500000)*0.04,(transactionAmount-500000)*0.05));


        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier12Base(transactionAmount);
            PriceRange amount2=tier12Range1();
            PriceRange amount3=tier12Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange((transactionAmount-1000000)*0.03,(transactionAmount-1000000)*0.04));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier12Base(transactionAmount);
            PriceRange amount2=tier12Range1();
            PriceRange amount3=tier12Range2();
            PriceRange amount4=tier12Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount-5000000)*0.02,(transactionAmount-5000000)*0.03));

        } else if (transactionAmount > 10000000D) {
            PriceRange amount1=tier12Base(transactionAmount);
            PriceRange amount2=tier12Range1();
            PriceRange amount3=tier12Range2();
            PriceRange amount4=tier12Range3();
            PriceRange amount5=tier12Range4();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));

            list.add(new PriceRange((transactionAmount-10000000)*0.01,(transactionAmount-10000000)*0.02));

        }

        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Up to 100000 the base is 6%–8% of the amount. It becomes (0, 2500) whenever 6% is under
     * 2500, which holds below about 41667, and that zero low end makes the plain plan print
     * "2500.0". Above 100000 it is (6000, 8000), the values at 100000.
     */
    private static PriceRange tier12Base(double transactionAmount) {

        if (transactionAmount<=100000){
            double min=transactionAmount * 0.06;
            double max=transactionAmount * 0.08;
            if (min<2500){
                return new PriceRange(0,2500);
            }else {
                return new PriceRange(min,max);
            }

        }else return new PriceRange(6000,8000);
    }

    /**
     * Full 5%–6% band: 400000 × 0.05 = 20000 and × 0.06 = 24000.
     */
    private static PriceRange tier12Range1() {

        return new PriceRange(20000, 24000);
    }

    /**
     * Full 4%–5% band: 500000 × 0.04 = 20000 and × 0.05 = 25000.
     */
    private static PriceRange tier12Range2() {

        return new PriceRange(20000, 25000);
    }

    /**
     * Full 3%–4% band: 4000000 × 0.03 = 120000 and × 0.04 = 160000.
     */
    private static PriceRange tier12Range3() {

        return new PriceRange(120000, 160000);
    }

    /**
     * Full 2%–3% band: 5000000 × 0.02 = 100000 and × 0.03 = 150000.
     */
    private static PriceRange tier12Range4() {

        return new PriceRange(100000, 150000);
    }

    /**
     * Range schedule with the same bands and band charges as formatTier12 above 100000. At or
     * below 100000 it uses a fixed (2000, 6000) instead of a percentage base. The low end is at
     * least 2000 in each branch, so the plain plan gives a "min-max" pair rather than a single
     * value. For 300000: (2000,6000) + (10000,12000), printed as "12000.00-18000.00".
     */
    private static String formatTier13(Double transactionAmount, boolean isForeignPlan) {

        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            ranges=tier13Range1();

        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            PriceRange amount1=tier13Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.05,(transactionAmount-100000)*0.06));
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {

            PriceRange amount1=tier13Range1();
            PriceRange amount2=tier13Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));

            list.add(new PriceRange((transactionAmount-500000)*0.04,(transactionAmount-500000)*0.05));


        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier13Range1();
            PriceRange amount2=tier13Range2();
            PriceRange amount3=tier13Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount-1000000)*0.03,(transactionAmount-1000000)*0.04));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier13Range1();
            PriceRange amount2=tier13Range2();
            PriceRange amount3=tier13Range3();
            PriceRange amount4=tier13Range4();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount-5000000)*0.02,(transactionAmount-5000000)*0.03));

        } else if (transactionAmount > 10000000D) {
            PriceRange amount1=tier13Range1();
            PriceRange amount2=tier13Range2();
            PriceRange amount3=tier13Range3();
            PriceRange amount4=tier13Range4();
            PriceRange amount5=tier13Range5();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange((transactionAmount-10000000)*0.01,(transactionAmount-10000000)*0.02));
        }
        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Fixed range up to 100000, and the starting charge above it.
     */
    private static PriceRange tier13Range1() {

        return new PriceRange(2000, 6000);
    }

    /**
     * Full 5%–6% band: 400000 × 0.05 = 20000 and × 0.06 = 24000.
     */
    private static PriceRange tier13Range2() {

        return new PriceRange(20000, 24000);
    }

    /**
     * Full 4%–5% band: 500000 × 0.04 = 20000 and × 0.05 = 25000.
     */
    private static PriceRange tier13Range3() {

        return new PriceRange(20000, 25000);
    }

    /**
     * Full 3%–4% band: 4000000 × 0.03 = 120000 and × 0.04 = 160000.
     */
    private static PriceRange tier13Range4() {

        return new PriceRange(120000, 160000);
    }

    /**
     * Full 2%–3% band: 5000000 × 0.02 = 100000 and × 0.03 = 150000.
     */
    private static PriceRange tier13Range5() {

        return new PriceRange(100000, 150000);
    }

    /**
     * Range schedule with three bands above a fixed (1500, 3000): 3–4% to 1000000, 2–3% to
     * 10000000, and 1–2% above. The foreign multiplier here is 3. For 500000: (1500,3000) +
     * (12000,16000) = (13500,19000), printed as "13500.00-19000.00", or as "40500.00-57000.00" for
     * the foreign plan.
     */
    private static String formatTier14(Double transactionAmount, boolean isForeignPlan) {

        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            ranges=tier14Range1();

        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier14Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.03,(transactionAmount-100000)*0.04));
        } else if (transactionAmount > 1000000D && transactionAmount <= 10000000D) {

            PriceRange amount1=tier14Range1();
            PriceRange amount2=tier14Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));

            list.add(new PriceRange((transactionAmount-1000000)*0.02,(transactionAmount-1000000)*0.03));


        } else if (transactionAmount > 10000000D) {
            PriceRange amount1=tier14Range1();
            PriceRange amount2=tier14Range2();
            PriceRange amount3=tier14Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount-10000000)*0.01,(transactionAmount-10000000)*0.02));

        }


        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *3)+"-"+toMoney(ranges.max*3);
        }
    }

    /**
     * Fixed range up to 100000, and the starting charge above it.
     */
    private static PriceRange tier14Range1() {

        return new PriceRange(1500, 3000);
    }

    /**
     * Full 3%–4% band: 900000 × 0.03 = 27000 and × 0.04 = 36000.
     */
    private static PriceRange tier14Range2() {

        return new PriceRange(27000, 36000);
    }

    /**
     * Full 2%–3% band: 9000000 × 0.02 = 180000 and × 0.03 = 270000, added only above 10000000.
     */
    private static PriceRange tier14Range3() {

        return new PriceRange(180000, 270000);
    }

    /**
     * Single-fee schedule: 8% up to 100000 with a 3000 floor that applies below 37500, then 6% to
     * 1000000, 4% to 10000000, and 2% above. The foreign plan multiplies by 5. For 20000, 8% is
     * 1600, which the floor raises to 3000, printed as "3000.0", or as "15000.0" for the foreign
     * plan. formatTier19 computes the same numbers.
     */
    private static String formatTier15(Double transactionAmount, boolean isForeignPlan) {
        Double price = 0D;

        if (transactionAmount <= 100000D) {
            price = transactionAmount * 0.08D;
            if (price < 3000) price = 3000D;
        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            price = tier15Amount1() + (transactionAmount - 100000D) * 0.06;
        } else if (transactionAmount > 1000000D && transactionAmount <= 10000000D) {
            price = tier15Amount1() + tier15Amount2() + (transactionAmount - 1000000D) * 0.04;
        } else if (transactionAmount > 10000000D) {
            price = tier15Amount1() + tier15Amount2() + tier15Amount3() + (transactionAmount - 10000000D) * 0.02;
        }
        if (isForeignPlan == false) {
            return price + "";
        } else {
            return price * 5 + "";
        }
    }

    /**
     * Fee at 100000: 100000 × 0.08 = 8000.
     */
    private static Double tier15Amount1() {
        return 8000D;
    }

    /**
     * Full 6% band: 900000 × 0.06 = 54000.
     */
    private static Double tier15Amount2() {
        return 54000D;
    }

    /**
     * Full 4% band: 9000000 × 0.04 = 360000.
     */
    private static Double tier15Amount3() {
        return 360000D;
    }

    /**
     * Range schedule: tier16Base up to 100000, then low/high rates of 7–9% to 500000, 6–8% to
     * 1000000, 5–7% to 5000000, 4–6% to 10000000, 3–5% to 20000000, 2–4% to 50000000, and 1–3%
     * above. The base goes into the list in every branch, so sumRanges runs even for small
     * amounts. For 200000: (8000,10000) + (7000,9000) = (15000,19000), printed as
     * "15000.00-19000.00".
     */
    private static String formatTier16(Double transactionAmount, boolean isForeignPlan) {
        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;

        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            PriceRange amount1 = tier16Base(transactionAmount);
            list.add(new PriceRange(amount1.min,amount1.max));

        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            PriceRange amount1 = tier16Base(transactionAmount);
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount - 100000D)*0.07,(transactionAmount - 100000D)*0.09));

        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {

            PriceRange amount1 = tier16Base(transactionAmount);
            PriceRange amount2 = tier16Range1();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange((transactionAmount - 500000D)*0.06,(transactionAmount - 500000D)*0.08));


        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {

            PriceRange amount1 = tier16Base(transactionAmount);
            PriceRange amount2 = tier16Range1();
            PriceRange amount3 = tier16Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount - 1000000D)*0.05,(transactionAmount - 1000000D)*0.07));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1 = tier16Base(transactionAmount);
            PriceRange amount2 = tier16Range1();
            PriceRange amount3 = tier16Range2();
            PriceRange amount4 = tier16Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount - 5000000D)*0.04,(transactionAmount - 5000000D)*0.06));

        } else if (transactionAmount > 10000000D && transactionAmount <= 20000000D) {
            PriceRange amount1 = tier16Base(transactionAmount);
            PriceRange amount2 = tier16Range1();
            PriceRange amount3 = tier16Range2();
            PriceRange amount4 = tier16Range3();
            PriceRange amount5 = tier16Range4();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));

            list.add(new PriceRange((transactionAmount - 10000000D)*0.03,(transactionAmount - 10000000D)*0.05));

        } else if (transactionAmount > 20000000D && transactionAmount <= 50000000D) {
            PriceRange amount1 = tier16Base(transactionAmount);
            PriceRange amount2 = tier16Range1();
            PriceRange amount3 = tier16Range2();
            PriceRange amount4 = tier16Range3();
            PriceRange amount5 = tier16Range4();
            PriceRange amount6 = tier16Range5();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange(amount6.min,amount6.max));
            list.add(new PriceRange((transactionAmount - 20000000D)*0.02,(transactionAmount - 20000000D)*0.04));

        } else if (transactionAmount > 50000000D) {
            PriceRange amount1 = tier16Base(transactionAmount);
            PriceRange amount2 = tier16Range1();
            PriceRange amount3 = tier16Range2();
            PriceRange amount4 = tier16Range3();
            PriceRange amount5 = tier16Range4();
            PriceRange amount6 = tier16Range5();
            PriceRange amount7 = tier16Range6();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange(amount6.min,amount6.max));
            list.add(new PriceRange(amount7.min,amount7.max));

            list.add(new PriceRange((transactionAmount - 50000000D)*0.01,(transactionAmount - 50000000D)*0.03));

        }

        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            // (0, 5000) from tier16Base is the only way to get a zero low end, reached below
            // 62500. So the fixed "25000" equals the 5000 ceiling times 5, and it is written
            // without decimals because it comes from an int.
            if (ranges.min==0) return 25000+"";
            else return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Up to 100000 the base is 8%–10% of the amount. When 8% is under 5000, below 62500, it
     * becomes (0, 5000) instead; for 80000 it is (6400, 8000). Above 100000 it is (8000, 10000),
     * the values at 100000.
     */
    private static PriceRange tier16Base(double transactionAmount) {

        if (transactionAmount <=100000){
            double min=0.08D * transactionAmount;
            double max=0.1D * transactionAmount;
            if (min<5000){
                return new PriceRange(0,5000);
            }else {
                return new PriceRange(min,max);
            }
        }else {
            return new PriceRange(8000,10000);
        }
    }

    /**
     * Full 7%–9% band: 400000 × 0.07, which is 28000 up to a tiny excess, and × 0.09 = 36000.
     */
    private static PriceRange tier16Range1() {

        return new PriceRange(28000.000000000004, 36000);
    }

    /**
     * Full 6%–8% band: 500000 × 0.06 = 30000 and × 0.08 = 40000.
     */
    private static PriceRange tier16Range2() {

        return new PriceRange(30000, 40000);
    }

    /**
     * Full 5%–7% band: 4000000 × 0.05 = 200000 and × 0.07 = 280000.
     */
    private static PriceRange tier16Range3() {

        return new PriceRange(200000, 280000);
    }

    /**
     * Full 4%–6% band: 5000000 × 0.04 = 200000 and × 0.06 = 300000.
     */
    private static PriceRange tier16Range4() {

        return new PriceRange(200000, 300000);
    }

    /**
     * Full 3%–5% band: 10000000 × 0.03 = 300000 and × 0.05 = 500000.
     */
    private static PriceRange tier16Range5() {

        return new PriceRange(300000, 500000);
    }

    /**
     * Full 2%–4% band: 30000000 × 0.02 = 600000 and × 0.04 = 1200000, added only above 50000000.
     */
    private static PriceRange tier16Range6() {

        return new PriceRange(600000, 1200000);
    }

    /**
     * Range schedule with wide spreads between the low and high rates. It starts from a fixed
     * (600, 8000) up to 100000, then adds 1–5% to 1000000, 0.5–3% to 5000000, 0.3–2% to 10000000,
     * 0.2–1.5% to 50000000, and 0.1–1% above. The foreign plan multiplies both ends by 5. For
     * 500000: (600,8000) + (4000,20000) = (4600,28000), printed as "4600.00-28000.00".
     */
    private static String formatTier17(Double transactionAmount, boolean isForeignPlan) {
        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            ranges=tier17Range1();

        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier17Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.01,(transactionAmount-100000)*0.05));
        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {

            PriceRange amount1=tier17Range1();
            PriceRange amount2=tier17Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));

            list.add(new PriceRange((transactionAmount-1000000)*0.005,(transactionAmount-1000000)*0.03));


        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier17Range1();
            PriceRange amount2=tier17Range2();
            PriceRange amount3=tier17Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount-5000000)*0.003,(transactionAmount-5000000)*0.02));

        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {
            PriceRange amount1=tier17Range1();
            PriceRange amount2=tier17Range2();
            PriceRange amount3=tier17Range3();
            PriceRange amount4=tier17Range4();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount-10000000)*0.002,(transactionAmount-10000000)*0.015));

        } else if (transactionAmount > 50000000D) {
            PriceRange amount1=tier17Range1();
            PriceRange amount2=tier17Range2();
            PriceRange amount3=tier17Range3();
            PriceRange amount4=tier17Range4();
            PriceRange amount5=tier17Range5();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));

            list.add(new PriceRange((transactionAmount-50000000)*0.001,(transactionAmount-50000000)*0.01));

        }

        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Fixed range up to 100000, and the starting charge above it.
     */
    private static PriceRange tier17Range1() {

        return new PriceRange(600, 8000);
    }

    /**
     * Full 1%–5% band: 900000 × 0.01 = 9000 and × 0.05 = 45000.
     */
    private static PriceRange tier17Range2() {

        return new PriceRange(9000, 45000);
    }

    /**
     * Full 0.5%–3% band: 4000000 × 0.005 = 20000 and × 0.03 = 120000.
     */
    private static PriceRange tier17Range3() {

        return new PriceRange(20000, 120000);
    }

    /**
     * Full 0.3%–2% band: 5000000 × 0.003 = 15000 and × 0.02 = 100000.
     */
    private static PriceRange tier17Range4() {

        return new PriceRange(15000, 100000);
    }

    /**
     * Full 0.2%–1.5% band: 40000000 × 0.002 = 80000 and × 0.015 = 600000.
     */
    private static PriceRange tier17Range5() {

        return new PriceRange(80000, 600000);
    }

    /**
     * Range schedule starting from a fixed (1000, 8000) up to 100000. It then adds low/high rates
     * of 4–6% to 500000, 3–5% to 1000000, 2–4% to 5000000, 1–3% to 10000000, and 1–2% above. The
     * foreign plan multiplies both ends by 5. For 300000: (1000,8000) + (8000,12000) =
     * (9000,20000), printed as "9000.00-20000.00".
     */
    private static String formatTier18(Double transactionAmount, boolean isForeignPlan) {
        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            ranges=tier18Range1();

        } else if (transactionAmount > 100000D && transactionAmount <= 500000D) {
            PriceRange amount1=tier18Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.04,(transactionAmount-100000)*0.06));
        } else if (transactionAmount > 500000D && transactionAmount <= 1000000D) {

            PriceRange amount1=tier18Range1();
            PriceRange amount2=tier18Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));

            list.add(new PriceRange((transactionAmount-500000)*0.03,(transactionAmount-500000)*0.05));


        } else if (transactionAmount > 1000000D && transactionAmount <= 5000000D) {
            PriceRange amount1=tier18Range1();
            PriceRange amount2=tier18Range2();
            PriceRange amount3=tier18Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount-1000000)*0.02,(transactionAmount-1000000)*0.04));

        } else if (transactionAmount > 5000000D && transactionAmount <= 10000000D) {
            PriceRange amount1=tier18Range1();
            PriceRange amount2=tier18Range2();
            PriceRange amount3=tier18Range3();
            PriceRange amount4=tier18Range4();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount-5000000)*0.01,(transactionAmount-5000000)*0.03));

        } else if (transactionAmount > 10000000D) {
            PriceRange amount1=tier18Range1();
            PriceRange amount2=tier18Range2();
            PriceRange amount3=tier18Range3();
            PriceRange amount4=tier18Range4();
            PriceRange amount5=tier18Range5();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));
            list.add(new PriceRange(amount5.min,amount5.max));
            list.add(new PriceRange((transactionAmount-10000000)*0.01,(transactionAmount-10000000)*0.02));
        }
        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Fixed range up to 100000, and the starting charge above it.
     */
    private static PriceRange tier18Range1() {

        return new PriceRange(1000, 8000);
    }

    /**
     * Full 4%–6% band: 400000 × 0.04 = 16000 and × 0.06 = 24000.
     */
    private static PriceRange tier18Range2() {

        return new PriceRange(16000, 24000);
    }

    /**
     * Full 3%–5% band: 500000 × 0.03 = 15000 and × 0.05 = 25000.
     */
    private static PriceRange tier18Range3() {

        return new PriceRange(15000, 25000);
    }

    /**
     * Full 2%–4% band: 4000000 × 0.02 = 80000 and × 0.04 = 160000.
     */
    private static PriceRange tier18Range4() {

        return new PriceRange(80000, 160000);
    }

    /**
     * Full 1%–3% band: 5000000 × 0.01 = 50000 and × 0.03 = 150000.
     */
    private static PriceRange tier18Range5() {

        return new PriceRange(50000, 150000);
    }


    /**
     * Same rates, floor and band charges as formatTier15: 8% with a 3000 floor up to 100000, then
     * 6%, 4% and 2%. Adding to a price of 0 changes nothing. For 2000000 the fee is 8000 + 54000 +
     * 1000000 × 0.04 = 102000, printed as "102000.0", or as "510000.0" for the foreign plan.
     */
    private static String formatTier19(Double transactionAmount, boolean isForeignPlan) {
        Double price = 0D;

        if (transactionAmount <= 100000D) {
            price = transactionAmount * 0.08D;
            if (price < 3000) price = 3000D;
        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            price = price + (tier19Amount1() + (transactionAmount - 100000D) * 0.06);
        } else if (transactionAmount > 1000000D && transactionAmount <= 10000000D) {
            price = price + (tier19Amount1() + tier19Amount2() + (transactionAmount - 1000000D) * 0.04);
        } else if (transactionAmount > 10000000D) {
            price = price + (tier19Amount1() + tier19Amount2() + tier19Amount3() + (transactionAmount - 10000000D) * 0.02);
        }
        if (isForeignPlan == false) {
            return price + "";
        } else {
            return price * 5 + "";
        }
    }

    /**
     * Fee at 100000: 100000 × 0.08 = 8000.
     */
    private static Double tier19Amount1() {
        return 8000D;
    }

    /**
     * Full 6% band: 900000 × 0.06 = 54000.
     */
    private static Double tier19Amount2() {
        return 54000D;
    }

    /**
     * Full 4% band: 9000000 × 0.04 = 360000.
     */
    private static Double tier19Amount3() {
        return 360000D;
    }

    /**
     * Range schedule starting from a fixed (3000, 5000) up to 100000. It then adds low/high rates
     * of 3–5% to 1000000, 2–4% to 10000000, 1–3% to 50000000, and 0.5–2% above, and the foreign
     * plan multiplies both ends by 5. For 2000000: (3000,5000) + (27000,45000) + (20000,40000) =
     * (50000,90000), printed as "50000.00-90000.00".
     */
    private static String formatTier20(Double transactionAmount, boolean isForeignPlan) {
        List<PriceRange> list = new ArrayList<>();
        PriceRange ranges=null;
        //先判断价格所处区间，再进行计算

        if (transactionAmount <= 100000D) {

            ranges=tier20Range1();

        } else if (transactionAmount > 100000D && transactionAmount <= 1000000D) {
            PriceRange amount1=tier20Range1();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange((transactionAmount-100000)*0.03,(transactionAmount-100000)*0.05));
        } else if (transactionAmount > 1000000D && transactionAmount <= 10000000D) {

            PriceRange amount1=tier20Range1();
            PriceRange amount2=tier20Range2();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));

            list.add(new PriceRange((transactionAmount-1000000)*0.02,(transactionAmount-1000000)*0.04));


        } else if (transactionAmount > 10000000D && transactionAmount <= 50000000D) {
            PriceRange amount1=tier20Range1();
            PriceRange amount2=tier20Range2();
            PriceRange amount3=tier20Range3();

            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));

            list.add(new PriceRange((transactionAmount-10000000)*0.01,(transactionAmount-10000000)*0.03));

        } else if (transactionAmount > 50000000D) {
            PriceRange amount1=tier20Range1();
            PriceRange amount2=tier20Range2();
            PriceRange amount3=tier20Range3();
            PriceRange amount4=tier20Range4();
            list.add(new PriceRange(amount1.min,amount1.max));
            list.add(new PriceRange(amount2.min,amount2.max));
            list.add(new PriceRange(amount3.min,amount3.max));
            list.add(new PriceRange(amount4.min,amount4.max));

            list.add(new PriceRange((transactionAmount-50000000)*0.005,(transactionAmount-50000000)*0.02));

        }
        if (list.size()>0){
            ranges=sumRanges(list);
        }

        if (isForeignPlan == false) {

            return ranges.min==0?ranges.max+"":toMoney(ranges.min)+"-"+toMoney(ranges.max);
        } else {
            return toMoney(ranges.min *5)+"-"+toMoney(ranges.max*5);
        }
    }

    /**
     * Fixed range up to 100000, and the starting charge above it.
     */
    private static PriceRange tier20Range1() {

        return new PriceRange(3000, 5000);
    }

    /**
     * Full 3%–5% band: 900000 × 0.03 = 27000 and × 0.05 = 45000.
     */
    private static PriceRange tier20Range2() {

        return new PriceRange(27000, 45000);
    }

    /**
     * Full 2%–4% band: 9000000 × 0.02 = 180000 and × 0.04 = 360000.
     */
    private static PriceRange tier20Range3() {

        return new PriceRange(180000, 360000);
    }

    /**
     * Full 1%–3% band: 40000000 × 0.01 = 400000 and × 0.03 = 1200000, added only above 50000000.
     */
    private static PriceRange tier20Range4() {

        return new PriceRange(400000, 1200000);
    }

    /**
     * A low and a high fee estimate held in public, mutable fields. The constructor stores both
     * values without comparing them. A min of exactly 0 is what the range schedules test for to
     * print the max alone instead of a pair.
     */
    public static class PriceRange{
        public double min;
        public double max;

        public PriceRange(double min, double max) {
            this.min = min;
            this.max = max;
        }
    }

}
