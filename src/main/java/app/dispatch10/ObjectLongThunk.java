/*
 * Captures a de_2 target and a long. invoke() passes both to de_2.a for index 0 or to de_2.b for
 * any other index.
 */
package app.dispatch10;

import app.core2.de_2;

import kotlin.jvm.functions.Function0;

public final class ObjectLongThunk implements Function0 {

    public final int index;

    public final long value;

    public final de_2 target;

    /**
     * The target comes before the long here, unlike LongObjectThunk and LongGeofenceThunk, which
     * take the long first.
     */
    public ObjectLongThunk(de_2 target, long j, int i) {
        this.index = i;
        this.target = target;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return de_2.a(this.target, this.value);
            default:
                return de_2.b(this.target, this.value);
        }
    }
}
