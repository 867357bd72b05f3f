/*
 * Ties one request-manager listener to the shared MediaHelper for the application context. onStart
 * adds the listener to the helper's set and calls registerNetworkCallback. onStop removes it and
 * unregisters the network callback once the set is empty and the helper's flag is set. onDestroy
 * does nothing. Both changes hold the helper's monitor, which is the same lock
 * ConnectivityChangeListener takes when it copies the set.
 */
package app.media4;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.internal.measurement.qd_2;

import java.util.HashSet;

public final class ConnectivityMonitorFactoryImpl implements LifecycleRequestListener {
   public final Context appContext;
   public final com.bumptech.glide.r_2 requestManager;

   public ConnectivityMonitorFactoryImpl(Context context, com.bumptech.glide.r_2 requestManager) {
      this.appContext = context.getApplicationContext();
      this.requestManager = requestManager;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStart() {
      MediaHelper helper = MediaHelper.getInstance(this.appContext);
      com.bumptech.glide.r_2 listener = this.requestManager;
      synchronized(helper) {
         ((HashSet)helper.second).add(listener);
         helper.registerNetworkCallback();
      }
   }

   @Override
   public final void onStop() {
      MediaHelper helper = MediaHelper.getInstance(this.appContext);
      com.bumptech.glide.r_2 listener = this.requestManager;
      synchronized(helper) {
         ((HashSet)helper.second).remove(listener);
         // Stop watching the network once the last listener is gone
         if (helper.flag && ((HashSet)helper.second).isEmpty()) {
            al.c_2 monitor = (al.c_2)helper.first;
            ((ConnectivityManager)((qd_2)monitor.d).get()).unregisterNetworkCallback((ae.g_2)monitor.e);
            // Clearing the flag makes any later onStop on an empty set skip unregistering until
            // the flag is set again.
            helper.flag = false;
         }
      }
   }
}
