/*
 * Ascending character progression with step 1 whose iterator walks from first to the stored last.
 */
package app.ranges;

import java.util.Iterator;

import jvmmarkers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

import progression.ProgressionUtilKt;

public abstract class CharProgression implements Iterable, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    @NotNull
    public static final CharProgressionCompanion Companion = new CharProgressionCompanion(null);

    public CharProgression(char first, char last) {
        this.first = first;
        // The stored last is whatever getProgressionLastElement returns for these bounds and step
        // 1, so it may differ from the argument.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement((int) first, (int) last, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new iterator, so the progression can be iterated more than once.
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
