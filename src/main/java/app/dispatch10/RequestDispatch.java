/*
 * Captures an n9_2 instance. When invoke() runs, it passes the instance to one of nine static
 * calls spread over b6_2, b8_2, j8, k2_2 and w1_2, and returns that call's result.
 */
package app.dispatch10;

import app.core2.b6_2;
import app.core2.b8_2;
import app.core2.j8;
import app.core2.k2_2;
import app.core2.n9_2;
import app.core2.w1_2;

import kotlin.jvm.functions.Function0;

public final class RequestDispatch
implements Function0 {
    public final int selector;
    public final n9_2 request;

    public RequestDispatch(n9_2 request, int n) {
        this.selector = n;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Selector 0 reaches b6_2.a after the switch, 1 calls b8_2.b and 2 calls j8.b. Selectors 3
        // to 7 go to k2_2.b through k2_2.f in order. Any other selector, such as 8, lands on
        // w1_2.c.
        switch (this.selector) {
            default: {
                return w1_2.c(this.request);
            }
            case 7: {
                return k2_2.f(this.request);
            }
            case 6: {
                return k2_2.e(this.request);
            }
            case 5: {
                return k2_2.d(this.request);
            }
            case 4: {
                return k2_2.c(this.request);
            }
            case 3: {
                return k2_2.b(this.request);
            }
            case 2: {
                return j8.b(this.request);
            }
            case 1: {
                return b8_2.b(this.request);
            }
            case 0: 
        }
        return b6_2.a(this.request);
    }
}
