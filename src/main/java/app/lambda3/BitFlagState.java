/*
 * Holds a set of bit flags in a shared atomic integer for StateAccessor implementations. It can
 * test bits and set them from several threads without locking.
 */
package app.lambda3;

import java.util.concurrent.atomic.AtomicInteger;

import concurrency.AtomicInt;

public abstract class BitFlagState implements StateAccessor {
    public final AtomicInt flags = new AtomicInt(0);

    public final boolean hasFlag(int flag) {
        // Returns true if any bit of the mask is set, so a mask with two bits matches when only
        // one of them is set.
        return (this.flags.get() & flag) != 0;
    }

    // Sets the bits atomically; stops early once they are already set.
    public final void addFlag(int flag) {
        AtomicInteger counter;
        int value;
        do {
            counter = this.flags;
            value = counter.get();
            // Returns as soon as any requested bit is already present, so a mask whose bits are
            // only partly set is left as it is.
            if ((value & flag) != 0) {
                return;
            }
        } while (!counter.compareAndSet(value, value | flag));
    }
}
