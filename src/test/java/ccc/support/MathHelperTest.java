/*
 * Checks MathHelper's min, max and clamp helpers, and the NumberSequence values its range
 * factories build, by comparing their first, last and step fields.
 */
package ccc.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MathHelperTest {

    @Test
    public void clamps() {
        assertEquals(5, MathHelper.maxInt(3, 5));
        assertEquals(3, MathHelper.maxInt(3, 1));
        assertEquals(1, MathHelper.minInt(3, 1));
        assertEquals(5L, MathHelper.maxLong(-2L, 5L));
        assertEquals(-2L, MathHelper.minLong(-2L, 5L));
        assertEquals(5, MathHelper.clampInt(7, 0, 5));
        assertEquals(0, MathHelper.clampInt(-1, 0, 5));
        assertEquals(3, MathHelper.clampInt(3, 0, 5));
        // A lower bound above the upper bound must throw IllegalArgumentException. fail() is
        // reached only if clampInt returns normally.
        try {
            MathHelper.clampInt(1, 5, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    private static void assertSequence(int first, int last, int step, NumberSequence sequence) {
        assertEquals(first, sequence.first);
        assertEquals(last, sequence.last);
        assertEquals(step, sequence.step);
    }

    @Test
    public void ranges() {
        assertSequence(5, 1, -1, MathHelper.createDescendingSequence(5, 1));
        // The end is exclusive here: createNumberRange(0, 3) gives first 0, last 2 and step 1.
        assertSequence(0, 2, 1, MathHelper.createNumberRange(0, 3));
        // With Integer.MIN_VALUE as the end, the sequence has first 1, last 0 and step 1, so its
        // last lies below its first.
        assertSequence(1, 0, 1, MathHelper.createNumberRange(0, Integer.MIN_VALUE));
    }
}
