package app.lambdas2;

import app.store.Disposable;

/**
 * Disposable whose dispose() does nothing.
 */
public final class EmptyDisposable implements Disposable {
    /**
     * Intentionally does nothing, so callers can dispose unconditionally.
     */
    @Override
    public final void dispose() {
        // no-op
    }
}
