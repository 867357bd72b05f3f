/*
 * Holds the saved state of a suspended ItemSource.peek call, including a saved Iterator; on resume
 * it records the result, flags the label and calls peek again with itself.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ipc.ItemSource;
import java.util.Iterator;

public final class PeekContinuation extends ContinuationImpl {
   public ItemSource L$0;
   public Iterator L$1;
   public final ItemSource flow;
   public Object result;
   public int label;

   public PeekContinuation(ItemSource flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this pass without touching the step value held in the lower 31
      // bits.
      this.label |= Integer.MIN_VALUE;
      return this.flow.peek(this);
   }
}
