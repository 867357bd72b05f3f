/*
 * Holds resume state for TrackingService.flushSession, re-entering it with a null first argument
 * and this continuation after recording the resumed value.
 */
package app.clicktracking;

import continuations.Continuation;

import analytics6.SegmentSpec;

public final class SessionFlushContinuation extends Continuation {
    public TrackingService service;
    /**
     * The fields pending, service and timestamp are not written in this class.
     */
    public SegmentSpec pending;
    public Object result;
    public final TrackingService owner;
    public long timestamp;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.flushSession(null, this);
    }

    public SessionFlushContinuation(TrackingService trackingService, Continuation continuation) {
        super(continuation);
        this.owner = trackingService;
    }
}
