/*
 * A two-argument composable callback that captures every pager parameter, so that the pager
 * composable can be called again with the same values. The first constructor sets kind 0, which
 * forwards to un.a.g. The second sets kind 1, which forwards to a2_2.g. Both paths take the
 * composer from the first argument and ignore the second. The two constructors take the same
 * values in a different order, so the argument order at a call site decides which target runs.
 */
package app.ui.pager;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import app.functions2.s2_2;
import g0.u1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.pager.b0_2;
import app.ui.pager.j_2;
import app.ui.common.a2_2;

public final class PagerComposable implements Function2 {
  public final Modifier layoutDirection;
  public final b0_2 pagerState;
  public final u1_2 updateScope;
  public final d0.g_2 overscroll;
  public final boolean reverseLayout;
  public final a0.p_2 contentAlignment;
  public final float pageSpacing;
  public final j_2 flingBehavior;
  public final s2.a nestedScroll;
  public final y1.g_2 alignment;
  public final d0.n_2 snapFlingBehavior;
  public final ComposableLambda content;
  /**
   * changed and changed2 are the change masks captured from the original call. invoke sets bit 0
   * of changed before passing it on.
   */
  public final int changed;
  public final int changed2;
  /**
   * Set to 0 or 1 by whichever constructor ran, and read by invoke to choose the target function.
   */
  public final int kind;

  public PagerComposable(Modifier layoutDirection, b0_2 pagerState,
      u1_2 updateScope, d0.g_2 overscroll, boolean reverseLayout,
      a0.p_2 contentAlignment, float pageSpacing, j_2 flingBehavior,
      s2.a nestedScroll, y1.g_2 alignment, d0.n_2 snapFlingBehavior,
      ComposableLambda content, int changed, int changed2) {
    this.kind = 0;
    s2_2 vertical = s2_2.Vertical;
    this.layoutDirection = layoutDirection;
    this.pagerState = pagerState;
    this.updateScope = updateScope;
    this.overscroll = overscroll;
    this.reverseLayout = reverseLayout;
    this.contentAlignment = contentAlignment;
    this.pageSpacing = pageSpacing;
    this.flingBehavior = flingBehavior;
    this.nestedScroll = nestedScroll;
    this.alignment = alignment;
    this.snapFlingBehavior = snapFlingBehavior;
    this.content = content;
    this.changed = changed;
    this.changed2 = changed2;
  }

  /**
   * This constructor is told apart from the first one by taking pagerState before the Modifier,
   * and that order is what gives kind 1.
   */
  public PagerComposable(b0_2 pagerState, Modifier layoutDirection,
      u1_2 updateScope, j_2 flingBehavior, float pageSpacing,
      y1.g_2 alignment, d0.g_2 overscroll,
      boolean reverseLayout, s2.a nestedScroll, d0.n_2 snapFlingBehavior,
      a0.p_2 contentAlignment, ComposableLambda content, int changed, int changed2) {
    this.kind = 1;
    this.pagerState = pagerState;
    this.layoutDirection = layoutDirection;
    this.updateScope = updateScope;
    this.flingBehavior = flingBehavior;
    this.pageSpacing = pageSpacing;
    this.alignment = alignment;
    this.overscroll = overscroll;
    this.reverseLayout = reverseLayout;
    this.nestedScroll = nestedScroll;
    this.snapFlingBehavior = snapFlingBehavior;
    this.contentAlignment = contentAlignment;
    this.content = content;
    this.changed = changed;
    this.changed2 = changed2;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    int kind = this.kind;
    int changed = this.changed;
    switch (kind) {
      case 0:
        {
          s2_2 vertical = s2_2.Vertical;
          Composer composer = (Composer) arg1;
          // Kind 0 sets bit 0 of the first mask and passes both masks through
          // ComposeHelpers.updateChangedFlags before calling un.a.g.
          int changedFlags = ComposeHelpers.updateChangedFlags(changed | 1);
          int changedFlags2 = ComposeHelpers.updateChangedFlags(this.changed2);
          un.a.g(pageSpacing,
              changedFlags, changedFlags2, contentAlignment,
              overscroll, snapFlingBehavior, updateScope, composer, flingBehavior, pagerState, content,
              nestedScroll, alignment, layoutDirection,
              reverseLayout);
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) arg1;
          int changedFlags = ComposeHelpers.updateChangedFlags(changed | 1);
          // Kind 1 passes changed2 unchanged, while kind 0 runs it through updateChangedFlags. All
          // the other arguments go in the same order as in kind 0.
          a2_2.g(pageSpacing,
              changedFlags, this.changed2, contentAlignment, overscroll, snapFlingBehavior,
              updateScope, composer, flingBehavior, pagerState, content, nestedScroll, alignment,
              layoutDirection, reverseLayout);
          return Unit.INSTANCE;
        }
    }
  }
}
