/*
 * Marker interface that adds nothing to RangeBounds; ClosedFloatRange implements it.
 */
package util.range;

public interface ComparableRange extends RangeBounds {}
