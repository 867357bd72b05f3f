package app.ui.pager;

import app.store.ComposeHelpers;

import app.di.factories.FactoryDispatcher3;
import app.store.k1_2;
import kotlin.jvm.functions.Function0;
import app.ui.pager.b0_2;

/** Pager state whose page count is supplied by a lambda kept in snapshot state. */
public final class PagerState extends b0_2 {

  /** Saver used to save and restore this state. */
  public static final s30.a STATE_SAVER;
  /** Holds the lambda that supplies the page count. */
  public final k1_2 pageCountState;

  public PagerState(float pageOffset, int page, Function0 pageCount) {
    super(page, pageOffset);
    // Keeping the lambda in state lets rememberPagerState swap it on every composition while m()
    // always calls the latest one.
    pageCountState = ComposeHelpers.mutableStateOf(pageCount);
  }

  @Override
  public final int m() {
    return ((Number) ((Function0) pageCountState.getValue()).invoke()).intValue();
  }

  static {
    s30.a saver = v1.k_2.b(
        new FactoryDispatcher3(21),
        new kotlinx.datetime.internal.format.parser.b_2(9));

    STATE_SAVER = saver;
  }
}
