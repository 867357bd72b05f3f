/*
 * Same resume pattern as PointerInputContinuation, but re-entering awaitWithTimeoutOrNull and
 * holding no job field.
 */
package app.input.pointer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerInputResumeContinuation extends ContinuationImpl {
   public Object result;
   public int suspendState;
   public final PointerInputProcessor owner;

   public PointerInputResumeContinuation(PointerInputProcessor processor, Continuation completion) {
      super(completion);
      this.owner = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit stays set alongside the stored result when awaitWithTimeoutOrNull is
      // re-entered with 0L, null and this frame.
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.awaitWithTimeoutOrNull(0L, null, this);
   }
}
