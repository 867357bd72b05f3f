package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/**
 * Iterates longs from first toward last by step and stops after returning the value equal to last.
 */
public final class LongProgressionIterator extends LongIterator {
    public final long last;
    public final long step;
    public boolean hasRemaining;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        super(0);
        this.step = step;
        this.last = last;
        boolean z = false;
        // Non-empty means first <= last for a positive step and first >= last otherwise; an empty
        // range stores last as next and starts with hasRemaining false.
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
    public final long nextLong() {
        long j = this.next;
        // Values advance until one equals last, which is returned once before iteration ends, so
        // last must lie on the step grid; 10 to 12 with step 1 gives 10, 11, 12, and a further
        // call throws.
        if (j != this.last) {
            this.next = this.step + j;
        } else if (this.hasRemaining) {
            this.hasRemaining = false;
        } else {
            throw new NoSuchElementException();
        }
        return j;
    }
}
