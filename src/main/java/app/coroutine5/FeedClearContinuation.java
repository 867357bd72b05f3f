/*
 * Stores the suspended state of Listener.clear, namely the last result, a label and a Listener. On
 * resume it calls clear again with itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedClearContinuation extends ContinuationImpl {

  public Listener feed;
  public Object result;
  public int label;
  public final Listener listener;

  public FeedClearContinuation(
          Listener listener,
          ContinuationImpl continuation) {
    super(continuation);
    this.listener = listener;
  }

  @Override
  public final Object invokeSuspend(Object result_1) {
    this.result = result_1;
    // The top bit of label marks the next clear call as a resumption.
    this.label |= 0x80000000;
    return listener.clear(this);
  }
}
