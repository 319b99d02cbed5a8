/*
 * Unit tests of StringUtils' blank rules. null, whitespace and "null" in any case are blank, text
 * with spaces around a letter is kept as it is, and isEqualTo compares a blank left side as the
 * empty string.
 */
package app.extends_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void blankRules() {
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank("NuLl"));
        assertTrue(StringUtils.isBlank(" \t"));
        assertFalse(StringUtils.isBlank(" x "));
        assertEquals("d", StringUtils.defaultIfBlank("null", "d"));
        assertEquals(" x ", StringUtils.defaultIfBlank(" x ", "d"));
        assertEquals("", StringUtils.orEmpty(null));
    }

    @Test
    public void isEqualToTreatsBlankLeftAsEmpty() {
        assertTrue(StringUtils.isEqualTo(null, ""));
        assertTrue(StringUtils.isEqualTo("null", ""));
        assertTrue(StringUtils.isEqualTo("tanji", "tanji"));
        assertFalse(StringUtils.isEqualTo("tanji", "http"));
        // A null left side compares as "", which does not equal a null right side, so the result
        // is false.
        assertFalse(StringUtils.isEqualTo(null, null));
    }
}
