/*
 * Keeps the state of the static EmptyResult.fetchTableNames across suspension. It has fields for
 * an executor, a table name array, an index, a count and a current table name, which the function
 * can keep here between suspension points.
 */
package app.database2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserverRemovalContinuation extends ContinuationImpl {
    public TransactionExecutor executor;
    public int index;
    public final EmptyResult this$0;
    public String[] tableNames;
    public int count;
    public int label;
    public String tableName;
    public Object result;

    public ObserverRemovalContinuation(EmptyResult emptyResult, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Resumes with null and 0 as the second and third arguments and returns the result
        // unchanged.
        return EmptyResult.fetchTableNames(this.this$0, null, 0, this);
    }
}
