/*
 * Captures a Class and a g8_2 instance so that invoke() can pass both to a static g8_2 call.
 * Selector 0 uses g8_2.a, and every other value uses g8_2.b; the result is returned unchanged.
 */
package app.dispatch10;

import app.core2.g8_2;

import kotlin.jvm.functions.Function0;

public final class ClassHelperDispatch
implements Function0 {
    public final int selector;
    public final Class type;
    public final g8_2 helper;

    public ClassHelperDispatch(Class clazz, g8_2 helper, int n) {
        this.selector = n;
        this.type = clazz;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return g8_2.b(this.type, this.helper);
            }
            case 0: 
        }
        return g8_2.a(this.type, this.helper);
    }
}
