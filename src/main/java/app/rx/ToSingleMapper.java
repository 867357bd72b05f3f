/*
 * Stateless singleton mapper that casts its input to y_2 and wraps it in a new
 * app.rx.completable.w_2 built with 11; an input of another type fails with ClassCastException.
 */
package app.rx;

import fw.y_2;
import app.rx.completable.w_2;

public enum ToSingleMapper implements kw.m {
    INSTANCE;

    ToSingleMapper() {
    }

    @Override
    public final Object apply(Object object) {
        return new w_2(11, (y_2)object);
    }
}
