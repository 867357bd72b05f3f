/*
 * Wraps a captured w2_2 instance as a Function0 that passes it to one of five static w2_2
 * functions chosen by the index. Index 1 calls d and index 2 calls c.
 */
package app.dispatch10;

import app.core2.w2_2;

import kotlin.jvm.functions.Function0;

public final class InstanceCallThunk implements Function0 {

    public final int index;

    public final w2_2 target;

    /**
     * The index is the first constructor argument here, before the target.
     */
    public InstanceCallThunk(int i, w2_2 target) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return w2_2.b(this.target);
            case 1:
                return w2_2.d(this.target);
            case 2:
                return w2_2.c(this.target);
            case 3:
                return w2_2.e(this.target);
            default:
                return w2_2.a(this.target);
        }
    }
}
