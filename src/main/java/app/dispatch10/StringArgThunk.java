/*
 * Binds a string to one of thirty static functions across eighteen imported classes. invoke() runs
 * the one the index names, passing the stored string, and returns its result each time it is
 * called.
 */
package app.dispatch10;

import app.core2.id_2;
import app.core2.jh;
import app.core2.k2_2;
import app.core2.le_2;
import app.core2.lh_2;
import app.core2.n4;
import app.core2.n5_2;
import app.core2.o2_2;
import app.core2.p1_2;
import app.core2.q9_2;
import app.core2.qf_2;
import app.core2.qh_2;
import app.core2.r2_2;
import app.core2.sa_2;
import app.core2.t6_2;
import app.core2.tg_2;
import app.core2.u0_2;
import app.core2.ug_2;

import kotlin.jvm.functions.Function0;

/* Calls one of several static functions with the stored string, chosen by index. */
public final class StringArgThunk implements Function0 {

    /**
     * Stored by reference and passed on as given to whichever function the index selects.
     */
    public final String text;

    public final int index;

    /**
     * The index is the last argument, even though the text field is declared first.
     */
    public StringArgThunk(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 select a case, and any other value runs ug_2.f(text). Eight of the cases,
        // 12 to 19, call different p1_2 functions.
        switch (this.index) {
            case 0:
                return id_2.b(this.text);
            case 1:
                return jh.a(this.text);
            case 2:
                return jh.c(this.text);
            case 3:
                return jh.b(this.text);
            case 4:
                // This k2_2.b takes the string; the long-taking k2_2.b of the same name is reached
                // from LongArgThunk.
                return k2_2.b(this.text);
            case 5:
                return le_2.a(this.text);
            case 6:
                return lh_2.c(this.text);
            case 7:
                return lh_2.a(this.text);
            case 8:
                return lh_2.b(this.text);
            case 9:
                return n4.b(this.text);
            case 10:
                return n5_2.a(this.text);
            case 11:
                return o2_2.a(this.text);
            case 12:
                return p1_2.l(this.text);
            case 13:
                return p1_2.h(this.text);
            case 14:
                return p1_2.p(this.text);
            case 15:
                return p1_2.b(this.text);
            case 16:
                return p1_2.d(this.text);
            case 17:
                return p1_2.j(this.text);
            case 18:
                return p1_2.f(this.text);
            case 19:
                return p1_2.n(this.text);
            case 20:
                return q9_2.b(this.text);
            case 21:
                // This is the only case with a second argument: a fixed string literal sent along
                // with the stored text.
                return qf_2.a(this.text, "43.0.0");
            case 22:
                return qh_2.b(this.text);
            case 23:
                return r2_2.a(this.text);
            case 24:
                return sa_2.a(this.text);
            case 25:
                return t6_2.a(this.text);
            case 26:
                return tg_2.a(this.text);
            case 27:
                return u0_2.a(this.text);
            case 28:
                return ug_2.a(this.text);
            default:
                return ug_2.f(this.text);
        }
    }
}
