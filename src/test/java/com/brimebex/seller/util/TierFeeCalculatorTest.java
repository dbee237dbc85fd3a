/*
 * Checks TierFeeCalculator.formatByTier for tiers 0 to 20 against hand-worked fees, domestic and
 * foreign. Depending on tier and amount the result is a single value, a min-max range, fixed text
 * or a message for amounts past a tier's limit, and tiers outside 0 to 20 give null. The foreign
 * flag multiplies the domestic result by a per-tier factor, 5 for most tiers tested, applied to
 * both ends of a range.
 */
package com.brimebex.seller.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Expected values are worked out by hand from each tier's brackets: the fee of every full band
 * below the amount (band width × rate) plus the part of the amount inside its own band at that
 * band's rate. Single fees print as raw Double text, ranges as "min-max" with two decimals.
 */
public class TierFeeCalculatorTest {

    /**
     * Amount comes second in these helpers but first in formatByTier, with the foreign flag in the
     * middle.
     */
    private static String domestic(int tier, double amount) {
        return TierFeeCalculator.formatByTier(amount, false, tier);
    }

    private static String foreign(int tier, double amount) {
        return TierFeeCalculator.formatByTier(amount, true, tier);
    }

    @Test
    public void tierOutsideZeroToTwentyGivesNull() {
        // Null comes back for a tier one below and one above the range.
        assertNull(domestic(-1, 500000));
        assertNull(domestic(21, 500000));
    }

    @Test
    public void tier0FloorsTheBaseAt3000ThenAddsSixFourAndTwoPercent() {
        // 5000 at 10% is 500, lifted to the 3000 floor; 80000 is a plain 10%, 8000.
        assertEquals("3000.0", domestic(0, 5000));
        assertEquals("8000.0", domestic(0, 80000));
        // 500000: 10% of the first 100000 is 10000, plus 6% of the next 400000, 24000, for 34000;
        // 3 million adds 4% of the 2 million above 1 million.
        assertEquals("34000.0", domestic(0, 500000));
        assertEquals("144000.0", domestic(0, 3000000));
        assertEquals("824000.0", domestic(0, 30000000));
    }

    @Test
    public void tier1RangeShowsOnlyTheMaxWhileTheBaseIsFloored() {
        // At 30000 a single value prints instead of a range.
        assertEquals("3000.0", domestic(1, 30000));
        assertEquals("6400.00-9600.00", domestic(1, 80000));
        // The low end runs 8% to 100000 then 5%, the high end 12% then 7%: 8000 + 20000 and 12000
        // + 28000.
        assertEquals("28000.00-40000.00", domestic(1, 500000));
        assertEquals("113000.00-175000.00", domestic(1, 3000000));
        assertEquals("523000.00-1125000.00", domestic(1, 30000000));
        assertEquals("1723000.00-4225000.00", domestic(1, 200000000));
    }

    @Test
    public void tier2IsFixedTextUpTo50000ThenFeeToFeePlus7000() {
        // Up to 50000 the result is fixed text with its own suffix; above it the high end is the
        // low end plus 7000.
        assertEquals("3000-10000元", domestic(2, 50000));
        assertEquals("6000.00-13000.00", domestic(2, 80000));
        assertEquals("24000.00-31000.00", domestic(2, 300000));
        assertEquals("52000.00-59000.00", domestic(2, 700000));
        assertEquals("150000.00-157000.00", domestic(2, 3000000));
        assertEquals("270000.00-277000.00", domestic(2, 7000000));
        assertEquals("530000.00-537000.00", domestic(2, 30000000));
        assertEquals("830000.00-837000.00", domestic(2, 70000000));
    }

    @Test
    public void tier3IsFixedTextUpTo100000ThenStartsFrom6000() {
        // Fixed text without a suffix up to 100000; at 300000 the 200000 above it add 4%, 8000, to
        // the starting 6000.
        assertEquals("800-6000", domestic(3, 100000));
        assertEquals("14000.0", domestic(3, 300000));
        assertEquals("28000.0", domestic(3, 700000));
        assertEquals("77000.0", domestic(3, 3000000));
        assertEquals("141000.0", domestic(3, 7000000));
        assertEquals("317000.0", domestic(3, 30000000));
        assertEquals("527000.0", domestic(3, 70000000));
    }

