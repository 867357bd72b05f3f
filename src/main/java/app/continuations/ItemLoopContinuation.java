/*
 * Holds the saved state of a suspended FlowCollector.iterate call, which walks nested iterators
 * over lists and SegmentSpec values; on resume it records the result, flags the label and
 * re-enters iterate with itself.
 */
package app.continuations;

import app.database.migration.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;
import segment.SegmentSpec;

public final class ItemLoopContinuation extends ContinuationImpl {
   public FlowCollector L$0;
   public Iterator L$1;
   public String L$2;
   public List L$3;
   public Iterator L$4;
   public SegmentSpec L$5;
   public final FlowCollector flow;
   public int I$0;
   public int label;
   public Object result;

   public ItemLoopContinuation(FlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes here; the lower 31 bits still hold the step to continue from,
      // for example label 2 becomes Integer.MIN_VALUE plus 2.
      this.label |= Integer.MIN_VALUE;
      return this.flow.iterate(this);
   }
}
