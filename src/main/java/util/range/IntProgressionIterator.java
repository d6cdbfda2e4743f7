/*
 * Walks an integer progression from first to last by a fixed step and returns unboxed ints,
 * stopping right after last has been returned.
 */
package util.range;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasRemaining;
    public final int step;
    public int nextValue;
    public final int last;

    public IntProgressionIterator(int i5, int i6, int i7) {
        boolean z4;
        this.step = i7;
        this.last = i6;
        // Emptiness is decided up front: a positive step needs first <= last, and a zero or
        // negative step needs first >= last.
        if (i7 > 0) {
            if (i5 > i6) {
                z4 = false;
            } else {
                z4 = true;
            }
        } else {
            if (i5 < i6) {
                z4 = false;
            } else {
                z4 = true;
            }
        }
        this.hasRemaining = z4;
        int i8 = i6;
        // When the progression is empty, nextValue is set to last, so nextInt reaches the end at
        // once and throws.
        if (z4) {
            i8 = i5;
        }
        this.nextValue = i8;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final int nextInt() {
        NoSuchElementException noSuchElementException;
        int i5 = this.nextValue;
        // Example: first 1, last 5, step 2 yields 1, 3, 5; at 5 the flag clears and any further
        // call throws. The loop relies on last being reachable from first in whole steps.
        if (i5 == this.last) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                noSuchElementException = new NoSuchElementException();
                throw noSuchElementException;
            }
        } else {
            this.nextValue = this.step + i5;
        }
        return i5;
    }
}
