/*
 * Continuation for RemoteDataSource.fetchItems: when resumed, it stores the incoming value and
 * calls fetchItems again with itself as the continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteDataSource dataSource;

    public CourseFlagContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the sign bit of the label before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // On re-entry, only this continuation carries state; the other three arguments are passed
        // as null, null and false.
        return this.dataSource.fetchItems(null, null, false, this);
    }
}
