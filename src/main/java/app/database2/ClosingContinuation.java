/*
 * Keeps the state of the suspending DefinitionLambda.close across suspension: the database, the
 * probe, the resume label and the last result.
 */
package app.database2;

import app.functions2.DatabaseProbeCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClosingContinuation extends ContinuationImpl {
    public RoomDatabase database;
    public DatabaseProbeCoroutine probe;
    public Object result;
    public int label;

    public ClosingContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters close with null for its first two arguments and returns its result unchanged.
        return DefinitionLambda.close(null, null, this);
    }
}
