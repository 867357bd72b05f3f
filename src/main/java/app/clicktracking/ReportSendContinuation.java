/*
 * Holds resume state for the static TrackingService.sendReport, re-entering it with the owner, a
 * null second argument and itself.
 */
package app.clicktracking;

import continuations.Continuation;

public final class ReportSendContinuation extends Continuation {
    /**
     * The service field is not written in this class.
     */
    public TrackingService service;
    public Object result;
    public final TrackingService owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; the lower bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return TrackingService.sendReport(this.owner, null, this);
    }

    public ReportSendContinuation(TrackingService trackingService, Continuation continuation) {
        super(continuation);
        this.owner = trackingService;
    }
}
