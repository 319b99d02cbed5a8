package ccc.support;

/**
 * The ints from first to last, both included, by one.
 */
public class NumberRange extends NumberSequence {
    /**
     * The step is fixed at 1, so a first above last, e.g. (1, 0), is empty.
     */
    public NumberRange(int first, int last) {
        super(first, last, 1);
    }
}
