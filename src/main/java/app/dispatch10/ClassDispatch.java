/*
 * Defers a static g8_2 call on a Class until invoke() runs. Selector 0 calls g8_2.b and 1 calls
 * g8_2.c. Any other value, for example 2 or -1, calls g8_2.d.
 */
package app.dispatch10;

import app.core2.g8_2;

import kotlin.jvm.functions.Function0;

public final class ClassDispatch
implements Function0 {
    public final int selector;
    public final Class type;

    public ClassDispatch(int n, Class clazz) {
        this.selector = n;
        this.type = clazz;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return g8_2.d(this.type);
            }
            case 1: {
                return g8_2.c(this.type);
            }
            case 0: 
        }
        return g8_2.b(this.type);
    }
}
