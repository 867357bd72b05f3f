/*
 * Holds the state of PlaybackHistoryFlow.emit across a suspension: a saved collector, an int, the
 * step label and the resumed result.
 */
package app.net.stream;

import app.navigation3.PlaybackHistoryFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public int I$0;
    public int label;
    public Object result;
    public final PlaybackHistoryFlow this$0;

    public CollectContinuation(PlaybackHistoryFlow flow, Continuation continuation) {
        this.this$0 = flow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in label marks a resumption; emit is then re-entered with a null
        // value and this continuation.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
