/*
 * A no-argument callback that reads one page number from a b0_2 pager state, chosen by kind. Kinds
 * 0, 1 and 4 return state.m(). Kind 2 returns state.r or the value in state.d.c, depending on
 * state.k.a(). Kind 3 works out a target page through state.j. Any other kind returns the value
 * held in state.d.c.
 */
package app.ui.pager;

import app.store.g1_2;
import app.store.h1_2;
import kotlin.jvm.functions.Function0;
import app.ui.pager.b0_2;
import app.ui.pager.v_2;

public final class PagerIndexCalculator implements Function0 {
  public final b0_2 state;
  public final int kind;

  public PagerIndexCalculator(b0_2 state, int kind) {
    this.state = state;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    int page;
    switch (kind) {
      case 0:
        page = state.m();
        break;
      case 1:
        page = state.m();
        break;
      case 2:
        {
          b0_2 state = this.state;
          return state.k.a() ? state.r.f() : ((h1_2) state.d.c).f();
        }
      case 3:
        {
          // Page the state is moving to, chosen from the pending page or the current offset.
          b0_2 state = this.state;
          h1_2 pendingPage = state.q;
          boolean scrolling = state.k.a();
          v_2 dragState = state.d;
          // When state.k.a() is false, the page in dragState.c is used. Otherwise a pending page
          // other than -1 wins. Failing that, the offset in dragState.d is compared with
          // min(state.n.j0(DefaultSpacing), n()/2) / n(). For example, 150 against an n() of 1000
          // gives a threshold of 0.15. An offset at or above the threshold picks e+1 when
          // state.k() is true and e otherwise; a smaller offset keeps dragState.c.
          page = state.j(!scrolling ? ((h1_2) dragState.c).f()
              : pendingPage.f() != -1 ? pendingPage.f()
              : Math.abs(((g1_2) dragState.d).f())
                      >= Math.abs(Math.min(state.n.j0(PagerUtils.DefaultSpacing), state.n() / 2.0F)
                          / state.n())
                  ? state.k() ? state.e + 1 : state.e
                  : ((h1_2) dragState.c).f());
          break;
        }
      case 4:
        page = state.m();
        break;
      default:
        page = ((h1_2) state.d.c).f();
        break;
    }
    return page;
  }
}
