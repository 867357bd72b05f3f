/*
 * Binds a k2_2 handler to one of seven static k2_2 functions, picked by the constructor's index,
 * so that the choice can be passed around as a Function0 and run later through invoke().
 */
package app.dispatch10;

import app.core2.k2_2;

import kotlin.jvm.functions.Function0;

public final class EventHandlerThunk implements Function0 {

    public final int index;

    public final k2_2 handler;

    public EventHandlerThunk(k2_2 handler, int i) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return k2_2.c(this.handler);
            case 1:
                return k2_2.f(this.handler);
            case 2:
                return k2_2.e(this.handler);
            case 3:
                return k2_2.b(this.handler);
            case 4:
                return k2_2.g(this.handler);
            case 5:
                return k2_2.d(this.handler);
            // Index 6 and every value outside 0 to 5, negatives included, reach k2_2.a.
            default:
                return k2_2.a(this.handler);
        }
    }
}
