/*
 * Defers a call on a captured ub_2 event. invoke() returns de_2.a(event) when the index is 0 and
 * t6_2.a(event) otherwise, and runs the call again each time.
 */
package app.dispatch10;

import app.core2.de_2;
import app.core2.t6_2;
import app.core2.ub_2;

import kotlin.jvm.functions.Function0;

public final class EventArgThunk implements Function0 {

    public final int index;

    public final ub_2 event;

    public EventArgThunk(ub_2 event, int i) {
        this.index = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return de_2.a(this.event);
            default:
                return t6_2.a(this.event);
        }
    }
}
