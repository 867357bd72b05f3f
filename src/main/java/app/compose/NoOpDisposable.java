package app.compose;

import app.store.Disposable;

/**
 * Disposable for cases that have nothing to release; dispose does nothing.
 */
public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
