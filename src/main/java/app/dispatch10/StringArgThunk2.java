/*
 * Binds a string to one of thirty static functions across nine imported classes. On each invoke()
 * it calls the one the index names with that string and returns the result.
 */
package app.dispatch10;

import app.core2.ed_2;
import app.core2.g0_2;
import app.core2.ge_2;
import app.core2.h7;
import app.core2.h8_2;
import app.core2.hh_2;
import app.core2.i3_2;
import app.core2.i4_2;
import app.core2.i8_2;

import kotlin.jvm.functions.Function0;

/* Calls one of several static functions with the stored string, chosen by index. */
public final class StringArgThunk2 implements Function0 {

    public final String text;

    /**
     * Fixed at construction. Values 0 to 28 select a case, and every other value, negatives
     * included, runs i8_2.a(text).
     */
    public final int index;

    public StringArgThunk2(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Thirteen cases, 16 to 28, go to i4_2, and six, 1 to 6, go to g0_2. The method letters do
        // not follow the index order; for example, index 13 runs hh_2.b and index 14 runs hh_2.a.
        switch (this.index) {
            case 0:
                return ed_2.b(this.text);
            case 1:
                return g0_2.b(this.text);
            case 2:
                return g0_2.c(this.text);
            case 3:
                return g0_2.e(this.text);
            case 4:
                return g0_2.g(this.text);
            case 5:
                return g0_2.h(this.text);
            case 6:
                return g0_2.d(this.text);
            case 7:
                return ge_2.a(this.text);
            case 8:
                return ge_2.b(this.text);
            case 9:
                return ge_2.c(this.text);
            case 10:
                return h7.a(this.text);
            case 11:
                return h7.b(this.text);
            case 12:
                return h8_2.a(this.text);
            case 13:
                return hh_2.b(this.text);
            case 14:
                return hh_2.a(this.text);
            case 15:
                return i3_2.a(this.text);
            case 16:
                return i4_2.o(this.text);
            case 17:
                return i4_2.p(this.text);
            case 18:
                return i4_2.j(this.text);
            case 19:
                return i4_2.c(this.text);
            case 20:
                return i4_2.g(this.text);
            case 21:
                return i4_2.h(this.text);
            case 22:
                return i4_2.d(this.text);
            case 23:
                return i4_2.k(this.text);
            case 24:
                return i4_2.n(this.text);
            case 25:
                return i4_2.e(this.text);
            case 26:
                // Like case 21 of StringArgThunk, this passes the same fixed string literal as a
                // second argument.
                return i4_2.a(this.text, "43.0.0");
            case 27:
                return i4_2.l(this.text);
            case 28:
                return i4_2.m(this.text);
            default:
                // Reached for index 29 and above, or below 0.
                return i8_2.a(this.text);
        }
    }
}
