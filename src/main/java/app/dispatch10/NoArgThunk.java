/*
 * Supplies a Function0 whose only state is an int. Each invoke() maps that int to one of thirty
 * fixed parameterless static calls across twelve imported classes and returns the result, calling
 * again on every invocation.
 */
package app.dispatch10;

import app.core2.k2_2;
import app.core2.k5_2;
import app.core2.kd_2;
import app.core2.kg_2;
import app.core2.l;
import app.core2.l2_2;
import app.core2.ld_2;
import app.core2.lh_2;
import app.core2.m2_2;
import app.core2.m6_2;
import app.core2.n0_2;
import app.core2.n5_2;

import kotlin.jvm.functions.Function0;

/* Calls one of several parameterless static functions, chosen by index. */
public final class NoArgThunk implements Function0 {

    /**
     * Set once at construction. Values 0 to 28 select a numbered case, and any other value,
     * negative or larger, runs n5_2.i().
     */
    public final int index;

    public NoArgThunk(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 8 go to k2_2 and cases 9 to 13 go to k5_2. k2_2.c() and k2_2.f() here are the
        // no-argument overloads, not the handler-taking ones with the same names.
        switch (this.index) {
            case 0:
                return k2_2.k();
            case 1:
                return k2_2.l();
            case 2:
                return k2_2.v();
            case 3:
                return k2_2.t();
            case 4:
                return k2_2.m();
            case 5:
                return k2_2.c();
            case 6:
                return k2_2.i();
            case 7:
                return k2_2.f();
            case 8:
                return k2_2.w();
            case 9:
                return k5_2.h();
            case 10:
                return k5_2.i();
            case 11:
                return k5_2.j();
            case 12:
                return k5_2.f();
            case 13:
                return k5_2.d();
            case 14:
                return kd_2.l();
            case 15:
                return kd_2.m();
            case 16:
                return kg_2.l();
            case 17:
                return l.a();
            case 18:
                return l.b();
            case 19:
                return l2_2.c();
            case 20:
                return l2_2.d();
            case 21:
                return ld_2.a();
            case 22:
                return lh_2.b();
            case 23:
                return m2_2.a();
            case 24:
                return m2_2.b();
            case 25:
                return m6_2.a();
            case 26:
                return n0_2.b();
            case 27:
                return n5_2.g();
            case 28:
                return n5_2.a();
            // Example: index 27 runs n5_2.g(), 28 runs n5_2.a(), and 29 or -5 run this call.
            default:
                return n5_2.i();
        }
    }
}
