/*
 * An inclusive int range from first to last by step, which is empty when first is greater than
 * last.
 */
package app.range;

public final class IntRange extends IntProgression {
    /**
     * The shared empty range, which prints as 1..0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    /**
     * Any two empty ranges are equal whatever their bounds. Otherwise only first and last are
     * compared, so step plays no part in equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (this.first != intRange.first || this.last != intRange.last) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Empty ranges share the hash -1 so that hashing agrees with equals. Otherwise, for example,
     * 2..5 gives 2*31+5 = 67.
     */
    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }
}
