/*
 * Bridges an androidx Lifecycle to a set of TargetBase listeners. The constructor passes the
 * holder to the lifecycle's a method, and the annotated start, stop and destroy handlers forward
 * each event to the listeners. addListener replays the current state onto a newly added listener.
 * On destroy, the holder also passes itself to c on the owner's lifecycle.
 */
package app.media4;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerHolder implements LifecycleListenerRegistry, LifecycleObserver {
   public final Lifecycle lifecycle;
   public final HashSet<TargetBase> listeners = new HashSet();

   public LifecycleListenerHolder(Lifecycle lifecycle) {
      this.lifecycle = lifecycle;
      lifecycle.a(this);
   }

   @Override
   public final void addListener(TargetBase listener) {
      // A duplicate add leaves the set unchanged, but the current state is still replayed onto the
      // listener.
      this.listeners.add(listener);
      // Bring the new listener up to the current lifecycle state
      if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
         listener.onDestroy();
      } else if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
         listener.onStart();
      } else {
         // Any state below STARTED that is not DESTROYED, such as CREATED or INITIALIZED, is
         // delivered as onStop.
         listener.onStop();
      }

   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public void onDestroy(@NonNull LifecycleOwner owner) {
      // The loop iterates whatever zl.k_2.e returns for the set, not the listeners field directly.
      Iterator iterator = zl.k_2.e(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((TargetBase)iterator.next()).onDestroy();
      }

      owner.getLifecycle().c(this);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public void onStart(@NonNull LifecycleOwner owner) {
      Iterator iterator = zl.k_2.e(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((TargetBase)iterator.next()).onStart();
      }

   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public void onStop(@NonNull LifecycleOwner owner) {
      Iterator iterator = zl.k_2.e(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((TargetBase)iterator.next()).onStop();
      }

   }

   @Override
   public final void removeListener(TargetBase listener) {
      this.listeners.remove(listener);
   }
}
