/*
 * Exposes a b0_2 pager's layout numbers through the a1_2 interface. b() adds the two paddings,
 * taken with the same signs that PagerUtils.computeOffset uses. c() gives the viewport size on the
 * main axis. e() gives the offset from computeOffset for the current page count. f() orders the
 * page count and 1 by reverse. g() scrolls to an index.
 */
package app.ui.pager;

import app.functions2.s2_2;
import app.favorites.a3_2;
import h3.d_2;
import app.lambdas.a1_2;
import kotlin.Unit;
import app.ui.pager.b0_2;

/** Adapts the pager state to the lazy layout interface. */
public final class PagerMeasureInfo implements a1_2 {
  public final b0_2 state;
  public final boolean reverse;

  public PagerMeasureInfo(b0_2 state, boolean reverse) {
    this.state = state;
    this.reverse = reverse;
  }

  @Override
  public final int b() {
    b0_2 state = this.state;
    return -state.l().f + state.l().d;
  }

  @Override
  public final int c() {
    b0_2 state = this.state;
    // The packed size from g() is read with its low 32 bits for a vertical layout and its high 32
    // bits otherwise, the same split that PagerUtils.computeOffset uses.
    long viewportSize = state.l().e == s2_2.Vertical
            ? state.l().g() & 0xFFFFFFFFL
            : state.l().g() >> 32;
    return (int) viewportSize;
  }

  @Override
  public final float d() {
    return com.bumptech.glide.e_2.z(state);
  }

  @Override
  public final float e() {
    b0_2 state = this.state;
    return PagerUtils.computeOffset(state.l(), state.m());
  }

  @Override
  public final d_2 f() {
    boolean reverse = this.reverse;
    b0_2 state = this.state;
    if (reverse) {
      return new d_2(state.m(), 1);
    }
    return new d_2(1, state.m());
  }

  @Override
  public final Object g(int index, a3_2 continuation) {
    Object x = b0_2.s(index, state, continuation);
    // COROUTINE_SUSPENDED is passed back so that the caller suspends too; any other result is
    // replaced by Unit.
    if (x == mx.a.COROUTINE_SUSPENDED) {
      return x;
    } else {
      return Unit.INSTANCE;
    }
  }
}
