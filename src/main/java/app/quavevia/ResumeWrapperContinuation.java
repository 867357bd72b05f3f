package app.quavevia;

import coroutinesimpl.ContinuationImpl;

/**
 * Resume state for PinnedSmallGlanceWidget.refresh; only the label and result need saving.
 */
public final class ResumeWrapperContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PinnedSmallGlanceWidget widget;

   public ResumeWrapperContinuation(PinnedSmallGlanceWidget widget, ContinuationImpl completion) {
      super(completion);
      this.widget = widget;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // The null argument is not read on resume; refresh continues from this continuation.
      return this.widget.refresh(null, this);
   }
}
