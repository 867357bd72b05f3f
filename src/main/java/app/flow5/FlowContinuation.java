/*
 * Holds the resume state for a suspending call into BellSoundResolver.resolve, and re-enters that
 * function with this same object when the suspended work completes.
 */
package app.flow5;

import app.ui.compose7.BellSoundResolver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, the marker a suspend function checks to tell a resumption of
        // this frame from a fresh call.
        this.label |= 0x80000000;
        return BellSoundResolver.resolve(null, this);
    }
}
