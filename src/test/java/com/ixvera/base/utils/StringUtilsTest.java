package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the address form (phone) and the wallet screens (amounts, ids) rest on. */
public class StringUtilsTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(StringUtils.isMobileNO("13800138000"));
        assertTrue(StringUtils.isMobileNO("19912345678"));
        // 12345678901 has the right length, but its second digit 2 is outside 3 to 9.
        assertFalse(StringUtils.isMobileNO("12345678901"));
        assertFalse(StringUtils.isMobileNO("1380013800"));
        assertFalse(StringUtils.isMobileNO("138001380001"));
        assertFalse(StringUtils.isMobileNO("138 0013 800"));
        assertFalse(StringUtils.isMobileNO(""));
        assertFalse(StringUtils.isMobileNO(null));
    }

    @Test
    public void amountsAndIdsParseToZeroWhenMissingOrMalformed() {
        assertEquals(12.5, StringUtils.toDouble("12.50"), 0);
        assertEquals(0, StringUtils.toDouble(null), 0);
        assertEquals(0, StringUtils.toDouble(""), 0);
        assertEquals(0, StringUtils.toDouble("12元"), 0);
        assertEquals(42, StringUtils.toInt("42"));
        // toInt gives 0 for 4.2 rather than 4, so a decimal value counts as malformed.
        assertEquals(0, StringUtils.toInt("4.2"));
        assertEquals(0, StringUtils.toInt(null));
        assertEquals("", StringUtils.getString(null));
        assertTrue(StringUtils.isEmpty(""));
        // isEmpty does not trim, so a single space counts as content.
        assertFalse(StringUtils.isEmpty(" "));
    }
}
