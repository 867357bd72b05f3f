/*
 * Continuation for ApolloQueryHandler.fetchMappedResponse: it keeps the value it is resumed with
 * and re-invokes that function, passing itself.
 */
package app.network.apollo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApolloQueryHandler queryHandler;

    public SeriesContinuation(ApolloQueryHandler apolloQueryHandler, Continuation continuation) {
        super(continuation);
        this.queryHandler = apolloQueryHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the sign bit of the label before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Handing back this same object carries the stored label and result into the next step of
        // fetchMappedResponse.
        return this.queryHandler.fetchMappedResponse(this);
    }
}
