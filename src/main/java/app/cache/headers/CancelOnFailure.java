/*
 * Adapts cancellation to a one-argument Kotlin function: invoking it with any cause cancels the
 * call given at construction and returns Unit.
 */
package app.cache.headers;

import e20.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnFailure implements Function1 {
    public final int mode;
    public final n_2 call;

    public CancelOnFailure(n_2 call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cause argument is never read, and both branches run the same cancel.
        switch (mode) {
            case 0:
                call.cancel();
                return Unit.INSTANCE;
            default:
                call.cancel();
                return Unit.INSTANCE;
        }
    }
}
