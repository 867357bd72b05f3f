/*
 * Captures two strings and, when invoke() runs, passes them in constructor order to one of ten
 * static two-string calls on p1_2, tg_2, ug_2 and w1_2.
 */
package app.dispatch10;

import app.core2.tg_2;
import app.core2.ug_2;
import app.core2.w1_2;

import kotlin.jvm.functions.Function0;

public final class StringPairDispatch
implements Function0 {
    public final int selector;
    public final String firstString;
    public final String secondString;

    public StringPairDispatch(int n, String first, String second) {
        this.selector = n;
        this.firstString = first;
        this.secondString = second;
    }

    @Override
    public final Object invoke() {
        String first = this.firstString;
        String second = this.secondString;
        // Selector 0 calls p1_2.j, and 1 to 3 call p1_2.d, p1_2.h and p1_2.f. Selector 4 calls
        // tg_2.a, and 5 to 8 call ug_2.a, ug_2.d, ug_2.b and ug_2.c. Any other value, such as 9,
        // calls w1_2.a. Every target receives first before second.
        switch (this.selector) {
            default: {
                return w1_2.a(first, second);
            }
            case 8: {
                return ug_2.c(first, second);
            }
            case 7: {
                return ug_2.b(first, second);
            }
            case 6: {
                return ug_2.d(first, second);
            }
            case 5: {
                return ug_2.a(first, second);
            }
            case 4: {
                return tg_2.a(first, second);
            }
            case 3: {
                return bo.app.p1_2.f(first, second);
            }
            case 2: {
                return bo.app.p1_2.h(first, second);
            }
            case 1: {
                return bo.app.p1_2.d(first, second);
            }
            case 0: 
        }
        return bo.app.p1_2.j(first, second);
    }
}
