/*
 * Supplies the offset of one handle of a HitsData on request; isStart chooses which end is asked
 * for, and each call reads it afresh.
 */
package app.actions;

import app.di5.HitsData;

public final class HandleOffsetSource implements OffsetSupplier {
    public final HitsData handle;
    public final boolean isStart;

    public HandleOffsetSource(HitsData hitsData, boolean z) {
        this.handle = hitsData;
        this.isStart = z;
    }

    @Override // app.actions.OffsetSupplier
    public final long currentOffset() {
        return this.handle.offsetOf(this.isStart);
    }
}
