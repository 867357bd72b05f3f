/*
 * Sends a connectivity change to every listener in the owner's set. The set is copied while the
 * owner's monitor is held, and the listeners are called after the lock is released.
 */
package app.media4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectivityChangeListener implements ConnectivityListener {
   public final MediaHelper owner;

   public ConnectivityChangeListener(MediaHelper owner) {
      this.owner = owner;
   }

   @Override
   public final void onConnectivityChanged(boolean connected) {
      zl.k_2.a();
      ArrayList listeners;
      // Copy under the lock, notify outside of it
      synchronized(this.owner) {
         listeners = new ArrayList<>((HashSet)this.owner.second);
      }

      Iterator iterator = listeners.iterator();

      // This loop walks the copy, so listeners added or removed during notification do not change
      // this round.
      while(iterator.hasNext()) {
         ((ConnectivityListener)iterator.next()).onConnectivityChanged(connected);
      }
   }
}
