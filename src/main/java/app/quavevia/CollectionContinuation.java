/*
 * Continuation for the static QuaveViaManager.updateWidgets. invokeSuspend stores the incoming
 * result, sets the sign bit of label and calls updateWidgets again with the manager, null and this
 * object, passing its return value straight back.
 */
package app.quavevia;

import java.util.Collection;
import java.util.Iterator;

import coroutinesimpl.ContinuationImpl;
import storage.WidgetStore;

public final class CollectionContinuation extends ContinuationImpl {
   public WidgetStore store;
   public Collection collection;
   public Iterator iterator;
   public int index;
   public int count;
   public int flags;
   public Object result;
   public int label;
   public final QuaveViaManager manager;

   public CollectionContinuation(QuaveViaManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Because label is ORed rather than replaced, its step bits survive, e.g. 3 becomes
      // 0x80000003.
      return QuaveViaManager.updateWidgets(this.manager, null, this);
   }
}
