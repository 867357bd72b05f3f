/*
 * Continuation for the static QuaveViaManager.singleItem. invokeSuspend stores the result, sets
 * the sign bit of label and calls singleItem again with the manager, null and this object,
 * returning its result.
 */
package app.quavevia;

import java.util.Iterator;

import coroutinesimpl.ContinuationImpl;
import widgets.WidgetId;
import widgets.WidgetManager;

public final class WidgetLoadContinuation extends ContinuationImpl {
   public QuaveViaData data;
   public WidgetManager widgetManager;
   public Iterator outerIterator;
   public Iterator innerIterator;
   public WidgetId firstId;
   public WidgetId secondId;
   public int index;
   public int count;
   public Object result;
   public int label;
   public final QuaveViaManager manager;

   public WidgetLoadContinuation(QuaveViaManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Because label is ORed rather than overwritten, the step bits survive, e.g. 2 becomes
      // 0x80000002.
      return QuaveViaManager.singleItem(this.manager, null, this);
   }
}
