/*
 * Static helpers that find the index or main-axis offset just beyond the laid-out items. Forward
 * reads the entry CollectionsKt.b0 returns and adds one, and backward reads the entry
 * CollectionsKt.U returns and subtracts one. For example, forward from index 7 gives 8, and
 * backward from index 0 gives -1. Callers must range-check the result.
 */
package app.quavevia.continuation;

import app.functions2.Orientation;
import app.layout.LayoutItem;
import app.layout.LayoutState;

import kotlin.collections.CollectionsKt;

public final class ScrollIndexHelper {
    public int firstVisibleIndex;
    public int scrollOffset;
    public float scrollFraction;
    public Object anchorItem;
    public boolean reverseLayout;

    public static int findEdgeIndexInSlots(SegmentState segments, boolean forward) {
        if (forward) {
            return ((SegmentEntry) CollectionsKt.b0(segments.segments)).index + 1;
        } else {
            return ((SegmentEntry) CollectionsKt.U(segments.segments)).index - 1;
        }
    }

    /**
     * Vertical layouts read mainOffset and others read crossOffset. A forward mainOffset of 240
     * gives 241, and a backward one gives 239.
     */
    public static int findEdgeOffset(LayoutState layout, boolean forward) {
        if (forward) {
            LayoutItem item = (LayoutItem) CollectionsKt.b0(layout.items);
            int offset;
            if (layout.orientation == Orientation.Vertical) {
                offset = item.mainOffset;
            } else {
                offset = item.crossOffset;
            }

            offset++;
            return offset;
        }
        LayoutItem item = (LayoutItem) CollectionsKt.U(layout.items);
        int offset;
        if (layout.orientation == Orientation.Vertical) {
            offset = item.mainOffset;
        } else {
            offset = item.crossOffset;
        }

        offset--;
        return offset;
    }

    public static int findEdgeIndex(LayoutState layout, boolean forward) {
        if (forward) {
            return ((LayoutItem) CollectionsKt.b0(layout.items)).index + 1;
        } else {
            return ((LayoutItem) CollectionsKt.U(layout.items)).index - 1;
        }
    }
}
