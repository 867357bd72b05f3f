/*
 * Wraps a captured nf_2 object as a Kotlin Function0. Each invoke() passes it to nf_2.a when the
 * index is 0, and to qf_2.b for any other index, and returns that call's result.
 */
package app.dispatch10;

import app.core2.nf_2;
import app.core2.qf_2;

import kotlin.jvm.functions.Function0;

public final class CrossCallThunk implements Function0 {

    public final int index;

    public final nf_2 target;

    public CrossCallThunk(nf_2 target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return nf_2.a(this.target);
            default:
                return qf_2.b(this.target);
        }
    }
}
