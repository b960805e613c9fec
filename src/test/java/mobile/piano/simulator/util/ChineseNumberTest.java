/*
 * Checks ChineseNumber.toChinese on sample values: a skipped place inside the number writes 零
 * (105, 1005, 1010), and tens after a hundred keep 一 (110) while 15 does not. Trailing zeros are
 * dropped, and 0, negatives and 123456 give an empty string.
 */
package mobile.piano.simulator.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The level numerals that GuessActivity shows. */
public class ChineseNumberTest {

    @Test
    public void writesNumeralsWithTheirZerosAndTens() {
        assertEquals("七", ChineseNumber.toChinese(7));
        assertEquals("十五", ChineseNumber.toChinese(15));
        assertEquals("二十", ChineseNumber.toChinese(20));
        assertEquals("一百零五", ChineseNumber.toChinese(105));
        assertEquals("一千零五", ChineseNumber.toChinese(1005));
        assertEquals("一百一十", ChineseNumber.toChinese(110));
        assertEquals("一千零一十", ChineseNumber.toChinese(1010));
        assertEquals("一百", ChineseNumber.toChinese(100));
        assertEquals("", ChineseNumber.toChinese(-5));
        assertEquals("", ChineseNumber.toChinese(0));
        assertEquals("", ChineseNumber.toChinese(123456));
    }
}
