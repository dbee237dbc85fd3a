package com.brimebex.seller.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DecimalMathTest {

    @Test
    public void add2SumsTheDecimalValues() {
        // 0.1 and 0.2 are stored a little above their decimals; their sum is still 0.3.
        assertEquals(0.3, DecimalMath.add2(0.1, 0.2), 0.0);
    }

    @Test
    public void subtract2TakesTheSecondFromTheFirst() {
        assertEquals(0.1, DecimalMath.subtract2(1.0, 0.9), 0.0);
        assertEquals(-0.1, DecimalMath.subtract2(0.9, 1.0), 0.0);
    }
}
