/*
 * Holds the saved state of a suspended FlowCollector.take call; each resume records the incoming
 * result, flags the label and calls take again with itself.
 */
package app.continuations;

import app.database.migration.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TakeContinuation extends ContinuationImpl {
   public FlowCollector L$0;
   public final FlowCollector flow;
   public Object result;
   public int label;

   public TakeContinuation(FlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added, so the step number in the lower bits is kept as is.
      this.label |= Integer.MIN_VALUE;
      return this.flow.take(this);
   }
}
