/*
 * Holds the saved state of a suspended ItemSource.load call, including one saved int; each resume
 * stores the result, flags the label and re-enters load with itself.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ipc.ItemSource;

public final class CountContinuation extends ContinuationImpl {
   public ItemSource L$0;
   public int I$0;
   public final ItemSource flow;
   public Object result;
   public int label;

   public CountContinuation(ItemSource flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set without disturbing the lower bits, so the stored step number is still
      // readable.
      this.label |= Integer.MIN_VALUE;
      return this.flow.load(this);
   }
}
