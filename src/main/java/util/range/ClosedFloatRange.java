/*
 * Closed float interval from 0 to a given end, with a containment test and value-based equality in
 * which every empty interval counts as equal.
 */
package util.range;

public final class ClosedFloatRange implements ComparableRange {
    public final float start;
    public final float endInclusive;

    /**
     * The start is fixed at 0, so a negative end gives an empty range.
     */
    public ClosedFloatRange(float endInclusive) {
        this.start = 0.0f;
        this.endInclusive = endInclusive;
    }

    public final boolean contains(Comparable comparable) {
        // The argument must be a Number; NaN is never contained, because both comparisons with NaN
        // are false.
        float floatValue = ((Number) comparable).floatValue();
        return this.start <= floatValue && floatValue <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        float start;
        float end;
        if (obj instanceof ClosedFloatRange) {
            start = this.start;
            end = this.endInclusive;
            // two empty ranges are equal
            if (!(start <= end)) {
                if (!(((ClosedFloatRange) obj).start <= ((ClosedFloatRange) obj).endInclusive)) {
                    return true;
                }
            }
            if (start != ((ClosedFloatRange) obj).start || end != ((ClosedFloatRange) obj).endInclusive) {
                equal = false;
            } else {
                equal = true;
            }
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        float end = this.endInclusive;
        float start = this.start;
        // Empty ranges all hash to -1, which matches equals treating them as equal.
        if (!(start <= end)) {
            return -1;
        }
        // For a non-empty range, the bit patterns of both ends are mixed, with the start weighted
        // by 31.
        return Float.floatToIntBits(end) + (Float.floatToIntBits(start) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
