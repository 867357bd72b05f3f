/*
 * Keeps the state of EmptyResult.awaitLock across suspension, holding the block, the table ids,
 * the resume label and the last result.
 */
package app.database2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class TableLockContinuation extends ContinuationImpl {
    public Function0 block;
    public final EmptyResult this$0;
    public int label;
    public Object result;
    public int[] tableIds;

    public TableLockContinuation(EmptyResult emptyResult, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters awaitLock with null for its three leading arguments and returns what it
        // returns.
        return this.this$0.awaitLock(null, null, null, this);
    }
}
