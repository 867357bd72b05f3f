/*
 * On destroy, removes this lifecycle's entry from the manager's map, so RequestManagerRetriever
 * builds a new request manager on the next lookup. Start and stop do nothing.
 */
package app.media4;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public final class LifecycleDestroyListener implements TargetBase {
   public final Lifecycle lifecycle;
   public final s8.s_2 manager;

   public LifecycleDestroyListener(s8.s_2 manager, Lifecycle lifecycle) {
      this.manager = manager;
      this.lifecycle = lifecycle;
   }

   @Override
   public final void onDestroy() {
      ((HashMap)this.manager.b).remove(this.lifecycle);
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
