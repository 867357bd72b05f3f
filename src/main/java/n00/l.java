/*
 * Abstract base declaring two operations: one takes an object and an lx.a continuation, the other
 * an iterator with a v0_2 context.
 */
package n00;

import java.util.Iterator;

import app.view2.v0_2;

public abstract class l {
    public l() {
    }

    public abstract void a(final Object op, final lx.a continuation);

    public abstract Object c(final Iterator iterator, final v0_2 context);

    /**
     * The int argument is ignored; both constructors do nothing.
     */
    public l(int i) {
    }
}
