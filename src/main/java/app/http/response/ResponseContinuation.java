/*
 * Continuation for ResponseOwner.fetchResponse: on resume it records the result, marks the label
 * and calls fetchResponse again with itself. The count, index, context and response fields are
 * public and never set here, so any values they hold come from code that uses this object.
 */
package app.http.response;

import coroutine2.TrackItem;

import statements.ResponseOwner;

import continuations.Continuation;

public final class ResponseContinuation extends Continuation {
    public int count;
    public int index;
    public TrackItem context;
    public int label;
    public HttpResponseBase response;
    public Object result;
    public final ResponseOwner owner;

    public ResponseContinuation(ResponseOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Whatever fetchResponse throws reaches the caller, since nothing here catches it.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws Throwable {
        this.result = obj;
        // flag the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchResponse(this);
    }
}
