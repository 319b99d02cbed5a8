/*
 * Exposes MathBase's helpers as static methods. Each passes its arguments unchanged to the
 * MathBase method of the same name and returns that result, so clamping, ordering and any handling
 * of reversed bounds or overflow are decided entirely in MathBase.
 */
package ccc.support;

public final class MathHelper extends MathBase {
    public static int maxInt(int value, int minimum) {
        return MathBase.maxInt(value, minimum);
    }

    public static int clampInt(int value, int minimum, int maximum) {
        return MathBase.clampInt(value, minimum, maximum);
    }

    public static long maxLong(long value, long minimum) {
        return MathBase.maxLong(value, minimum);
    }

    /**
     * Returns the NumberSequence that MathBase builds from the same two bounds, counting down.
     */
    public static NumberSequence createDescendingSequence(int from, int to) {
        return MathBase.createDescendingSequence(from, to);
    }

    public static int minInt(int value, int maximum) {
        return MathBase.minInt(value, maximum);
    }

    public static long minLong(long value, long maximum) {
        return MathBase.minLong(value, maximum);
    }

    public static NumberRange createNumberRange(int from, int to) {
        return MathBase.createNumberRange(from, to);
    }
}
