/*
 * Lifecycle observer that resumes a waiting coroutine with Unit once the observed owner reaches
 * the started state.
 */
package app.memory;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import base.Outcome;
import base.OutcomeCompanion;

import coroutines.CancellableContinuation;

public final class LifecycleResumer implements DefaultLifecycleObserver {
    /**
     * kind is stored, but onStart behaves the same for every value.
     */
    public final int kind;

    public final CancellableContinuation continuation;

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
        }
        OutcomeCompanion _result = Outcome.Companion;
        // Resuming with Unit tells the waiting coroutine that the start event arrived; the
        // lifecycleOwner argument is never examined.
        this.continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    public LifecycleResumer(CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }
}
