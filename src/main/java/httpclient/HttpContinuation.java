/*
 * Holds the suspension state for HttpCallExecutor.execute, keeping the job, the last result and
 * the label between suspensions. On resume it calls execute again, passing itself.
 */
package httpclient;

public final class HttpContinuation extends coroutine.Continuation {

    public app.sort.SortJob job;
    public Object result;
    public int label;
    public final HttpCallExecutor owner;

    public HttpContinuation( HttpCallExecutor owner, coroutine.Continuation completion ) {
        super( completion );
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        // The result is stored on this object before re-entering execute, which receives only the
        // owner, null and this continuation.
        this.result = result;
        // mark the state machine as resumed through this continuation
        label |= Integer.MIN_VALUE;
        return HttpCallExecutor.execute( owner, null, this );
    }

}
