/*
 * Continuation frame for CollectionItem.download; collection and response carry state between
 * calls, and invokeSuspend re-enters download with this same frame.
 */
package app.sync.task;

import coroutines.ContinuationFrame;
import taskapi.DownloadResponse;

public final class DownloadContinuation extends ContinuationFrame {
    public CollectionItem collection;
    public DownloadResponse response;
    public int label;
    public Object result;
    public final CollectionItem owner;

    public DownloadContinuation(CollectionItem owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.download(this);
    }
}
