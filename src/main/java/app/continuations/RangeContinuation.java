/*
 * Holds the saved state of a suspended ItemSource.range call, with four boxed Long slots that may
 * be null; on resume it records the result, flags the label and re-enters range with itself.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ipc.ItemSource;

public final class RangeContinuation extends ContinuationImpl {
   public ItemSource L$0;
   public Long L$1;
   public Long L$2;
   public Long L$3;
   public Long L$4;
   public final ItemSource flow;
   public Object result;
   public int label;

   public RangeContinuation(ItemSource flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets one flag bit and preserves the saved step in the
      // remaining bits.
      this.label |= Integer.MIN_VALUE;
      return this.flow.range(this);
   }
}
