/*
 * Supplies a Function0 whose only state is an int. Each invoke() maps that int to one of thirty
 * fixed static calls spread over eleven imported classes and returns the call's result unchanged;
 * nothing is cached between invocations.
 */
package app.dispatch10;

import app.core2.w2_2;
import app.core2.w4_2;
import app.core2.w6_2;
import app.core2.w_2;
import app.core2.wb_2;
import app.core2.wh;
import app.core2.x5_2;
import app.core2.y4_2;
import app.core2.z4_2;
import app.core2.z8_2;
import app.core2.ze_2;

import kotlin.jvm.functions.Function0;

/* Calls one of several parameterless static functions, chosen by index. */
public final class IdArgThunk implements Function0 {

    /**
     * Set once at construction. Values 0 to 28 pick a numbered case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int index;

    public IdArgThunk(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Example: an index of 9 calls w4_2.n(), while 29 and -1 both run ze_2.d(). Eight cases, 1
        // to 8, go to w2_2.
        switch (this.index) {
            case 0:
                return w_2.a();
            case 1:
                return w2_2.c();
            case 2:
                return w2_2.f();
            case 3:
                return w2_2.n();
            case 4:
                return w2_2.d();
            case 5:
                return w2_2.a();
            case 6:
                return w2_2.q();
            case 7:
                return w2_2.r();
            case 8:
                return w2_2.k();
            case 9:
                return w4_2.n();
            case 10:
                return w4_2.l();
            case 11:
                return w4_2.m();
            case 12:
                return w6_2.a();
            case 13:
                return wb_2.b();
            case 14:
                return wh.a();
            case 15:
                return wh.b();
            case 16:
                return wh.c();
            case 17:
                return wh.d();
            case 18:
                return wh.e();
            case 19:
                return wh.f();
            case 20:
                return x5_2.a();
            case 21:
                return y4_2.a();
            case 22:
                return z4_2.a();
            case 23:
                return z4_2.b();
            case 24:
                return z4_2.c();
            case 25:
                return z4_2.d();
            case 26:
                return z8_2.m();
            case 27:
                return z8_2.l();
            case 28:
                return z8_2.n();
            // No index is rejected, so a mistyped value silently runs this call instead of
            // failing.
            default:
                return ze_2.d();
        }
    }
}
