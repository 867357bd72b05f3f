/*
 * Holds resume state for TrackingService.uploadBatch: when resumed it records the incoming value
 * and calls uploadBatch again with 0L and itself.
 */
package app.clicktracking;

import continuations.Continuation;

import java.util.List;

public final class BatchUploadContinuation extends Continuation {
    /**
     * This class never writes batch, service, delay or flag; only result and label change here.
     */
    public List batch;
    public TrackingService service;
    public Object result;
    public final TrackingService owner;
    public long delay;
    public boolean flag;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits keep whatever
        // value the owner stored in label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadBatch(0L, this);
    }

    public BatchUploadContinuation(TrackingService trackingService, Continuation continuation) {
        super(continuation);
        this.owner = trackingService;
    }
}
