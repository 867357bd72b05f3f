package app.quavevia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import fenvevia.FenveViaViewItem;

/**
 * Keeps the pending FenveViaViewItem so loadPlaylistItem can finish with it after resuming.
 */
public final class WidgetStateContinuation extends ContinuationImpl {
   public FenveViaViewItem item;
   public Object result;
   public int label;
   public final QuaveViaManager manager;

   public WidgetStateContinuation(QuaveViaManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Both null arguments stand for inputs already saved in this object.
      return this.manager.loadPlaylistItem(null, null, this);
   }
}
