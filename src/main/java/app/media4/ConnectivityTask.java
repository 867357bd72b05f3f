/*
 * A Runnable whose constructor fixes which of two jobs it runs. Mode 0 stores a new connectivity
 * value on the al.c_2 monitor reached through the callback, and notifies the monitor's
 * ConnectivityChangeListener only when the value changed. Mode 1 stores the default data
 * collection setting on the service's l1_2 state. It logs when that setting was already set or
 * when the resulting status disagrees, then calls w3 on the service.
 */
package app.media4;

import java.util.Objects;

import app.measurement.internal.l1_2;
import app.measurement.internal.n2_2;
import app.measurement.internal.v0_2;

public final class ConnectivityTask implements Runnable {
   public final int mode;
   public final boolean enabled;
   public final Object target;

   public ConnectivityTask(ae.g_2 callback, boolean enabled) {
      this.mode = 0;
      this.target = callback;
      this.enabled = enabled;
   }

   public ConnectivityTask(n2_2 service, boolean enabled) {
      this.mode = 1;
      this.enabled = enabled;
      Objects.requireNonNull(service);
      this.target = service;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // Connectivity state change
         ae.g_2 callback = (ae.g_2)this.target;
         boolean connected = this.enabled;
         zl.k_2.a();
         al.c_2 monitor = (al.c_2)callback.b;
         boolean wasConnected = monitor.b;
         monitor.b = connected;
         if (wasConnected != connected) {
            ((ConnectivityChangeListener)monitor.c).onConnectivityChanged(connected);
         }

         return;
      default:
         // Default data collection setting
         n2_2 service = (n2_2)this.target;
         l1_2 state = (l1_2)service.b;
         boolean wasEnabled = state.a();
         Boolean previous = state.y;
         // alreadySet is true only when a non-null previous value was true. Example: a null
         // previous value and enabled false give alreadySet false, which equals enabled, so the
         // message still logs.
         boolean alreadySet = previous != null && state.y;
         boolean enabled = this.enabled;
         state.y = enabled;
         if (alreadySet == enabled) {
            v0_2 logger = state.f;
            l1_2.h(logger);
            logger.o.b(enabled, "Default data collection state already set to");
         }

         if (state.a() == wasEnabled || state.a() != (state.y != null && state.y.booleanValue())) {
            v0_2 logger = state.f;
            l1_2.h(logger);
            logger.l.c(enabled, wasEnabled, "Default data collection is different than actual status");
         }

         service.w3();
      }
   }
}
