/*
 * Resumption frame for ComposerHolder.resume. invokeSuspend keeps the resumed value in result,
 * sets the sign bit of resultState, and re-enters resume with a null first argument and this
 * frame.
 */
package app.sessions;

import coroutines.internal.Continuation;

public final class ResumeContinuation extends Continuation {

    public Object result;

    public int resultState;

    public final ComposerHolder owner;

    public ResumeContinuation(ComposerHolder composerHolder, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = composerHolder;
    }

    @Override // coroutines.internal.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
