/*
 * Forwards lifecycle events to a weakly held set of wl.b_2 requests, iterating what zl.k_2.e
 * returns for that set. Destroy calls onDestroy, start calls j and stop calls a on each request. A
 * request no longer referenced elsewhere can drop out of the set by itself.
 */
package app.media4;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleRequestSet implements TargetBase {
   public final Set<wl.b_2> requests = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void onDestroy() {
      Iterator iterator = zl.k_2.e(this.requests).iterator();

      while(iterator.hasNext()) {
         ((wl.b_2)iterator.next()).onDestroy();
      }

   }

   @Override
   public final void onStart() {
      Iterator iterator = zl.k_2.e(this.requests).iterator();

      while(iterator.hasNext()) {
         ((wl.b_2)iterator.next()).j();
      }

   }

   @Override
   public final void onStop() {
      Iterator iterator = zl.k_2.e(this.requests).iterator();

      while(iterator.hasNext()) {
         ((wl.b_2)iterator.next()).a();
      }

   }
}
