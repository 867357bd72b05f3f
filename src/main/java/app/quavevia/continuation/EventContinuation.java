/*
 * Continuation for Schedule.handleEvent. invokeSuspend records the result, sets the sign bit of
 * label and calls handleEvent again with nulls and this object, returning what that call returns.
 */
package app.quavevia.continuation;

import app.functions.CarouselItemEntity;
import kotlin.coroutines.Continuation;
import coroutinesimpl.ContinuationImpl;
import coroutinesimpl.SuspendLambda;

public final class EventContinuation extends ContinuationImpl {
   public CarouselItemEntity item;
   public SuspendLambda lambda;
   public Object result;
   public int label;
   public final Schedule schedule;

   /**
    * Accepts any Continuation as completion, not only a ContinuationImpl as the other
    * continuations do.
    */
   public EventContinuation(Schedule schedule, Continuation completion) {
      super(completion);
      this.schedule = schedule;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The OR keeps the step bits, e.g. label 1 becomes 0x80000001.
      return this.schedule.handleEvent(null, null, this);
   }
}
