package ccc.support;

/**
 * An arithmetic sequence from first towards last by step; empty when first is already past last.
 */
public class NumberSequence {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Nothing is checked: a step of zero or one pointing the wrong way is stored as given.
     */
    public NumberSequence(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
