/*
 * Holds the suspended state of ApiClient.fetchItem, keeping the flow handle and the pending item
 * across a suspension. On resume it stores the result, sets the sign bit of labelFlags, and calls
 * fetchItem again with nulls and this continuation.
 */
package app.feed;

import flow.FlowHandle;

import continuations.Continuation;

public final class FeedItemContinuation extends Continuation {
    public Object value;
    public final ApiClient owner;
    public FlowHandle flow;
    public PendingItem pending;
    public int labelFlags;

    public FeedItemContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.fetchItem(null, null, this);
    }
}
