/*
 * Ascending long progression with step fixed at 1; the constructor normalizes last, and the
 * iterator walks from first through last.
 */
package app.ranges;

import java.util.Iterator;

import jvmmarkers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

public abstract class LongProgression implements Iterable, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    @NotNull
    public static final LongProgressionCompanion Companion = new LongProgressionCompanion(null);

    public LongProgression(long first, long last) {
        this.first = first;
        long last2;
        // When first >= last the bounds are kept as given: equal bounds give one element, and
        // first > last gives an empty progression.
        if (first >= last) {
            last2 = last;
        } else {
            // Aligns the last element to the step of 1.
            long j = last % 1L;
            if (j < 0) {
                j += 1L;
            }
            long j2 = first % 1L;
            if (j2 < 0) {
                j2 += 1L;
            }
            // Every long modulo 1 is 0, so j, j2 and j3 are all 0 and last2 equals last; for
            // example, 3..7 keeps last at 7.
            long j3 = (j - j2) % 1L;
            last2 = last - (j3 < 0 ? j3 + 1L : j3);
        }
        this.last = last2;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        // Returns a new iterator on each call, starting again from first.
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
