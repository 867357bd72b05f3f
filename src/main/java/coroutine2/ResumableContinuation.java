/*
 * Suspension frame that stores the resumed result and then re-enters TrackSupport.resume with
 * itself.
 */
package coroutine2;

import app.continuations.Continuation;
import app.tracks.TrackSupport;

public final class ResumableContinuation extends Continuation {
    public TrackItem flow;
    public Object resultValue;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of state; for example, a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return TrackSupport.resume(null, this);
    }

    public ResumableContinuation(app.continuation.Continuation completion) {
        super(completion);
    }
}
