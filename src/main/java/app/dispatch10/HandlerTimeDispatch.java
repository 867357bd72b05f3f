/*
 * Pairs an r7_2 instance with a long timestamp. On invoke(), it passes both to one of four static
 * r7_2 calls picked by the selector.
 */
package app.dispatch10;

import app.core2.r7_2;

import kotlin.jvm.functions.Function0;

public final class HandlerTimeDispatch
implements Function0 {
    public final int selector;
    public final r7_2 handler;
    public final long timestamp;

    public HandlerTimeDispatch(r7_2 handler, long timestamp, int n) {
        this.selector = n;
        this.handler = handler;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        // Selector 0 maps to r7_2.a, 1 to r7_2.c and 2 to r7_2.b. Every other value, including 3
        // or a negative, goes to r7_2.d.
        switch (this.selector) {
            default: {
                return r7_2.d(this.handler, this.timestamp);
            }
            case 2: {
                return r7_2.b(this.handler, this.timestamp);
            }
            case 1: {
                return r7_2.c(this.handler, this.timestamp);
            }
            case 0: 
        }
        return r7_2.a(this.handler, this.timestamp);
    }
}
