/*
 * Captures a Class and an arbitrary Object and, when invoke() runs, hands both to a static g8_2
 * call. It uses g8_2.a when the selector is 0 and g8_2.b for any other selector.
 */
package app.dispatch10;

import app.core2.g8_2;

import kotlin.jvm.functions.Function0;

public final class ClassValueDispatch
implements Function0 {
    public final int selector;
    public final Class type;
    public final Object value;

    public ClassValueDispatch(Class clazz, Object value, int n) {
        this.selector = n;
        this.type = clazz;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return g8_2.b(this.type, this.value);
            }
            case 0: 
        }
        return g8_2.a(this.type, this.value);
    }
}
