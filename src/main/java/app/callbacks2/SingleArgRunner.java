/*
 * Wraps a one-argument callback and a ViewEvent as a no-argument function, so the event can be
 * delivered later by any code that runs a Function0.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.collection.view.ViewEvent;

public final class SingleArgRunner implements Function0 {
  public final Function1 callback;

  public final ViewEvent event;

  /**
   * Picks the branch in invoke; cases 0, 1 and every other value all call the callback with the
   * stored event and return Unit.
   */
  public final int kind;

  public SingleArgRunner(Function1 callback, ViewEvent event, int i) {
    this.kind = i;
    this.callback = callback;
    this.event = event;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        callback.invoke(event);
        return Unit.INSTANCE;
      case 1:
        callback.invoke(event);
        return Unit.INSTANCE;
      default:
        callback.invoke(event);
        return Unit.INSTANCE;
    }
  }
}
