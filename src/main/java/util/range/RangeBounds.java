/*
 * Read access to a range's inclusive start and end as Comparable values.
 */
package util.range;

public interface RangeBounds {
    Comparable getEndInclusive();

    Comparable getStart();
}