    @Test
    public void tier4FloorsFivePercentAt1000BelowTheFlat5000Base() {
        // 5% of 5000 is 250, lifted to 1000; 5% of 30000 is 1500, above the floor.
        assertEquals("1000.0", domestic(4, 5000));
        assertEquals("1500.0", domestic(4, 30000));
        assertEquals("14000.0", domestic(4, 300000));
        assertEquals("31000.0", domestic(4, 700000));
        assertEquals("103000.0", domestic(4, 3000000));
        assertEquals("203000.0", domestic(4, 7000000));
        assertEquals("463000.0", domestic(4, 30000000));
    }

    @Test
    public void tier5StartsAtAFlat800AndStopsAbove50Million() {
        // A flat 800 at 10000; at 50000 the 40000 above it add 4%, 1600, for 2400.
        assertEquals("800.0", domestic(5, 10000));
        assertEquals("2400.0", domestic(5, 50000));
        assertEquals("10400.0", domestic(5, 300000));
        assertEquals("20400.0", domestic(5, 700000));
        assertEquals("46400.0", domestic(5, 3000000));
        assertEquals("76400.0", domestic(5, 7000000));
        assertEquals("141400.0", domestic(5, 30000000));
        // 70 million lies past the 50 million limit, so a fixed message replaces the number.
        assertEquals("超出计算范围!", domestic(5, 70000000));
    }

    @Test
    public void tier6RangeStartsAt500To1500() {
        // 10000 prices at 5% and 15%; at 50000 the extra 40000 add 2% to the low end and 5% to the
        // high end, giving 1300 and 3500.
        assertEquals("500.00-1500.00", domestic(6, 10000));
        assertEquals("1300.00-3500.00", domestic(6, 50000));
        assertEquals("5700.00-13000.00", domestic(6, 300000));
        assertEquals("11900.00-25600.00", domestic(6, 700000));
        assertEquals("30100.00-64000.00", domestic(6, 3000000));
        assertEquals("52100.00-110000.00", domestic(6, 7000000));
        assertEquals("84100.00-214000.00", domestic(6, 30000000));
    }

    @Test
    public void tier7RangeStartsAt0To2500AndUsesOneRateAbove100Million() {
        // At 10000 only one value, 2500, is shown, not a range.
        assertEquals("2500.0", domestic(7, 10000));
        assertEquals("1600.00-5300.00", domestic(7, 50000));
        assertEquals("9600.00-20800.00", domestic(7, 300000));
        assertEquals("20600.00-42800.00", domestic(7, 700000));
        assertEquals("68100.00-137800.00", domestic(7, 3000000));
        assertEquals("138100.00-277800.00", domestic(7, 7000000));
        assertEquals("323100.00-767800.00", domestic(7, 30000000));
        // From 30 to 200 million the low end grows by 990000 and the high end by 1900000.
        assertEquals("1313100.00-2667800.00", domestic(7, 200000000));
    }

    @Test
    public void tier8RangeHasNoFloor() {
        // A zero amount gives 0.0, so no floor lifts it; 80000 prices at 5% and 6%.
        assertEquals("0.0", domestic(8, 0));
        assertEquals("4000.00-4800.00", domestic(8, 80000));
        assertEquals("21000.00-26000.00", domestic(8, 500000));
        assertEquals("101000.00-131000.00", domestic(8, 3000000));
        assertEquals("201000.00-271000.00", domestic(8, 7000000));
        assertEquals("461000.00-761000.00", domestic(8, 30000000));
        assertEquals("761000.00-1361000.00", domestic(8, 70000000));
    }

    @Test
    public void tier9ChargesSixPercentUpTo100000ThenFallingRates() {
        assertEquals("4800.0", domestic(9, 80000));
        // 6% of 100000 is 6000, and the next 200000 at 5% add 10000, for 16000.
        assertEquals("16000.0", domestic(9, 300000));
        assertEquals("34000.0", domestic(9, 700000));
        assertEquals("106000.0", domestic(9, 3000000));
        assertEquals("206000.0", domestic(9, 7000000));
        assertEquals("566000.0", domestic(9, 30000000));
        assertEquals("1066000.0", domestic(9, 70000000));
    }

