/*
 * Wraps an o2_2 target as a Function0 whose invoke() calls o2_2.c for index 0, o2_2.a for index 1
 * and o2_2.b for any other index.
 */
package app.dispatch10;

import app.core2.o2_2;

import kotlin.jvm.functions.Function0;

public final class TripleCallThunk implements Function0 {

    public final int index;

    public final o2_2 target;

    public TripleCallThunk(o2_2 target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return o2_2.c(this.target);
            case 1:
                return o2_2.a(this.target);
            default:
                return o2_2.b(this.target);
        }
    }
}
