/*
 * Checks FeeCalculator.formatResult, which turns an amount, a tier number and a service key into
 * display text, against hand-worked fees for each key and tier. Null or unknown keys return the
 * caller's fallback unchanged, and a known key with an unpriced tier prints zero. Other cases go
 * through a flat, single-rate or banded schedule and are rounded to cents, while one tier of one
 * key returns range text instead of a number.
 */
package com.brimebex.seller.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Expected fees are worked out by hand from each schedule: a base, then each band's rate on the
 * part of the amount inside it plus the full fee of every band below, rounded half up to cents and
 * shown as "<fee>元".
 */
public class FeeCalculatorTest {

    /**
     * Fixes the fallback to "--" so a test that lands on an unknown key would show that text
     * instead of a fee.
     */
    private static String fee(double amount, int tier, String service) {
        return FeeCalculator.formatResult(amount, tier, service, "--");
    }

    @Test
    public void nullOrUnknownServiceGivesTheFallbackUnchanged() {
        // The fallback comes back verbatim, with no suffix added, for a null key and for a key
        // with no schedule.
        assertEquals("请选择事项", FeeCalculator.formatResult(100000, 0, null, "请选择事项"));
        assertEquals("请选择事项", FeeCalculator.formatResult(100000, 0, "type.other", "请选择事项"));
    }

    @Test
    public void knownServiceWithAnUnpricedTierShowsZero() {
        // Tier 6 has no schedule for these keys and tier 0 none for the last two, yet each key is
        // known, so the result is a zero fee rather than the fallback.
        assertEquals("0.00元", fee(1000000, 6, "type.jisuan"));
        assertEquals("0.00元", fee(1000000, 6, "type.jingji"));
        assertEquals("0.00元", fee(1000000, 6, "type.shouyi"));
        assertEquals("0.00元", fee(1000000, 6, "type.ticun"));
        assertEquals("0.00元", fee(1000000, 6, "type.zhaiwu"));
        assertEquals("0.00元", fee(1000000, 0, "type.caipiao"));
        assertEquals("0.00元", fee(1000000, 0, "type.diya"));
    }

    @Test
    public void feesRoundHalfUpOnTheDecimalValue() {
        // 12.5 x 1% is exactly 0.125; 4.5 x 1% is stored just under 0.045 and still rounds up.
        assertEquals("0.13元", fee(12.5, 0, "type.jingji"));
        assertEquals("0.05元", fee(4.5, 0, "type.jingji"));
    }

    @Test
    public void jisuanTiers0To3And5ShareOneMarginalSchedule() {
        for (int tier : new int[]{0, 1, 2, 3, 5}) {
            // Each amount sits in a higher band; from 300000 to 2000000 the fee grows by 4350, the
            // marginal charge on those 1.7 million.
            assertEquals("200.00元", fee(50000, tier, "type.jisuan"));
            assertEquals("900.00元", fee(300000, tier, "type.jisuan"));
            assertEquals("5250.00元", fee(2000000, tier, "type.jisuan"));
            assertEquals("18750.00元", fee(8000000, tier, "type.jisuan"));
            assertEquals("30250.00元", fee(15000000, tier, "type.jisuan"));
            assertEquals("47750.00元", fee(30000000, tier, "type.jisuan"));
            assertEquals("82750.00元", fee(80000000, tier, "type.jisuan"));
            assertEquals("102750.00元", fee(200000000, tier, "type.jisuan"));
        }
    }

    @Test
    public void jisuanTier4StartsItsBandsAt2Million() {
        // On tier 4 an amount of 40000 still pays the same 200 that the shared schedule charges at
        // 50000.
        assertEquals("200.00元", fee(40000, 4, "type.jisuan"));
        assertEquals("2500.00元", fee(1000000, 4, "type.jisuan"));
        assertEquals("13000.00元", fee(6000000, 4, "type.jisuan"));
        assertEquals("31000.00元", fee(20000000, 4, "type.jisuan"));
        assertEquals("76000.00元", fee(80000000, 4, "type.jisuan"));
        assertEquals("96000.00元", fee(200000000, 4, "type.jisuan"));
    }

    @Test
    public void jingjiTiers0To3And5ShareOneMarginalSchedule() {
        for (int tier : new int[]{0, 1, 2, 3, 5}) {
            // 1% of 10000 is 100; the next 20000 up to 30000 add 180 more, giving 280.
            assertEquals("100.00元", fee(10000, tier, "type.jingji"));
            assertEquals("280.00元", fee(30000, tier, "type.jingji"));
            assertEquals("620.00元", fee(80000, tier, "type.jingji"));
            assertEquals("990.00元", fee(150000, tier, "type.jingji"));
            assertEquals("3940.00元", fee(800000, tier, "type.jingji"));
            assertEquals("6240.00元", fee(1500000, tier, "type.jingji"));
            assertEquals("8740.00元", fee(2500000, tier, "type.jingji"));
            assertEquals("10240.00元", fee(3500000, tier, "type.jingji"));
            assertEquals("11240.00元", fee(5000000, tier, "type.jingji"));
        }
    }

