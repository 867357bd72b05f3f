/*
 * Coroutine context element registered under the key it is given and tagged with an index. When
 * handleException is called, it reads that index and returns; the error passed in is neither
 * rethrown nor recorded here.
 */
package content;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.view.InsetsHostView;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements InsetsHostView {
    public final int index;

    public ExceptionHandler(CoroutineContext.Key key, int index) {
        super(key);
        this.index = index;
    }

    private final void handleFirst(CoroutineContext coroutineContext, Throwable error) {
    }

    private final void handleSecond(CoroutineContext coroutineContext, Throwable error) {
    }

    private final void handleThird(CoroutineContext coroutineContext, Throwable error) {
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable error) {
        int index = this.index;
    }
}
