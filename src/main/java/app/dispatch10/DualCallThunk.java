/*
 * Wraps a captured v8_2 object as a Function0 whose invoke() hands it to v8_2.b for index 0 and to
 * v8_2.a for any other index. The call is made again on every invoke().
 */
package app.dispatch10;

import app.core2.v8_2;

import kotlin.jvm.functions.Function0;

public final class DualCallThunk implements Function0 {

    public final int index;

    public final v8_2 target;

    public DualCallThunk(v8_2 target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return v8_2.b(this.target);
            default:
                return v8_2.a(this.target);
        }
    }
}