    @Test
    public void jingjiBaseHasNoFloorExceptTier3Floors50() {
        for (int tier : new int[]{0, 1, 2, 5}) {
            // 1% of 1000 is 10, printed as-is on these tiers, while tier 3 lifts it to 50.
            assertEquals("10.00元", fee(1000, tier, "type.jingji"));
        }
        assertEquals("50.00元", fee(1000, 3, "type.jingji"));
    }

    @Test
    public void jingjiTier4UsesWiderBands() {
        assertEquals("100.00元", fee(10000, 4, "type.jingji"));
        assertEquals("440.00元", fee(60000, 4, "type.jingji"));
        assertEquals("2280.00元", fee(500000, 4, "type.jingji"));
        assertEquals("6280.00元", fee(2000000, 4, "type.jingji"));
        assertEquals("9280.00元", fee(4000000, 4, "type.jingji"));
        assertEquals("10780.00元", fee(6000000, 4, "type.jingji"));
    }

    @Test
    public void paimaiUsesTheJingjiBandsOnAFixed200Base() {
        // Only the lowest amount differs from the jingji results, 200 here against 100 there; from
        // 30000 up each fee matches jingji.
        assertEquals("200.00元", fee(10000, 0, "type.paimai"));
        assertEquals("280.00元", fee(30000, 0, "type.paimai"));
        assertEquals("620.00元", fee(80000, 0, "type.paimai"));
        assertEquals("990.00元", fee(150000, 0, "type.paimai"));
        assertEquals("3940.00元", fee(800000, 0, "type.paimai"));
        assertEquals("6240.00元", fee(1500000, 0, "type.paimai"));
        assertEquals("8740.00元", fee(2500000, 0, "type.paimai"));
        assertEquals("10240.00元", fee(3500000, 0, "type.paimai"));
        assertEquals("11240.00元", fee(5000000, 0, "type.paimai"));
    }

    @Test
    public void shouyiTiers0To3ChargeTwoPercentWithA200Floor() {
        for (int tier : new int[]{0, 1, 2, 3}) {
            // 2% of 5000 is 100, below the floor, so 200 is shown; 2% of 50000 is 1000, above it.
            assertEquals("200.00元", fee(5000, tier, "type.shouyi"));
            assertEquals("1000.00元", fee(50000, tier, "type.shouyi"));
        }
    }

    @Test
    public void shouyiTier4ChargesOnePercentThenFallingBandsFrom200000() {
        assertEquals("1000.00元", fee(100000, 4, "type.shouyi"));
        // 1% on the first 200000 gives 2000; the 100000 above it add 800, or 0.8%, for 2800.
        assertEquals("2800.00元", fee(300000, 4, "type.shouyi"));
        assertEquals("7400.00元", fee(1000000, 4, "type.shouyi"));
        assertEquals("18400.00元", fee(3000000, 4, "type.shouyi"));
        assertEquals("32400.00元", fee(6000000, 4, "type.shouyi"));
        assertEquals("58400.00元", fee(20000000, 4, "type.shouyi"));
    }

    @Test
    public void shouyiTier5FloorsItsBaseAt200ThenFallingBandsFrom200000() {
        // The base rate works out to 1.2%: 100000 gives 1200, while 10000 gives 120 and is lifted
        // to 200; at 300000 the extra 100000 adds 1000 to the 2400 of the first 200000.
        assertEquals("200.00元", fee(10000, 5, "type.shouyi"));
        assertEquals("1200.00元", fee(100000, 5, "type.shouyi"));
        assertEquals("3400.00元", fee(300000, 5, "type.shouyi"));
        assertEquals("7800.00元", fee(800000, 5, "type.shouyi"));
        assertEquals("15400.00元", fee(2000000, 5, "type.shouyi"));
        assertEquals("37400.00元", fee(6000000, 5, "type.shouyi"));
        assertEquals("54400.00元", fee(20000000, 5, "type.shouyi"));
    }

    @Test
    public void dfshouyiIsHalfOfShouyiTier5WhateverTheTier() {
        // Tier 5 gives 15400 on 2000000; half of that is 7700, and tier 0 is passed to show the
        // tier makes no difference.
        assertEquals("7700.00元", fee(2000000, 0, "type.dfshouyi"));
    }

    @Test
    public void ticunChargesPointThreePercentWithA100FloorOnEveryTier() {
        for (int tier = 0; tier <= 5; tier++) {
            // 0.3% of 10000 is 30, lifted to the floor of 100; 0.3% of 100000 is 300.
            assertEquals("100.00元", fee(10000, tier, "type.ticun"));
            assertEquals("300.00元", fee(100000, tier, "type.ticun"));
        }
    }

    @Test
    public void zhaiwuChargesPointThreePercentWithNoFloorOnEveryTier() {
        for (int tier = 0; tier <= 5; tier++) {
            // A zero amount prints 0.00, showing no floor applies.
            assertEquals("0.00元", fee(0, tier, "type.zhaiwu"));
            assertEquals("300.00元", fee(100000, tier, "type.zhaiwu"));
        }
    }

