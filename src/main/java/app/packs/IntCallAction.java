/*
 * Binds a one-argument callback to a fixed int, so a no-argument call passes the boxed value to
 * the callback and returns Unit. The callback's own result is dropped.
 */
package app.packs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public IntCallAction(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind passes the stored value to the callback.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
