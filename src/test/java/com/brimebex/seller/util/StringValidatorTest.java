/*
 * Checks each StringValidator pattern at its edges: lengths just inside and outside each limit,
 * case-sensitive extensions, signs and decimal places, and null or empty input where a test passes
 * it.
 */
package com.brimebex.seller.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringValidatorTest {

    @Test
    public void emailNeedsNameAtDomainDotSuffix() {
        assertTrue(StringValidator.isEmail("li.ming-01@mail.example.com"));
        // A domain with no dot after the @ is rejected.
        assertFalse(StringValidator.isEmail("li.ming@localhost"));
        assertFalse(StringValidator.isEmail(""));
        assertFalse(StringValidator.isEmail(null));
    }

    @Test
    public void numericIsOneOrMoreDigitsOnly() {
        assertTrue(StringValidator.isNumeric("0123"));
        assertFalse(StringValidator.isNumeric("12a"));
        // An empty string fails, so at least one digit is needed.
        assertFalse(StringValidator.isNumeric(""));
    }

    @Test
    public void imageFileMatchesOnlyTheListedExtensionSpellings() {
        assertTrue(StringValidator.isImageFile("photo.jpeg"));
        // Matching is by listed spelling, not case-blind: upper-case PNG passes, upper-case GIF
        // does not.
        assertTrue(StringValidator.isImageFile("photo.PNG"));
        assertFalse(StringValidator.isImageFile("photo.GIF"));
        assertFalse(StringValidator.isImageFile("photo.pdf"));
    }

    @Test
    public void passwordIs6To20AsciiLettersDigitsOrListedSymbols() {
        assertTrue(StringValidator.isPassword("Ab1~`!@#$%^&*()_-+="));
        assertTrue(StringValidator.isPassword("|\\}]{[:;\"'?/>.<"));
        // Length bounds: 5 characters fail, 6 and 20 pass, 21 fail; a space or a non-ASCII
        // character anywhere rejects the whole string.
        assertFalse(StringValidator.isPassword("abc12"));
        assertTrue(StringValidator.isPassword("abc123"));
        assertTrue(StringValidator.isPassword("abcdefghij0123456789"));
        assertFalse(StringValidator.isPassword("abcdefghij0123456789x"));
        assertFalse(StringValidator.isPassword("abc 123"));
        assertFalse(StringValidator.isPassword("密码abc123"));
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWith1() {
        assertTrue(StringValidator.isPhoneNumber("13800138000"));
        assertFalse(StringValidator.isPhoneNumber("23800138000"));
        assertFalse(StringValidator.isPhoneNumber("1380013800"));
        // The leading plus and country code make it fail, even though the last eleven digits would
        // pass.
        assertFalse(StringValidator.isPhoneNumber("+8613800138000"));
    }

    @Test
    public void positiveDecimalAllowsAPlusSignAndAtMostTwoDecimals() {
        assertTrue(StringValidator.isPositiveDecimal("12"));
        assertTrue(StringValidator.isPositiveDecimal("+12.5"));
        assertTrue(StringValidator.isPositiveDecimal("0.05"));
        assertFalse(StringValidator.isPositiveDecimal("12.345"));
        assertFalse(StringValidator.isPositiveDecimal("-1"));
        // An integer part is required before the point.
        assertFalse(StringValidator.isPositiveDecimal(".5"));
        assertFalse(StringValidator.isPositiveDecimal(null));
    }

    @Test
    public void validAmountIsFrom0Point01UpToBelowTenMillionWithAtMostTwoDecimals() {
        assertTrue(StringValidator.isValidAmount("0.01"));
        // 0.009 fails on both counts: three decimals and below the minimum.
        assertFalse(StringValidator.isValidAmount("0.009"));
        assertTrue(StringValidator.isValidAmount("9999999.99"));
        // The upper bound is exclusive: 9999999.99 passes and 10000000 does not.
        assertFalse(StringValidator.isValidAmount("10000000"));
        assertFalse(StringValidator.isValidAmount("1.234"));
        assertTrue(StringValidator.isValidAmount("1.50"));
        assertFalse(StringValidator.isValidAmount("abc"));
        assertFalse(StringValidator.isValidAmount(""));
        assertFalse(StringValidator.isValidAmount(null));
    }

    @Test
    public void attachmentFileMatchesTheListedLowerCaseExtensions() {
        assertTrue(StringValidator.isAttachmentFile("合同.docx"));
        assertTrue(StringValidator.isAttachmentFile("evidence.7z"));
        assertFalse(StringValidator.isAttachmentFile("setup.exe"));
        // Extension matching is case-sensitive here, so PDF in capitals fails.
        assertFalse(StringValidator.isAttachmentFile("scan.PDF"));
    }

    @Test
    public void bankCardNumberIs12To19Digits() {
        assertFalse(StringValidator.isBankCardNumber("12345678901"));
        assertTrue(StringValidator.isBankCardNumber("123456789012"));
        assertTrue(StringValidator.isBankCardNumber("1234567890123456789"));
        assertFalse(StringValidator.isBankCardNumber("12345678901234567890"));
        // Spaces between groups of digits make an otherwise 16-digit number fail.
        assertFalse(StringValidator.isBankCardNumber("6222 0000 0000 0000"));
    }
}
