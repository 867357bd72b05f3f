/*
 * Holds the state of a suspended AnalyticsClient.mergeIdentify call that walks a map. The spec,
 * the map, the iterator and the current element outlive each pause, so a resumed loop continues at
 * the same entry. label keeps the step to resume at, and result the value delivered on resume.
 */
package app.coroutine3;

import java.util.Iterator;
import java.util.Map;

import app.rx.completable.AnalyticsClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import segment.SegmentSpec;

public final class LoadContinuation extends ContinuationImpl {
    public AnalyticsClient savedClient;
    public SegmentSpec spec;
    public Map map;
    public Iterator iterator;
    public Object current;
    public Object result;
    public int label;
    public final AnalyticsClient owner;

    public LoadContinuation(AnalyticsClient analyticsClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = analyticsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters mergeIdentify with this frame rather than starting a new call.
        return this.owner.mergeIdentify(this);
    }
}
