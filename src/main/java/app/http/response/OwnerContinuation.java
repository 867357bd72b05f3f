/*
 * Continuation for ResponseOwner.execute: it keeps a result and a step label, and on resume calls
 * execute on the same owner with a null first argument and itself.
 */
package app.http.response;

import statements.ResponseOwner;

import continuations.Continuation;

public final class OwnerContinuation extends Continuation {
    public Object result;
    public int label;
    public final ResponseOwner owner;

    public OwnerContinuation(ResponseOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
