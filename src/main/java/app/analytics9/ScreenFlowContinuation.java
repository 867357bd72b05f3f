/*
 * Keeps the suspended state of RouteHandler.handle for one owner, namely the last result, a label
 * and a MainActivity. On resume it calls handle again with itself as the continuation.
 */
package app.analytics9;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.quasania.android.activity.MainActivity;

public final class ScreenFlowContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public MainActivity activity;

  /**
   * The RouteHandler whose handle call is resumed; it is fixed at construction.
   */
  public final RouteHandler owner;

  public ScreenFlowContinuation(
          RouteHandler routeHandler,
          ContinuationImpl continuation) {
    super(continuation);
    this.owner = routeHandler;
  }

  @Override
  public final Object invokeSuspend(Object result_3) {
    this.result = result_3;
    // Marks the call as a resumption through the top bit of label before re-entering handle.
    this.label |= 0x80000000;
    return RouteHandler.handle(this.owner, null, null, null, this);
  }
}
