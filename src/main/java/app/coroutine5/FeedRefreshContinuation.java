/*
 * Stores the suspended state of Listener.refresh, with the resume value kept in value and a label.
 * On resume it calls refresh again with itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedRefreshContinuation extends ContinuationImpl {

  public Listener feed;
  public Object value;
  public int label;
  public final Listener listener;

  public FeedRefreshContinuation(
          Listener feedFeedItemUpdater,
          ContinuationImpl continuation) {
    super(continuation);
    this.listener = feedFeedItemUpdater;
  }

  @Override
  public final Object invokeSuspend(Object value_1) {
    this.value = value_1;
    // The top bit of label marks the next refresh call as a resumption.
    this.label |= 0x80000000;
    return listener.refresh(this);
  }
}
