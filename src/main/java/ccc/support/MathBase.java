package ccc.support;

/**
 * Bounds and ranges for ints and longs, in the manner of Kotlin's coerce and range helpers.
 */
public class MathBase {
    /**
     * Lower bound only: maxInt(3, 5) is 5 and maxInt(7, 5) is 7.
     */
    public static int maxInt(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    public static long maxLong(long value, long minimum) {
        return value < minimum ? minimum : value;
    }

    /**
     * Upper bound only: minInt(9, 5) is 5.
     */
    public static int minInt(int value, int maximum) {
        return value > maximum ? maximum : value;
    }

    public static long minLong(long value, long maximum) {
        return value > maximum ? maximum : value;
    }

    /**
     * An empty range throws rather than picking a bound. clampInt(12, 0, 10) is 10.
     */
    public static int clampInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum "
                    + maximum + " is less than minimum " + minimum + ".");
        }
        return minInt(maxInt(value, minimum), maximum);
    }

    /** Counts down from {@code from} to {@code to}, both included. */
    public static NumberSequence createDescendingSequence(int from, int to) {
        return new NumberSequence(from, to, -1);
    }

    /** Runs from {@code from} up to {@code to}, which is left out. */
    public static NumberRange createNumberRange(int from, int to) {
        // to - 1 would overflow at Integer.MIN_VALUE, so the empty NumberRange(1, 0) is returned
        // instead.
        if (to <= Integer.MIN_VALUE) {
            return new NumberRange(1, 0);
        }
        return new NumberRange(from, to - 1);
    }
}
