package app.coroutines4;

import app.coroutines.Continuation;

/**
 * Holds the suspend state of fetchPriroRio between resumptions.
 */
public final class SecondStepContinuation extends Continuation {
    public Object result;
    public int label;
    public final HomeRepository owner;

    public SecondStepContinuation(HomeRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Setting the sign bit marks a resumed call, so fetchPriroRio reuses this continuation
        // instead of making a new one.
        label |= Integer.MIN_VALUE;
        return HomeRepository.fetchPriroRio(owner, this);
    }
}
