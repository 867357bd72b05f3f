/*
 * Holds resume state for TrackingService.retry; on resume it saves the value and calls retry(0L,
 * this) on the owner.
 */
package app.clicktracking;

import continuations.Continuation;

public final class RetryContinuation extends Continuation {
    /**
     * The service and delay fields are never set here; only result and label change in this class.
     */
    public TrackingService service;
    public long delay;
    public Object result;
    public final TrackingService owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(0L, this);
    }

    public RetryContinuation(TrackingService trackingService, Continuation continuation) {
        super(continuation);
        this.owner = trackingService;
    }
}
