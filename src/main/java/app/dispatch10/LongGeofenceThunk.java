/*
 * Captures a long and an e2_2 object. On invoke() it hands both to e2_2.a for index 0 or to e2_2.b
 * for any other index, and returns the result.
 */
package app.dispatch10;

import app.core2.e2_2;

import kotlin.jvm.functions.Function0;

public final class LongGeofenceThunk implements Function0 {

    public final int index;

    public final long value;

    public final e2_2 target;

    public LongGeofenceThunk(long j, e2_2 target, int i) {
        this.index = i;
        this.value = j;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return e2_2.a(this.value, this.target);
            default:
                return e2_2.b(this.value, this.target);
        }
    }
}
