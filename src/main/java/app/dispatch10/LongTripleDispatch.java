/*
 * Stores three longs. When invoke() runs, it passes them in first, second, third order to eh_2.a
 * for selector 0 or to l2_2.a for any other selector, and returns that result.
 */
package app.dispatch10;

import app.core2.eh_2;
import app.core2.l2_2;

import kotlin.jvm.functions.Function0;

public final class LongTripleDispatch
implements Function0 {
    public final int selector;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;

    public LongTripleDispatch(int n, long first, long second, long third) {
        this.selector = n;
        this.firstLong = first;
        this.secondLong = second;
        this.thirdLong = third;
    }

    @Override
    public final Object invoke() {
        // The fields are read into locals before the switch. Both branches pass each value in its
        // original position, so the order of these reads has no effect on the call.
        int n = this.selector;
        long second = this.secondLong;
        long third = this.thirdLong;
        long first = this.firstLong;
        switch (n) {
            default: {
                return l2_2.a(first, second, third);
            }
            case 0: 
        }
        return eh_2.a(first, second, third);
    }
}
