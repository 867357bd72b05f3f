/*
 * Resumable frame for PointerInputProcessor.awaitWithTimeout, holding the resumed result, a
 * suspend state word and a DeferredJob slot.
 */
package app.input.pointer;

import concurrent.DeferredJob;
import coroutines.Completion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerInputContinuation extends ContinuationImpl {
   public DeferredJob job;
   public Object result;
   public int suspendState;
   public final PointerInputProcessor owner;

   public PointerInputContinuation(PointerInputProcessor processor, Completion completion) {
      super(completion);
      this.owner = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this frame as resumed by setting the sign bit of suspendState, then re-enters
      // awaitWithTimeout with 0L, null and this frame.
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.awaitWithTimeout(0L, null, this);
   }
}
