/*
 * Suspension frame for TrackItem.execute: on resume it records the result, flags its state and
 * calls execute again on its owner with itself.
 */
package coroutine2;

import app.api.ApiRequest;
import app.continuations.Continuation;

public final class StepContinuation extends Continuation {
    public ApiRequest result;
    public Object resultValue;
    public int state;
    public final TrackItem owner;

    public StepContinuation(TrackItem owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the top bit of state; for example, a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
