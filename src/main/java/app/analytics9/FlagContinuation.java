/*
 * Holds the suspended state of a PresentationUtils.resolve call, namely the last result, a label
 * and a ViewTarget. On resume it re-enters resolve, passing itself as the continuation.
 */
package app.analytics9;

import presentation.PresentationUtils;
import app.render.ViewTarget;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ViewTarget target;

    public FlagContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so the re-entered call can tell a resumption from a fresh
        // start.
        this.label |= 0x80000000;
        return PresentationUtils.resolve(null, null, this);
    }
}
