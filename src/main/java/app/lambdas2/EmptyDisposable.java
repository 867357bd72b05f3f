package app.lambdas2;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable whose dispose() does nothing.
 */
public final class EmptyDisposable implements DisposableEffectResult {
    /**
     * Intentionally does nothing, so callers can dispose unconditionally.
     */
    @Override
    public final void dispose() {
        // no-op
    }
}
