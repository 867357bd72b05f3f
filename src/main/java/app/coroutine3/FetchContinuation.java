/*
 * Holds the state of a suspended AnalyticsClient.uploadEvents call. label keeps the step to resume
 * at, result the value delivered on resume, and savedClient a client kept across the pause.
 */
package app.coroutine3;

import app.rx.completable.AnalyticsClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AnalyticsClient savedClient;
    public Object result;
    public int label;
    public final AnalyticsClient owner;

    public FetchContinuation(AnalyticsClient analyticsClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = analyticsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters uploadEvents with this frame, so the call continues from the step stored in
        // label.
        return this.owner.uploadEvents(this);
    }
}
