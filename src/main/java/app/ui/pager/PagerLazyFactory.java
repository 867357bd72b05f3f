/*
 * A no-argument callback whose behaviour depends on the constructor used. Kind 0 builds a q_2 from
 * the current values of both states, read as PageContent and Function1, together with the int that
 * factory returns. Kind 1 sets hasScrolled to true and isReady to false, then calls factory and
 * returns Unit.
 */
package app.ui.pager;

import app.markers5.PageContent;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.pager.q_2;

public final class PagerLazyFactory implements Function0 {
  public final Function0 factory;
  public final MutableState hasScrolled;
  public final MutableState isReady;
  public final int kind;

  public PagerLazyFactory(MutableState hasScrolled, MutableState isReady, Function0 factory) {
    this.kind = 0;
    this.hasScrolled = hasScrolled;
    this.isReady = isReady;
    this.factory = factory;
  }

  public PagerLazyFactory(Function0 factory, MutableState hasScrolled, MutableState isReady) {
    this.kind = 1;
    this.factory = factory;
    this.hasScrolled = hasScrolled;
    this.isReady = isReady;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new q_2(
            (PageContent) hasScrolled.getValue(), (Function1) isReady.getValue(), ((Number) factory
            .invoke()).intValue());
      default:
        // Both states are written before factory runs, so any read of them inside factory sees the
        // new values.
        hasScrolled.setValue(Boolean.TRUE);
        isReady.setValue(Boolean.FALSE);
        factory.invoke();
        return Unit.INSTANCE;
    }
  }
}
