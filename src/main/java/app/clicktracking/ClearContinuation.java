/*
 * Holds resume state for TrackingService.clear and re-enters clear(0L, this) on the owner when
 * resumed.
 */
package app.clicktracking;

import continuations.Continuation;

public final class ClearContinuation extends Continuation {
    public Object result;
    public final TrackingService owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clear(0L, this);
    }

    public ClearContinuation(TrackingService trackingService, Continuation continuation) {
        super(continuation);
        this.owner = trackingService;
    }
}
