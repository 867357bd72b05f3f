/*
 * Supplies a Function0 keyed only by an int. Each invoke() maps the int to one of thirty
 * parameterless static calls across eleven imported classes and returns that call's result without
 * caching it.
 */
package app.dispatch10;

import app.core2.ne_2;
import app.core2.nf_2;
import app.core2.ng_2;
import app.core2.o2_2;
import app.core2.o5;
import app.core2.o6_2;
import app.core2.p1_2;
import app.core2.pd_2;
import app.core2.q0_2;
import app.core2.q1_2;
import app.core2.qf_2;

import kotlin.jvm.functions.Function0;

/* Calls one of several parameterless static functions, chosen by index. */
public final class StaticNoArgThunk implements Function0 {

    /**
     * Fixed at construction. Values 0 to 28 pick a numbered case, and all other values, negatives
     * included, reach qf_2.z().
     */
    public final int index;

    public StaticNoArgThunk(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 2 to 10 all target nf_2 and cases 12 to 18 target o2_2, in an order unrelated to
        // the method names; for example, index 3 runs nf_2.c() and index 4 runs nf_2.b().
        switch (this.index) {
            case 0:
                return ne_2.a();
            case 1:
                return ne_2.b();
            case 2:
                return nf_2.f();
            case 3:
                return nf_2.c();
            case 4:
                return nf_2.b();
            case 5:
                return nf_2.d();
            case 6:
                return nf_2.a();
            case 7:
                return nf_2.i();
            case 8:
                return nf_2.e();
            case 9:
                return nf_2.h();
            case 10:
                return nf_2.g();
            case 11:
                return ng_2.b();
            case 12:
                return o2_2.d();
            case 13:
                return o2_2.k();
            case 14:
                return o2_2.f();
            case 15:
                return o2_2.g();
            case 16:
                return o2_2.h();
            case 17:
                return o2_2.i();
            case 18:
                return o2_2.j();
            case 19:
                return o5.a();
            case 20:
                return o6_2.a();
            // p1_2.b() here is the parameterless overload, separate from the p1_2.b(long) that
            // LongArgThunk calls.
            case 21:
                return p1_2.b();
            case 22:
                return p1_2.a();
            case 23:
                return pd_2.l();
            case 24:
                return pd_2.m();
            case 25:
                return q0_2.a();
            case 26:
                return q0_2.b();
            case 27:
                return q1_2.b();
            case 28:
                return qf_2.S();
            default:
                return qf_2.z();
        }
    }
}
