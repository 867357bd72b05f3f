/*
 * Captures a long, an e2_2 object and a string, and on invoke() passes them in that order to
 * e2_2.a for index 0 or to e2_2.b otherwise.
 */
package app.dispatch10;

import app.core2.e2_2;

import kotlin.jvm.functions.Function0;

public final class LongGeofenceStringThunk implements Function0 {

    public final long value;

    public final e2_2 target;

    public final String text;

    public final int index;

    /**
     * The fields are declared in a different order from these parameters, but the index is still
     * the last argument.
     */
    public LongGeofenceStringThunk(long j, e2_2 target, String str, int i) {
        this.index = i;
        this.value = j;
        this.target = target;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return e2_2.a(this.value, this.target, this.text);
            default:
                return e2_2.b(this.value, this.target, this.text);
        }
    }
}
