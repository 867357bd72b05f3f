package app.ui.pager;

import app.functions2.s2_2;
import app.store.g1_2;
import java.util.concurrent.CancellationException;
import app.ui.pager.b0_2;
import app.ui.pager.t_2;
import app.ui.pager.v_2;

/**
 * Nested scroll connection for a pager: consumes pre-scroll while the current page is offset and
 * cancels side-effect scrolls that are left over.
 */
public final class PagerNestedScrollConnection implements s2.a {
  public final b0_2 state;

  public PagerNestedScrollConnection(b0_2 state) {
    s2_2 orientation = s2_2.Vertical;
    this.state = state;
  }

  /** Cancels a side-effect scroll (source 2) that still has an unconsumed amount left. */
  @Override
  public final long E(long consumed, int source, long available) {
    // The high 32 bits of the packed long hold the first float component. For source 2, a nonzero
    // value there throws CancellationException, which ends the running scroll coroutine.
    if (source == 2) {
      s2_2 orientation = s2_2.Vertical;
      if (Float.intBitsToFloat((int) (available >> 32)) != 0.0F) {
        throw new CancellationException("Scroll cancelled");
      }
    }
    return 0L;
  }

  /** Returns an adjusted copy of the remaining fling velocity as consumed. */
  @Override
  public final Object C0(long consumed, long available, lx.a continuation) {
    s2_2 orientation = s2_2.Vertical;
    s2_2 orientation1 = s2_2.Vertical;
    long velocity = x3.q_2.a(available, 0.0F, 0.0F, 1);
    return new x3.q_2(velocity);
  }

  /**
   * During a drag (source 1) while the current page is offset, consumes the part of the delta that
   * moves the offset back within the current page bounds.
   */
  @Override
  public final long S(int source, long available) {
    s2_2 orientation = s2_2.Vertical;
    // This is handled only for source 1, an offset magnitude above 1e-6 and a nonzero first delta
    // component. Any other case returns 0.
    if (source == 1) {
      b0_2 pagerState = this.state;
      v_2 animationState = pagerState.d;
      v_2 animationState2 = pagerState.d;
      if (Math.abs(((g1_2) animationState.d).f()) > 1e-06) {
        int availableBits = (int) (available >> 32);
        if (Math.abs(Float.intBitsToFloat(availableBits)) > 0.0F) {
          t_2 layoutInfo = pagerState.l();
          // amountLeft is the offset times n(). The other bound shifts it by one page plus
          // spacing, opposite to the offset's sign. For example, offset 0.25, n() 100 and b+c 110
          // give 25 and -85.
          float amountLeft = ((g1_2) animationState2.d).f() * pagerState.n();
          float pagesLeftToPx =
              (layoutInfo.b + layoutInfo.c) * -Math.signum(((g1_2) animationState2.d).f())
                  + amountLeft;
          // For a positive offset the two values swap, so amountLeft always holds the smaller one:
          // -85 and 25 in the example.
          if (((g1_2) animationState2.d).f() > 0.0F) {
            float swap = amountLeft;
            amountLeft = pagesLeftToPx;
            pagesLeftToPx = swap;
          }
          float direction =
              -cy.p_2.c(Float.intBitsToFloat(availableBits), amountLeft, pagesLeftToPx);
          float required = -pagerState.k.d(direction);
          s2_2 orientation2 = s2_2.Vertical;
          float crossAxis = Float.intBitsToFloat((int) (available & 0xffffffffL));
          long requiredBits = Float.floatToRawIntBits(required);
          // Packs the result with required in the high 32 bits and the untouched second component
          // in the low 32 bits.
          return Float.floatToRawIntBits(crossAxis) & 0xffffffffL | requiredBits << 32;
        }
      }
    }
    return 0L;
  }
}
