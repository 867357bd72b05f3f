/*
 * Shared pager helpers: a default spacing value, a density of 1, and an empty default layout info
 * built once in the static block. computeOffset gives how far the content extends beyond the
 * viewport for a page count. rememberPagerState gets a PagerState through v1.k_2.d and
 * STATE_SAVER, then points it at the latest page-count lambda.
 */
package app.ui.pager;

import app.actions.DeferredValueSupplier;
import app.functions2.s2_2;
import androidx.compose.runtime.Composer;
import kotlin.collections.k0_2;
import kotlin.jvm.functions.Function0;
import app.ui.pager.t_2;

public abstract class PagerUtils {
  public static final float DefaultSpacing = (float) 56;
  public static final UnitDensity EmptyDensity = new UnitDensity();

  public static final t_2 DefaultLayoutInfo;

  static {
    k0_2 emptyList = k0_2.a;
    s2_2 vertical = s2_2.Vertical;
    d0.m noOverscroll = d0.m.c;
    i0.a0_2 emptySpec = new i0.a0_2(2);
    pv.a scope = r00.d0_2.c(kotlin.coroutines.g_2.a);
    long noConstraints = x3.b_2.b(0, 0, 0, 0, 15);
    DefaultLayoutInfo = new t_2(emptyList, 0, 0, 0, 0, 0, 0, noOverscroll,
        emptySpec, scope, EmptyDensity, noConstraints);
  }

  /**
   * The content length is count × (page size b + spacing c) plus both paddings, minus one trailing
   * spacing. From that it subtracts the viewport less the snap position from info.n, clamped to
   * [0, viewport], and the result is floored at 0. For example, 3 pages of 100 with spacing 10, no
   * padding, a viewport of 100 and a snap of 0 give 330 - 10 - 100 = 220.
   */
  public static final long computeOffset(t_2 info, int totalCount) {
    int spacing = info.c;
    long fullSize = (long) totalCount * (info.b + spacing);
    int beforePadding = -info.f;
    int afterPadding = info.d;
    long sizeWithoutSpacing = fullSize + beforePadding + afterPadding - spacing;
    int viewportSize = (int) (info.e == s2_2.Horizontal ? info.g() >> 32 : info.g() & 0xffffffffL);
    long temp = sizeWithoutSpacing - (viewportSize - cy.p_2.d(
        info.n.b(viewportSize, info.b, beforePadding, afterPadding),
        0, viewportSize));
    if (temp < 0L) {
      return 0L;
    }
    return temp;
  }

  public static final PagerState rememberPagerState(int pageCount, Function0 currentPageGuideline,
      Composer composer, int changed) {
    Object[] inputs = new Object[0];
    s30.a saver = PagerState.STATE_SAVER;
    Composer composerImpl = (Composer) composer;

    // Each input uses a three-bit slot of changed (bits 1-3, 4-6 and 7-9). It counts as changed
    // when its slot reports a change, or when the slot leaves the question open and
    // composer.changed sees a new value.
    boolean invalid1 = ((changed & 0xe ^ 6) > 4 && composerImpl.changed(pageCount)) ||
        (changed & 6) == 4;

    boolean invalid2 = ((changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(0.0f)) ||
        (changed & 0x30) == 32;

    // Non-short-circuit so that every changed() check is recorded.
    boolean invalid = invalid1 | invalid2 |
        (((changed & 0x380 ^ 0x180) > 256 && composerImpl.changed(currentPageGuideline)) ||
        (changed & 0x180) == 256);
    Object value2 = composerImpl.rememberedValue();

    // A fresh DeferredValueSupplier is remembered on the first composition or after any input
    // changed. That supplier is the Function0 handed to v1.k_2.d.
    if (invalid || value2 == Composer.Companion.getEmpty()) {
      value2 = new DeferredValueSupplier(pageCount, currentPageGuideline, 4);
      composerImpl.updateRememberedValue(value2);
    }

    PagerState state = (PagerState) v1.k_2.d(
        inputs, saver,
        (Function0) value2, composer, 0);

    // The lambda is written on every call, so a state returned by v1.k_2.d from earlier
    // compositions still reads the current currentPageGuideline.
    state.pageCountState.setValue(currentPageGuideline);

    return state;
  }
}
