/*
 * Binds a long to one of fourteen static functions across twelve imported classes. invoke() runs
 * the one the index selects and returns its result, so both the value and the choice are fixed
 * when the object is built.
 */
package app.dispatch10;

import app.core2.e2_2;
import app.core2.fh_2;
import app.core2.g0_2;
import app.core2.hh_2;
import app.core2.k2_2;
import app.core2.l2_2;
import app.core2.p1_2;
import app.core2.p6_2;
import app.core2.t6_2;
import app.core2.v4_2;
import app.core2.v8_2;
import app.core2.w2_2;

import kotlin.jvm.functions.Function0;

/* Calls one of several static functions with the stored long, chosen by index. */
public final class LongArgThunk implements Function0 {

    public final int index;

    /**
     * This is a final primitive, so invoke() always passes the exact value given to the
     * constructor.
     */
    public final long value;

    public LongArgThunk(long j, int i) {
        this.index = i;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        // Example: index 9 calls t6_2.a(value) and index 10 calls t6_2.c(value). These are the
        // long overloads, which Java resolves at compile time from the argument type.
        switch (this.index) {
            case 0:
                return e2_2.c(this.value);
            case 1:
                return e2_2.a(this.value);
            case 2:
                return fh_2.a(this.value);
            case 3:
                return g0_2.a(this.value);
            case 4:
                return hh_2.a(this.value);
            case 5:
                return k2_2.b(this.value);
            case 6:
                return l2_2.a(this.value);
            case 7:
                return p1_2.b(this.value);
            case 8:
                return p6_2.a(this.value);
            case 9:
                return t6_2.a(this.value);
            case 10:
                return t6_2.c(this.value);
            case 11:
                return v4_2.c(this.value);
            case 12:
                return v8_2.a(this.value);
            // Index 13 and anything outside 0 to 12 end here.
            default:
                return w2_2.a(this.value);
        }
    }
}
