/*
 * Continuation for the suspend function fetchMappedResponse on RemoteDataSource: it stores the
 * value it is resumed with and calls that function again, passing itself.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteDataSource dataSource;

    public CourseContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the sign bit of the label before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Passing this same object back keeps the stored label and result across each resumption.
        return this.dataSource.fetchMappedResponse(this);
    }
}
