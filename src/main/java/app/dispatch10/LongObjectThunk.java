/*
 * Captures a long and an ea_2 object. On invoke() it passes both to lh_2.a when the index is 0, or
 * to lh_2.b otherwise, and returns the call's result.
 */
package app.dispatch10;

import app.core2.ea_2;
import app.core2.lh_2;

import kotlin.jvm.functions.Function0;

public final class LongObjectThunk implements Function0 {

    public final int index;

    public final long value;

    public final ea_2 target;

    public LongObjectThunk(long j, ea_2 target, int i) {
        this.index = i;
        this.value = j;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return lh_2.a(this.value, this.target);
            default:
                return lh_2.b(this.value, this.target);
        }
    }
}
