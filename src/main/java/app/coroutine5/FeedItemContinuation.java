/*
 * Stores the suspended state of Listener.loadItem, namely the last result, a label, an item id and
 * a Listener. On resume it calls loadItem again with itself.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedItemContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public String itemId;
  public Listener feed;
  public final Listener listener;

  public FeedItemContinuation(
          Listener listener,
          ContinuationImpl continuation) {
    super(continuation);
    this.listener = listener;
  }

  @Override
  public final Object invokeSuspend(Object result_1) {
    this.result = result_1;
    // The top bit of label marks the next loadItem call as a resumption.
    this.label |= 0x80000000;
    return listener.loadItem(this);
  }
}
