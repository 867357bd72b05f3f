/*
 * Stores the suspended state of Listener.delete, namely the last result, a label, an item id and a
 * Listener. On resume it calls delete again with itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedDeleteContinuation extends ContinuationImpl {

  public Listener feed;
  public Object result;
  public int label;
  public String itemId;
  public final Listener listener;

  public FeedDeleteContinuation(
          Listener feedFeedItemUpdater,
          ContinuationImpl continuation) {
    super(continuation);
    this.listener = feedFeedItemUpdater;
  }

  @Override
  public final Object invokeSuspend(Object result_1) {
    this.result = result_1;
    // The top bit of label marks the next delete call as a resumption.
    this.label |= 0x80000000;
    return listener.delete(this);
  }
}
