/*
 * Satisfies DisposableEffectResult with a dispose method whose body is empty.
 */
package app.compose;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
