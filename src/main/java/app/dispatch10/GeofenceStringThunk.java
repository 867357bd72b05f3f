/*
 * Captures a string and a Braze GeofenceTransitionType. On invoke() it passes both to e2_2.b when
 * the index is 0, or to the library's BrazeGeofenceManager.s for any other index.
 */
package app.dispatch10;

import app.core2.e2_2;

import com.braze.enums.GeofenceTransitionType;
import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceStringThunk implements Function0 {

    public final int index;

    public final String text;

    public final GeofenceTransitionType transitionType;

    public GeofenceStringThunk(String str, GeofenceTransitionType geofenceTransitionType, int i) {
        this.index = i;
        this.text = str;
        this.transitionType = geofenceTransitionType;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return e2_2.b(this.text, this.transitionType);
            // Any non-zero index, negatives included, takes this branch.
            default:
                return BrazeGeofenceManager.s(this.text, this.transitionType);
        }
    }
}
