/*
 * Shared function object that ignores its argument and always returns null.
 */
package app.memory;

import kotlin.jvm.functions.Function1;

public final class NoOpInvoker implements Function1 {
    public static final NoOpInvoker INSTANCE = new NoOpInvoker();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return null;
    }
}
