/*
 * Continuation that carries the result and label of HomeRepository.fetchRemoteHome between
 * suspensions and restarts that method when resumed.
 */
package app.coroutines4;

import app.coroutines.Continuation;

public final class ThirdStepContinuation extends Continuation {
    public Object result;
    public int label;
    public final HomeRepository owner;

    public ThirdStepContinuation(HomeRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Sets the sign bit of label to flag the call below as a resumption.
        label |= Integer.MIN_VALUE;
        return HomeRepository.fetchRemoteHome(owner, this);
    }
}
