/*
 * Stores the suspended state of ListAdapter.load, namely the last result, a label, a request and a
 * state object. On resume it calls the static load with the adapter and itself.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedLoadContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public d10.c_2 request;
  public Object state;
  public final ListAdapter adapter;

  public FeedLoadContinuation(
          ListAdapter adapterClass,
          ContinuationImpl continuation) {
    super(continuation);
    this.adapter = adapterClass;
  }

  @Override
  public final Object invokeSuspend(Object result_1) {
    this.result = result_1;
    // The top bit of label marks the next load call as a resumption.
    this.label |= 0x80000000;
    return ListAdapter.load(adapter, this);
  }
}