    @Test
    public void tier10RangeStartsAt500To5000() {
        assertEquals("500.00-5000.00", domestic(10, 10000));
        assertEquals("2100.00-7000.00", domestic(10, 50000));
        assertEquals("10100.00-17500.00", domestic(10, 300000));
        assertEquals("20100.00-31500.00", domestic(10, 700000));
        assertEquals("46100.00-80500.00", domestic(10, 3000000));
        assertEquals("76100.00-140500.00", domestic(10, 7000000));
        assertEquals("191100.00-270500.00", domestic(10, 30000000));
    }

    @Test
    public void tier11IsFixedTextUpTo50000ThenAFlat3000UpTo100000() {
        // Fixed text up to 50000, then a flat 3000 on up to 100000; at 300000 the 200000 above add
        // 6%, 12000.
        assertEquals("1000-3000", domestic(11, 50000));
        assertEquals("3000.0", domestic(11, 80000));
        assertEquals("15000.0", domestic(11, 300000));
        assertEquals("37000.0", domestic(11, 700000));
        assertEquals("132000.0", domestic(11, 3000000));
        assertEquals("272000.0", domestic(11, 7000000));
        assertEquals("762000.0", domestic(11, 30000000));
    }

    @Test
    public void tier12RangeShowsOnlyTheMaxWhileTheBaseIsFloored() {
        // Below the range's start a single 2500 prints; from 80000 the range is 6% to 8%.
        assertEquals("2500.0", domestic(12, 30000));
        assertEquals("4800.00-6400.00", domestic(12, 80000));
        assertEquals("16000.00-20000.00", domestic(12, 300000));
        assertEquals("34000.00-42000.00", domestic(12, 700000));
        assertEquals("106000.00-137000.00", domestic(12, 3000000));
        assertEquals("206000.00-277000.00", domestic(12, 7000000));
        assertEquals("466000.00-767000.00", domestic(12, 30000000));
    }

    @Test
    public void tier13RangeStartsAt2000To6000() {
        // 80000 prices at 2.5% and 7.5%, giving 2000 and 6000.
        assertEquals("2000.00-6000.00", domestic(13, 80000));
        assertEquals("12000.00-18000.00", domestic(13, 300000));
        assertEquals("30000.00-40000.00", domestic(13, 700000));
        assertEquals("102000.00-135000.00", domestic(13, 3000000));
        assertEquals("202000.00-275000.00", domestic(13, 7000000));
        assertEquals("462000.00-765000.00", domestic(13, 30000000));
    }

    @Test
    public void tier14RangeStartsAt1500To3000() {
        assertEquals("1500.00-3000.00", domestic(14, 80000));
        assertEquals("13500.00-19000.00", domestic(14, 500000));
        assertEquals("68500.00-99000.00", domestic(14, 3000000));
        assertEquals("408500.00-709000.00", domestic(14, 30000000));
    }

    @Test
    public void tiers15And19FloorEightPercentAt3000ThenAddSixFourAndTwoPercent() {
        for (int tier : new int[]{15, 19}) {
            // 8% of 30000 is 2400, lifted to 3000; 80000 is a plain 8%, 6400; 500000 adds 6% of
            // 400000, 24000, to the 8000 on the first 100000.
            assertEquals("3000.0", domestic(tier, 30000));
            assertEquals("6400.0", domestic(tier, 80000));
            assertEquals("32000.0", domestic(tier, 500000));
            assertEquals("142000.0", domestic(tier, 3000000));
            assertEquals("822000.0", domestic(tier, 30000000));
        }
    }

