/*
 * Exposes item counts and visible-index bounds from a Schedule for LayoutInfoProvider. Every
 * method reads the Schedule's current layoutInfo or scroll position, so values change as the list
 * scrolls and lays out.
 */
package app.quavevia.continuation;

import app.compose.ComposeFunctions;
import app.lazy.LayoutInfoProvider;
import app.storage2.ComposeHelpers;

import kotlin.collections.CollectionsKt;

public final class LazyLayoutInfo implements LayoutInfoProvider {
    public final Schedule segment;

    public LazyLayoutInfo(Schedule segment) {
        this.segment = segment;
    }

    @Override
    public final int getItemCount() {
        return this.segment.layoutInfo().totalItemsCount;
    }

    @Override
    public final int getLastVisibleIndex() {
        // The index taken from the segments list via CollectionsKt.b0 is clamped, so the result
        // never exceeds getItemCount() - 1.
        return Math.min(this.getItemCount() - 1, ((SegmentEntry) CollectionsKt.b0(this.segment.layoutInfo().segments)).index);
    }

    @Override
    public final int getItemsPerViewport() {
        // No laid-out segments means no items per viewport.
        if (this.segment.layoutInfo().segments.isEmpty()) {
            return 0;
        } else {
            int availableSize = ComposeHelpers.getOrientedSize(this.segment.layoutInfo());
            int itemSpacing = ComposeFunctions.getItemSpacing(this.segment.layoutInfo());
            // A spacing of 0 returns 1 instead of dividing by zero. Otherwise the quotient is
            // floored at 1: 1000 / 300 gives 3, and 200 / 300 gives 0, which becomes 1.
            if (itemSpacing == 0) {
                return 1;
            } else {
                int itemsPerViewport = availableSize / itemSpacing;
                if (itemsPerViewport < 1)
                    return 1;
                else
                    return itemsPerViewport;
            }
        }
    }

    @Override
    public final boolean hasVisibleItems() {
        return !this.segment.layoutInfo().segments.isEmpty();
    }

    @Override
    public final int getFirstVisibleIndex() {
        // A negative first index is clamped to 0.
        return Math.max(0, this.segment.scrollPosition.index.getIntValue());
    }
}
