package util.range;

/**
 * Closed float range whose start is always 0. A negative or NaN end makes it empty.
 */
public final class ClosedFloatRange implements ComparableRange {
    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float f5) {
        this.start = 0.0f;
        this.endInclusive = f5;
    }

    public final boolean contains(Comparable comparable) {
        // NaN is never contained, because every comparison with NaN is false. Example: with end 1,
        // 0.5 is contained and 1.5 is not.
        float floatValue = ((Number) comparable).floatValue();
        return this.start <= floatValue && floatValue <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z4;
        float f5;
        float f6;
        float f7;
        if (obj instanceof ClosedFloatRange) {
            f5 = this.start;
            f6 = this.endInclusive;
            f7 = f5;
            // two empty ranges are equal
            if (!(f7 <= f6)) {
                if (!(((ClosedFloatRange) obj).start <= ((ClosedFloatRange) obj).endInclusive)) {
                    return true;
                }
            }
            if (f5 != ((ClosedFloatRange) obj).start || f6 != ((ClosedFloatRange) obj).endInclusive) {
                z4 = false;
            } else {
                z4 = true;
            }
        } else {
            z4 = false;
        }
        return z4;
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
        float f5 = this.endInclusive;
        float f6 = this.start;
        // All empty ranges hash to -1, matching equals, which treats any two empty ranges as
        // equal.
        if (!(f6 <= f5)) {
            return -1;
        }
        return Float.floatToIntBits(f5) + (Float.floatToIntBits(f6) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
