/*
 * Turns a small integer into a deferred call to one of 30 static no-argument methods on ae_2, b_2,
 * b6_2, b7_2, bd_2, c9_2, d0_2 and d8_2. A caller builds an instance with a selector and later
 * calls invoke(), which runs the chosen method and returns its result as an Object. Selector 0
 * reaches ae_2.c through the empty case after the switch, and 1 through 28 each have their own
 * branch. Every other value, for example 29 or -1, falls to d8_2.m.
 */
package app.dispatch10;

import app.core2.ae_2;
import app.core2.b6_2;
import app.core2.b7_2;
import app.core2.bd_2;
import app.core2.c9_2;
import app.core2.d8_2;

import kotlin.jvm.functions.Function0;

public final class NoArgDispatch
implements Function0 {
    // Picks which static call invoke() runs.
    public final int selector;

    public NoArgDispatch(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return d8_2.m();
            }
            case 28: {
                return d8_2.l();
            }
            case 27: {
                return bo.app.d0_2.a();
            }
            case 26: {
                return c9_2.f();
            }
            case 25: {
                return c9_2.p();
            }
            case 24: {
                return c9_2.o();
            }
            case 23: {
                return c9_2.n();
            }
            case 22: {
                return c9_2.m();
            }
            case 21: {
                return c9_2.l();
            }
            case 20: {
                return c9_2.k();
            }
            case 19: {
                return c9_2.h();
            }
            case 18: {
                return c9_2.g();
            }
            // These three branches use c9_2.c, c9_2.e and c9_2.d as conditions and box the outcome
            // into Boolean.TRUE or Boolean.FALSE to fit the Object return type. All other branches
            // return their call's value directly.
            case 17: {
                return c9_2.c() ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                return c9_2.e() ? Boolean.TRUE : Boolean.FALSE;
            }
            case 15: {
                return c9_2.d() ? Boolean.TRUE : Boolean.FALSE;
            }
            case 14: {
                return c9_2.j();
            }
            case 13: {
                return c9_2.i();
            }
            case 12: {
                return c9_2.b();
            }
            case 11: {
                return bd_2.d();
            }
            case 10: {
                return bd_2.c();
            }
            case 9: {
                return bd_2.b();
            }
            case 8: {
                return bd_2.a();
            }
            case 7: {
                return b7_2.a();
            }
            case 6: {
                return b7_2.d();
            }
            case 5: {
                return b6_2.c();
            }
            case 4: {
                return b6_2.b();
            }
            case 3: {
                return b6_2.a();
            }
            case 2: {
                return b6_2.d();
            }
            case 1: {
                return bo.app.b_2.b();
            }
            case 0: 
        }
        return ae_2.c();
    }
}
