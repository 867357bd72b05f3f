/*
 * Adapts a Schedule to ScrollInfo. It takes viewport span and size from the Schedule's layoutInfo
 * and builds a scroll position from the first item index and its offset. The grid shape comes from
 * a derived lane count, and scrollToItem is forwarded to the Schedule. Every call reads the
 * Schedule's current values, so results follow its latest layout.
 */
package app.quavevia.continuation;

import app.coroutines.internal.CoroutineSingletons;
import app.favorites.ScrollContinuation;
import app.functions2.Orientation;
import app.grid.GridSpan;
import app.lazy.ScrollInfo;
import app.saver.ScopeSaver;
import app.store.DerivedState;
import app.store.RuntimeHelpers;

import kotlin.Unit;

public final class LazyItemInfo implements ScrollInfo {
    public final Schedule segment;
    public final boolean reverse;
    public final DerivedState laneCountState;

    public LazyItemInfo(Schedule segment, boolean reverse) {
        this.segment = segment;
        this.reverse = reverse;
        // The lane-count computation is wrapped once per instance in a derived state.
        // getCollectionInfo only reads its value.
        this.laneCountState = RuntimeHelpers.derivedStateOf(new com.braze.jetpackcompose.contentcards.b_2(segment, 2));
    }

    @Override
    public final int getViewportSpan() {
        // Span is endOffset minus startOffset. For example, start -20 and end 1000 give 1020.
        return -this.segment.layoutInfo().startOffset + this.segment.layoutInfo().endOffset;
    }

    @Override
    public final int getViewportSize() {
        // viewportSize is a packed long. Vertical takes the low 32 bits and otherwise the high 32
        // bits. For example, (1080L << 32) | 1920 gives 1920 when vertical and 1080 when
        // horizontal.
        long size;
        if (this.segment.layoutInfo().orientation == Orientation.Vertical) {
            size = this.segment.layoutInfo().viewportSize() & 4294967295L;
        } else {
            size = this.segment.layoutInfo().viewportSize() >> 32;
        }

        return (int) size;
    }

    // each item counts as 500 units of scroll distance
    @Override
    public final float getScrollPosition() {
        // For example, index 3 with offset 120 gives 3 * 500 + 120 = 1620.
        return (float) (this.segment.scrollPosition.index.getIntValue() * 500 + this.segment.scrollPosition.offset.getIntValue());
    }

    @Override
    public final float getMaxScrollPosition() {
        // While the Schedule can scroll forward, the maximum stays 100 ahead of the current
        // position: 1620 gives 1720. At the end it equals the position itself.
        int index = this.segment.scrollPosition.index.getIntValue();
        int offset = this.segment.scrollPosition.offset.getIntValue();
        if (this.segment.canScrollForward()) {
            return (float) (index * 500 + offset) + 100;
        }

        return index * 500 + offset;
    }

    @Override
    public final GridSpan getCollectionInfo() {
        // The lane count becomes the first GridSpan argument when reverse is true and the second
        // otherwise. The other argument is 1.
        if (this.reverse) {
            return new GridSpan(((Number) this.laneCountState.getValue()).intValue(), 1);
        } else {
            return new GridSpan(1, ((Number) this.laneCountState.getValue()).intValue());
        }
    }

    @Override
    public final Object scrollToItem(int laneIndex, ScrollContinuation continuation) {
        ScopeSaver saver = Schedule.SAVER;
        // laneIndex is passed as the item index with offset 0. A COROUTINE_SUSPENDED marker is
        // returned as is so the caller suspends, and any other result is replaced by Unit.
        Object result = this.segment.scrollToItem(laneIndex, 0, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
