/*
 * Callback that resumes its stored continuation with Unit and then returns Unit, whatever value it
 * is given. Both mode branches run the same steps.
 */
package app.cache.koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionScreen implements Function1 {

    public final int mode;

    public final r00.k_2 continuation;

    public CompletionScreen(r00.k_2 continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException for a non-Throwable argument, while null
                // passes through.
                Throwable th = (Throwable) obj;
                this.continuation.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                this.continuation.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
