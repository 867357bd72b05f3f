/*
 * Implements d_2 by forwarding cancel to the wrapped r00.a as t(null).
 */
package app.callback;

import kw.d_2;

public final class EmitterDisposable implements d_2 {
    public final r00.a emitter;

    public EmitterDisposable(r00.a coroutine) {
        this.emitter = coroutine;
    }

    @Override
    public final void cancel() {
        this.emitter.t(null);
    }
}
