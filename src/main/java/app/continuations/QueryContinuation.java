/*
 * Holds the saved state of a suspended FlowCollector.collectWith call, including a saved
 * ProfileState; on resume it records the result, flags the label and re-enters collectWith with
 * itself.
 */
package app.continuations;

import app.database.migration.FlowCollector;
import app.session2.ProfileState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
   public FlowCollector L$0;
   public ProfileState L$1;
   public final FlowCollector flow;
   public Object result;
   public int label;

   public QueryContinuation(FlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The first argument is always null on resume; only this object is passed along with it.
      return this.flow.collectWith(null, this);
   }
}
