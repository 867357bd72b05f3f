/*
 * Iterates ints from first toward last by step and stops after returning the value equal to last.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int last;
    public final int step;
    public boolean hasRemaining;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        super(0);
        this.step = step;
        this.last = last;
        boolean z = false;
        // A positive step needs first <= last, and any other step needs first >= last; otherwise
        // the iterator starts exhausted, e.g. first 5, last 1, step 1.
        if (step > 0 ? first <= last : first >= last) {
            z = true;
        }
        this.hasRemaining = z;
        this.next = !z ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Values advance until one equals last, which is returned once and then ends the
        // iteration, so last must be reachable from first in whole steps; 1 to 3 with step 1
        // yields 1, 2, 3.
        if (value != this.last) {
            this.next = this.step + value;
        } else if (this.hasRemaining) {
            this.hasRemaining = false;
        } else {
            // Reached only when last has already been returned or the range was empty from the
            // start.
            throw new NoSuchElementException();
        }
        return value;
    }
}
