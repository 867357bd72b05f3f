/*
 * Mutable holder for slider bookkeeping. It has two observable integer states, start and end, both
 * beginning at 0, and an index range beginning at 0..0. The plain int and boolean fields keep
 * their Java defaults of 0 and false until assigned.
 */
package app.ui2;

import app.store.ComposeHelpers;

import app.store.k1_2;

import kotlin.ranges.IntRange;

public final class SliderState {
   public final k1_2 startState;
   public final k1_2 endState;
   public int selectedIndex;
   public int pageSize;
   public int visibleCount;
   public int firstIndex;
   public int lastIndex;
   public IntRange range;
   public boolean isEnabled;
   public int count;
   public int secondIndex;
   public boolean isDragging;

   public SliderState() {
      Object companion = IntRange.Companion;
      Integer zero = 0;
      this.range = new IntRange(0, 0);
      // Each state receives its own mutableStateOf holder, so start and end change independently.
      this.startState = ComposeHelpers.mutableStateOf(zero);
      this.endState = ComposeHelpers.mutableStateOf(zero);
   }
}
