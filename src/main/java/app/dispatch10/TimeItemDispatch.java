/*
 * Captures an ee_2 instance and a long and, when invoke() runs, passes them to one of seven static
 * calls chosen by the selector. Most targets take (item, timeout). Only de_2.b, reached through
 * selector 1, takes the long first.
 */
package app.dispatch10;

import app.core2.be_2;
import app.core2.de_2;
import app.core2.ee_2;
import app.core2.jg_2;
import app.core2.r7_2;

import kotlin.jvm.functions.Function0;

public final class TimeItemDispatch
implements Function0 {
    public final int selector;
    public final long timeout;
    public final ee_2 item;

    /**
     * This two-argument constructor fixes the selector at 1, so invoke() always calls de_2.b. The
     * three-argument constructor lets the caller choose any selector.
     */
    public TimeItemDispatch(long timeout, ee_2 item) {
        this.selector = 1;
        this.timeout = timeout;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls be_2.a, 2 calls ee_2.a, 3 and 4 call jg_2.b and jg_2.c, and 5 calls
        // r7_2.a. Values above 5 or below 0 call z_2.b.
        switch (this.selector) {
            default: {
                return bo.app.z_2.b(this.item, this.timeout);
            }
            case 5: {
                return r7_2.a(this.item, this.timeout);
            }
            case 4: {
                return jg_2.c(this.item, this.timeout);
            }
            case 3: {
                return jg_2.b(this.item, this.timeout);
            }
            case 2: {
                return ee_2.a(this.item, this.timeout);
            }
            case 1: {
                return de_2.b(this.timeout, this.item);
            }
            case 0: 
        }
        return be_2.a(this.item, this.timeout);
    }

    public TimeItemDispatch(ee_2 item, long timeout, int n) {
        this.selector = n;
        this.item = item;
        this.timeout = timeout;
    }
}
