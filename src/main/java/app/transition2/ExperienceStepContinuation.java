/*
 * Suspension frame for ExperienceFlow.run. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls run again with this frame as its continuation.
 */
package app.transition2;

public final class ExperienceStepContinuation extends nx.c_2 {
   public Object L$0;
   public ExperienceState L$1;
   public d10.c_2 L$2;
   public int label;
   public Object result;
   public final ExperienceFlow this$0;

   public ExperienceStepContinuation(ExperienceFlow flow, nx.c_2 completion) {
      super(completion);
      this.this$0 = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.run(null, this);
   }
}
