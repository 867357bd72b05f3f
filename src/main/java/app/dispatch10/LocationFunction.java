/*
 * Defers a call that takes the stored IBrazeLocation. Index 0 uses i2_2, index 1 uses p1_2, and
 * every other index uses BrazeGeofenceManager.H; invoke returns that call's result.
 */
package app.dispatch10;

import app.core2.i2_2;
import app.core2.p1_2;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

// Picks one static call by index and passes it the stored location.
public final class LocationFunction implements Function0 {
   public final int index;
   /**
    * Passed as-is to whichever method the index selects; invoke does no checking of its own.
    */
   public final IBrazeLocation location;

   public LocationFunction(IBrazeLocation location, int index) {
      this.index = index;
      this.location = location;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return i2_2.b(this.location);
      case 1:
         return p1_2.b(this.location);
      default:
         return BrazeGeofenceManager.H(this.location);
      }
   }
}