    @Test
    public void caipiaoTier2IsFlatStepsWithInclusiveUpperBounds() {
        // 500000 stays in the 400 step and one cent more moves to 800; each upper bound belongs to
        // the lower step.
        assertEquals("400.00元", fee(500000, 2, "type.caipiao"));
        assertEquals("800.00元", fee(500000.01, 2, "type.caipiao"));
        assertEquals("800.00元", fee(5000000, 2, "type.caipiao"));
        assertEquals("1500.00元", fee(5000000.01, 2, "type.caipiao"));
        assertEquals("1500.00元", fee(10000000, 2, "type.caipiao"));
        assertEquals("2000.00元", fee(10000000.01, 2, "type.caipiao"));
    }

    @Test
    public void caipiaoTier3FloorsItsBaseAt500ThenAddsBandsFrom1Million() {
        // 0.08% of 100000 is 80, lifted to 500; 800000 gives 640 at the same rate, still under 1
        // million.
        assertEquals("500.00元", fee(100000, 3, "type.caipiao"));
        assertEquals("640.00元", fee(800000, 3, "type.caipiao"));
        assertEquals("1800.00元", fee(3000000, 3, "type.caipiao"));
        assertEquals("3100.00元", fee(6000000, 3, "type.caipiao"));
        assertEquals("4700.00元", fee(12000000, 3, "type.caipiao"));
    }

    @Test
    public void zhaotoubiaoTier3IsAFlat500ThenBandsFrom2Million() {
        // Anything up to 2 million is a flat 500; at 3 million the extra million adds 2000.
        assertEquals("500.00元", fee(1000000, 3, "type.zhaotoubiao"));
        assertEquals("2500.00元", fee(3000000, 3, "type.zhaotoubiao"));
        assertEquals("7500.00元", fee(6000000, 3, "type.zhaotoubiao"));
    }

    @Test
    public void zhaotoubiaoTier4ReturnsItsRangeTextAsIs() {
        // The expected text has no two-decimal number; each bound belongs to the lower range, as
        // 20000000 and one cent more show.
        assertEquals("300-1000元", fee(4999999.99, 4, "type.zhaotoubiao"));
        assertEquals("1000-3000元", fee(5000000, 4, "type.zhaotoubiao"));
        assertEquals("1000-3000元", fee(20000000, 4, "type.zhaotoubiao"));
        assertEquals("1500-5000元", fee(20000000.01, 4, "type.zhaotoubiao"));
    }

    @Test
    public void diyaTier4FlatFeesTakeTheFirstMatchingRange() {
        // The first range containing the amount wins, so 1000000 still gets 200 and 5000000 gets
        // 500.
        assertEquals("100.00元", fee(99999.99, 4, "type.diya"));
        assertEquals("200.00元", fee(100000, 4, "type.diya"));
        assertEquals("200.00元", fee(1000000, 4, "type.diya"));
        assertEquals("300.00元", fee(3000000, 4, "type.diya"));
        assertEquals("500.00元", fee(5000000, 4, "type.diya"));
        assertEquals("800.00元", fee(5000000.01, 4, "type.diya"));
    }

    @Test
    public void singleRateServicesApplyTheirFloorBelowIt() {
        // Each pair shows one rate and its floor: 1.5% of 10000 is 150, lifted to 200, while 1.5%
        // of 100000 is 1500; danbao's 0.3% of 50000 is 150, also lifted to 200.
        assertEquals("200.00元", fee(10000, 0, "type.yizhuxiaoli"));
        assertEquals("1500.00元", fee(100000, 0, "type.yizhuxiaoli"));
        assertEquals("500.00元", fee(100000, 0, "type.choujiang"));
        assertEquals("1000.00元", fee(1000000, 0, "type.choujiang"));
        assertEquals("200.00元", fee(50000, 0, "type.caichanqs"));
        assertEquals("1000.00元", fee(500000, 0, "type.caichanqs"));
        assertEquals("200.00元", fee(1000000, 0, "type.rsquanyi"));
        assertEquals("500.00元", fee(5000000, 0, "type.rsquanyi"));
        assertEquals("200.00元", fee(50000, 0, "type.danbao"));
        assertEquals("300.00元", fee(100000, 0, "type.danbao"));
        assertEquals("200.00元", fee(50000, 0, "type.hunqiancaichan"));
        assertEquals("1000.00元", fee(500000, 0, "type.hunqiancaichan"));
        assertEquals("200.00元", fee(5000, 0, "type.chanquan"));
        assertEquals("1000.00元", fee(50000, 0, "type.chanquan"));
        assertEquals("200.00元", fee(50000, 5, "type.diya"));
        assertEquals("1000.00元", fee(500000, 5, "type.diya"));
    }

    @Test
    public void shangshiChargesPointZeroFivePercentCappedAt50000() {
        // 0.05% of 1 million is 500; on 200 million it would be 100000, so the cap of 50000 is
        // shown.
        assertEquals("500.00元", fee(1000000, 0, "type.shangshi"));
        assertEquals("50000.00元", fee(200000000, 0, "type.shangshi"));
    }
}
