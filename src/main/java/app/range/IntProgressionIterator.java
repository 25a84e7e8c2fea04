/*
 * Walks an arithmetic sequence of ints from first to last by step, handing each value out through
 * nextInt or boxed through next. For first 1, last 7 and step 3 it yields 1, 4 and 7, and then
 * hasNext turns false.
 */
package app.range;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, MappedMarker {
    public final int end;
    public boolean inRange;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = true;
        // With a positive step the sequence is empty when first is past last; with a zero or
        // negative step it is empty when first is below last. An empty iterator starts at last
        // with inRange false, so its first nextInt throws.
        if (step <= 0 ? first < last : first > last) {
            notEmpty = false;
        }
        this.inRange = notEmpty;
        this.next = !notEmpty ? last : first;
    }

    /**
     * Reaching end is the only stop, so last must equal first plus a whole number of steps. The
     * value equal to end is still returned once, and after that inRange is false.
     */
    public final int nextInt() {
        int value = this.next;
        if (value != this.end) {
            this.next = this.step + value;
            return value;
        }
        if (this.inRange) {
            this.inRange = false;
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return this.inRange;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
