/*
 * Records one item's placeables and computes a coordinate pair for each of them in positions,
 * without placing anything. The constructor stores the item's data, takes the largest b size among
 * the placeables, and leaves currentOffset at Integer.MIN_VALUE. place then fills positions by
 * stacking the placeables along the first coordinate. offsetBy later shifts those pairs and
 * mainAxisOffset by a delta.
 */
package app.ui.pager;

import androidx.compose.ui.unit.LayoutDirection;
import app.cache.query.CommonUtils;
import app.functions2.s2_2;
import helpers.Helpers;
import java.util.List;
import x2.i1_2;

/** Measured placeables of one item and their computed positions. */
public final class MeasuredLine {
  public final int maxCrossAxisSize;
  public final long contentOffset;
  public final List placeables;
  public final Object key;
  public final y1.g_2 verticalAlignment;
  public final LayoutDirection layoutDirection;
  public int currentOffset;
  public final int index;
  /**
   * Holds two entries per placeable, so placeable i uses indexes 2i and 2i+1. The array is sized
   * from the placeable count in the constructor and is only written by place and offsetBy.
   */
  public final int[] positions;
  public final boolean reverseLayout;
  public int mainAxisOffset;

  public MeasuredLine(
      int index,
      int maxCrossAxisSize,
      List placeables,
      long contentOffset,
      Object key,
      y1.g_2 verticalAlignment,
      LayoutDirection layoutDirection) {
    s2_2 orientation = s2_2.Vertical;
    this.index = index;
    this.placeables = placeables;
    this.contentOffset = contentOffset;
    this.key = key;
    this.verticalAlignment = verticalAlignment;
    this.layoutDirection = layoutDirection;

    s2_2 orientation2 = s2_2.Vertical;

    // reverseLayout is fixed to false here and the field is final. The size loop therefore reads
    // placeable.b, and place always runs its non-reversed branch.
    boolean reverseLayout = false;
    this.reverseLayout = reverseLayout;

    int maxSize = 0;
    int placeablesCount = placeables.size();

    for (int i = 0; i < placeablesCount; i++) {
      i1_2 placeable = (i1_2) placeables.get(i);
      maxSize = Math.max(
          maxSize,
          reverseLayout ? placeable.a_2 : placeable.b);
    }

    this.maxCrossAxisSize = maxSize;
    this.positions = new int[placeables.size() * 2];
    // Stays at Integer.MIN_VALUE until place assigns it.
    this.currentOffset = Integer.MIN_VALUE;
  }

  /** Calculates the position of each placeable, but does not place the placeables. */
  public final void place(int crossAxisOffset, int mainAxisOffset, int mainAxisLayoutSize) {
    this.mainAxisOffset = crossAxisOffset;
    this.currentOffset = this.reverseLayout ? mainAxisLayoutSize : mainAxisOffset;

    List placeables = this.placeables;
    int placeablesCount = placeables.size();

    boolean startsAtCurrentOfferIndex = reverseLayout;

    // Placeables are stacked in list order. Each one gets the running crossAxisOffset as its first
    // coordinate, and the offset then grows by that placeable's a_2. For example, a start of 10
    // and sizes 20 and 30 give first coordinates 10 and 30.
    for (int placeableIndex = 0; placeableIndex < placeablesCount; placeableIndex++) {
      i1_2 placeable = (i1_2) placeables.get(placeableIndex);
      int offsetIndex = placeableIndex * 2;

      int size;
      if (startsAtCurrentOfferIndex) {
        float centerOffset = (float) (mainAxisOffset - placeable.a_2) / 2.0F;
        LayoutDirection direction = x3.m.Ltr;
        LayoutDirection currentDirection = this.layoutDirection;
        float bias = 0.0F;
        if (currentDirection != direction) {
          bias = bias * -1;
        }

        this.positions[offsetIndex++] = Helpers.roundScaledSum(
            1,
            bias,
            centerOffset);

        this.positions[offsetIndex] = crossAxisOffset;
        size = placeable.b;
      } else {
        this.positions[offsetIndex++] = crossAxisOffset;
        y1.g_2 verticalAlignment = this.verticalAlignment;
        // A null alignment fails through CommonUtils.createNamed with a named message instead of a
        // NullPointerException at the call below.
        if (verticalAlignment == null) {
          throw CommonUtils.createNamed("null verticalAlignment");
        }

        // The second coordinate is whatever verticalAlignment.a returns for this placeable's b
        // size within mainAxisLayoutSize.
        this.positions[offsetIndex] = verticalAlignment.a(placeable.b, mainAxisLayoutSize);
        size = placeable.a_2;
      }

      crossAxisOffset += size;
    }
  }

  /**
   * Adds delta to mainAxisOffset and to each even-index entry of positions, because reverseLayout
   * is false; a reversed line would shift the odd entries instead. For example, {10, 0, 30, 5}
   * with a delta of 4 becomes {14, 0, 34, 5}.
   */
  public final void offsetBy(int delta) {
    this.mainAxisOffset += delta;
    int[] positions = this.positions;
    int positionsSize = positions.length;

    for (int i = 0; i < positionsSize; i++) {
      boolean reverse = this.reverseLayout;
      boolean condition;
      if (reverse && i % 2 == 1) {
        condition = true;
      } else {
        condition = reverse == false && i % 2 == 0;
      }

      if (condition) {
        positions[i] += delta;
      }
    }
  }
}
