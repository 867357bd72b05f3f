/*
 * Collector whose every emit throws the Throwable given at construction, unchanged and unwrapped.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector
implements FlowCollector {
    public final Throwable cause;

    public ThrowingCollector(Throwable throwable) {
        this.cause = throwable;
    }

    @Override
    public final Object emit(Object object, Continuation g) {
        throw ThrowingCollector.<RuntimeException>rethrow(this.cause);
    }

    // Throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked exceptions pass through as they are. A
        // null cause gives NullPointerException.
        throw (T) thrown;
    }
}
