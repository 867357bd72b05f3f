/*
 * Defers a call that receives the stored BrazeGeofence. Index 0 goes to d9_2, any other index goes
 * to BrazeGeofenceManager.d, and invoke returns that call's result.
 */
package app.dispatch10;

import app.core2.d9_2;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;

import kotlin.jvm.functions.Function0;

// Picks one static call by index and passes it the stored geofence.
public final class GeofenceFunction implements Function0 {
   public final int index;
   /**
    * Handed unchanged to the chosen method on every invoke, null included.
    */
   public final BrazeGeofence geofence;

   public GeofenceFunction(BrazeGeofence geofence, int index) {
      this.index = index;
      this.geofence = geofence;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return d9_2.a(this.geofence);
      default:
         return BrazeGeofenceManager.d(this.geofence);
      }
   }
}
