/*
 * Holds the saved state of a suspended FlowCollector.collect call; on resume it keeps the incoming
 * result, flags the label and re-enters collect with itself.
 */
package app.continuations;

import app.database.migration.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public FlowCollector L$0;
   public final FlowCollector flow;
   public Object result;
   public int label;

   public CollectContinuation(FlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting only the sign bit keeps the step count in the lower bits intact, so both can be
      // read back separately.
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(this);
   }
}
