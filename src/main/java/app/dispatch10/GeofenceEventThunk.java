/*
 * Captures four values (a long, an int, a string and a Braze GeofenceTransitionType) and on
 * invoke() passes them unchanged, in that order, to e2_2.a for index 0 or to e2_2.b for any other
 * index.
 */
package app.dispatch10;

import app.core2.e2_2;

import com.braze.enums.GeofenceTransitionType;

import kotlin.jvm.functions.Function0;

public final class GeofenceEventThunk implements Function0 {

    public final int index;

    public final long value;

    public final int count;

    public final String text;

    public final GeofenceTransitionType transitionType;

    /**
     * The selecting index comes last, after the four values.
     */
    public GeofenceEventThunk(long j, int i, String str, GeofenceTransitionType geofenceTransitionType, int i2) {
        this.index = i2;
        this.value = j;
        this.count = i;
        this.text = str;
        this.transitionType = geofenceTransitionType;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return e2_2.a(this.value, this.count, this.text, this.transitionType);
            default:
                return e2_2.b(this.value, this.count, this.text, this.transitionType);
        }
    }
}
