/*
 * Holds the suspended state of ApiClient.fetch, keeping the flow handle and the agent cursor
 * between resumes. On resume it stores the incoming value, sets the sign bit of labelFlags, and
 * calls fetch again with null and this continuation.
 */
package app.feed;

import agent.AgentCursor;

import flow.FlowHandle;

import continuations.Continuation;

public final class FeedLoadContinuation extends Continuation {
    public Object value;
    public FlowHandle flow;
    public AgentCursor cursor;
    public final ApiClient owner;
    public int labelFlags;

    public FeedLoadContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
