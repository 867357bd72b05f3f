/*
 * Turns a drag into a scroll position: reads the current offset from an OffsetSupplier, remembers
 * it, asks the Scroller for a delta, and adds the rounded offset and that delta to the scope's
 * origin.
 */
package app.actions;

import app.compat.ScrollDeltaSource;
import app.ui.compose8.PlayerScreens;
import modifier.Scroller;
import units.DurationValue;
import units.ScrollScope;
import units.Velocity;

public final class DragOffsetSource implements ScrollDeltaSource {
    public final OffsetSupplier offsetSource;
    public final Scroller scroller;
    public long lastOffset = 0;

    public DragOffsetSource(Scroller scroller, OffsetSupplier offsetSupplier) {
        this.scroller = scroller;
        this.offsetSource = offsetSupplier;
    }

    @Override // app.compat.ScrollDeltaSource
    public final long computeScrollDelta(ScrollScope scrollScope, long j, Velocity velocity, long j2) {
        Scroller scroller = this.scroller;
        OffsetSupplier offsetSupplier = this.offsetSource;
        long currentOffset = offsetSupplier.currentOffset();
        // Clearing the sign bit of both packed 32-bit halves lets the check below match whatever
        // those signs are.
        long j3 = currentOffset & 0x7fffffff7fffffffL;
        // An unspecified offset falls back to the last known one
        if (j3 == 9205357640488583168L) {
            currentOffset = this.lastOffset;
        }
        // Saved on every call, so a later unspecified read reuses the most recent real offset, or
        // 0 before any has been seen.
        this.lastOffset = currentOffset;
        long scrollDelta = scroller.scroll(j2, 0L, velocity);
        return DurationValue.add(DurationValue.add(scrollScope.originOffset(), PlayerScreens.roundPackedFloatPair(currentOffset)), scrollDelta);
    }
}