    @Test
    public void tier16RangeShowsOnlyTheMaxWhileTheBaseIsFloored() {
        // At 30000 a single 5000 prints; from 80000 the range is 8% to 10%.
        assertEquals("5000.0", domestic(16, 30000));
        assertEquals("6400.00-8000.00", domestic(16, 80000));
        assertEquals("22000.00-28000.00", domestic(16, 300000));
        assertEquals("48000.00-62000.00", domestic(16, 700000));
        assertEquals("166000.00-226000.00", domestic(16, 3000000));
        assertEquals("346000.00-486000.00", domestic(16, 7000000));
        assertEquals("616000.00-916000.00", domestic(16, 15000000));
        assertEquals("966000.00-1566000.00", domestic(16, 30000000));
        assertEquals("1566000.00-2966000.00", domestic(16, 70000000));
    }

    @Test
    public void tier17RangeStartsAt600To8000() {
        // 80000 gives 600 at the low end and 8000 at the high end, a spread the higher bands
        // widen.
        assertEquals("600.00-8000.00", domestic(17, 80000));
        assertEquals("4600.00-28000.00", domestic(17, 500000));
        assertEquals("19600.00-113000.00", domestic(17, 3000000));
        assertEquals("35600.00-213000.00", domestic(17, 7000000));
        assertEquals("84600.00-573000.00", domestic(17, 30000000));
        assertEquals("144600.00-1073000.00", domestic(17, 70000000));
    }

    @Test
    public void tier18RangeStartsAt1000To8000() {
        assertEquals("1000.00-8000.00", domestic(18, 80000));
        assertEquals("9000.00-20000.00", domestic(18, 300000));
        assertEquals("23000.00-42000.00", domestic(18, 700000));
        assertEquals("72000.00-137000.00", domestic(18, 3000000));
        assertEquals("132000.00-277000.00", domestic(18, 7000000));
        assertEquals("362000.00-767000.00", domestic(18, 30000000));
    }

    @Test
    public void tier20RangeStartsAt3000To5000() {
        // 80000 prices at 3.75% and 6.25%.
        assertEquals("3000.00-5000.00", domestic(20, 80000));
        assertEquals("15000.00-25000.00", domestic(20, 500000));
        assertEquals("70000.00-130000.00", domestic(20, 3000000));
        assertEquals("410000.00-1010000.00", domestic(20, 30000000));
        assertEquals("710000.00-2010000.00", domestic(20, 70000000));
    }

    @Test
    public void foreignPlanScalesByTheTiersFactor() {
        // x5
        assertEquals("170000.0", foreign(0, 500000));
        // Both range ends scale: 113000 and 175000 times 5.
        assertEquals("565000.00-875000.00", foreign(1, 3000000));
        // Tier 2's range scales end by end, 150000 and 157000 times 5, so the gap becomes 35000.
        assertEquals("750000.00-785000.00", foreign(2, 3000000));
        assertEquals("385000.0", foreign(3, 3000000));
        assertEquals("155000.0", foreign(4, 700000));
        assertEquals("59500.00-128000.00", foreign(6, 700000));
        assertEquals("340500.00-689000.00", foreign(7, 3000000));
        assertEquals("1005000.00-1355000.00", foreign(8, 7000000));
        assertEquals("530000.0", foreign(9, 3000000));
        assertEquals("185000.0", foreign(11, 700000));
        assertEquals("170000.00-210000.00", foreign(12, 700000));
        assertEquals("510000.00-675000.00", foreign(13, 3000000));
        assertEquals("160000.0", foreign(15, 500000));
        assertEquals("830000.00-1130000.00", foreign(16, 3000000));
        assertEquals("178000.00-1065000.00", foreign(17, 7000000));
        assertEquals("360000.00-685000.00", foreign(18, 3000000));
        assertEquals("160000.0", foreign(19, 500000));
        assertEquals("350000.00-650000.00", foreign(20, 3000000));
        // x1.5, x3, and x2 on the min with x4 on the max
        assertEquals("69600.0", foreign(5, 3000000));
        assertEquals("205500.00-297000.00", foreign(14, 3000000));
        assertEquals("40200.00-126000.00", foreign(10, 700000));
    }

    @Test
    public void tier16ForeignPlanPrintsAFixed25000WhileTheBaseIsFloored() {
        // Unlike the domestic 5000.0, the foreign result prints with no decimal part.
        assertEquals("25000", foreign(16, 30000));
    }
}
