/*
 * Closed integer range in which first greater than last means empty; all empty ranges are equal
 * and hash to -1.
 */
package util.range;

public final class IntRange extends IntProgression implements RangeBounds {
    /**
     * 1..0 is used as the shared empty instance.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int i5, int i6, int i7) {
        super(i5, i6, i7);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z4;
        if (obj instanceof IntRange) {
            z4 = isEmpty();
            if (z4) {
                z4 = ((IntRange) obj).isEmpty();
                if (z4) {
                    return true;
                }
            }
            // Non-empty ranges are compared by their ends only; the step is not compared.
            if (this.first == ((IntRange) obj).first && this.last == ((IntRange) obj).last) {
                return true;
            }
        }
        return false;
    }

    public final boolean contains(int i5) {
        // A plain bounds check; for an empty range no value passes, because first > last.
        return this.first <= i5 && i5 <= this.last;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        int i5;
        int first;
        if (isEmpty()) {
            i5 = -1;
        } else {
            // Example: 2..5 hashes to 2*31 + 5 = 67.
            i5 = this.first * 31;
            first = this.last;
            i5 = i5 + first;
        }
        return i5;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
