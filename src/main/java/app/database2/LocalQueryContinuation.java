/*
 * Keeps the state of ProgramAdapter.collect across suspension, holding the table ids, the resume
 * label and the last delivered result.
 */
package app.database2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalQueryContinuation extends ContinuationImpl {
    public final ProgramAdapter this$0;
    public int[] tableIds;
    public int label;
    public Object result;

    public LocalQueryContinuation(ProgramAdapter programAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = programAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with a null first argument and returns its result, which may be the
        // suspension marker.
        return this.this$0.collect(null, this);
    }
}
