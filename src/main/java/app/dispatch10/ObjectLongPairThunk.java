/*
 * Captures an ee_2 source, two longs and an untyped extra object. On invoke() it passes all four
 * to de_2.a for index 0, or to r7_2.a for any other index.
 */
package app.dispatch10;

import app.core2.de_2;
import app.core2.ee_2;
import app.core2.r7_2;
import app.core2.sg_2;

import kotlin.jvm.functions.Function0;

public final class ObjectLongPairThunk implements Function0 {

    public final ee_2 source;

    /* Cast to the type the selected function expects. */
    public final Object extra;

    public final long first;

    public final long second;

    public final int index;

    public ObjectLongPairThunk(ee_2 source, long j, long j2, Object obj2, int i) {
        this.index = i;
        this.source = source;
        this.first = j;
        this.second = j2;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        // extra is cast only here, so an extra of the wrong type for the index surfaces as a
        // ClassCastException at invoke() time, not at construction.
        switch (this.index) {
            case 0:
                return de_2.a(this.source, this.first, this.second, (de_2) this.extra);
            default:
                return r7_2.a(this.source, this.first, this.second, (sg_2) this.extra);
        }
    }
}
