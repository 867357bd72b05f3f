/*
 * Holds resume state for SearchRepository.searchAllPages, including request and source slots, and
 * re-enters that method when resumed.
 */
package app.contentsearch;

import app.clients.SearchClient;

import app.model5.SearchSource;

import coroutine.ContinuationBase;

public final class SyncContinuation extends ContinuationBase {

    /**
     * This class never reads or writes request and source itself; they are public slots carried
     * with the continuation for the repository method.
     */
    public SearchClient request;
    public SearchSource source;
    public Object result;
    public int label;
    public final SearchRepository this$0;

    public SyncContinuation(SearchRepository searchRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this object as resumed, the Kotlin coroutine convention for
        // distinguishing a resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchAllPages(null, this);
    }
}
