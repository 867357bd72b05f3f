/*
 * Resumption state for WidgetCoordinator.startWidgets: invokeSuspend records the resumed value,
 * sets the top bit of label and calls startWidgets again with this continuation as its only
 * argument.
 */
package app.widget5;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Iterator iterator;
   public Object result;
   public int label;
   public final WidgetCoordinator owner;

   public IteratorContinuation(WidgetCoordinator owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.startWidgets(this);
   }
}
