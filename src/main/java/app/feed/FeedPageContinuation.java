/*
 * Holds the suspended state of ApiClient.fetchPage. It keeps the flow, cursor, request config,
 * item iterator, pending item, page sink, transform, previous value, caught error and page data,
 * so a resume can continue where fetchPage stopped. On resume it stores the value, sets the sign
 * bit of labelFlags, and calls fetchPage again with nulls and this continuation.
 */
package app.feed;

import agent.AgentCursor;

import flow.FlowHandle;

import runtime.PageData;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import paging.PageSink;

import net.request.RequestConfig;

import continuations.Continuation;

public final class FeedPageContinuation extends Continuation {
    public Object value;
    public FlowHandle flow;
    public AgentCursor cursor;
    public RequestConfig source;
    /**
     * The iterator keeps its position across suspensions, so it must not be reset between resumes
     * or items would be processed again.
     */
    public Iterator iterator;
    public PendingItem pending;
    public PageSink sink;
    public final ApiClient owner;
    public Function2 transform;
    public Object previous;
    public Throwable error;
    public PageData page;
    public int labelFlags;

    public FeedPageContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.fetchPage(null, null, this);
    }
}
