/*
 * Captures a qb_2 argument and, on each invoke(), passes it to one of six static w2_2 functions
 * chosen by the index, returning whatever that function returns.
 */
package app.dispatch10;

import app.core2.qb_2;
import app.core2.w2_2;

import kotlin.jvm.functions.Function0;

public final class ForwardingThunk implements Function0 {

    public final int index;

    public final qb_2 argument;

    public ForwardingThunk(qb_2 argument, int i) {
        this.index = i;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return w2_2.c(this.argument);
            case 1:
                return w2_2.d(this.argument);
            case 2:
                return w2_2.e(this.argument);
            case 3:
                return w2_2.b(this.argument);
            case 4:
                return w2_2.f(this.argument);
            // Reached for index 5 and for any value outside 0 to 4.
            default:
                return w2_2.a(this.argument);
        }
    }
}
