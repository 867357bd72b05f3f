package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for replacing intro course post contents. It keeps the store and two lists.
 */
public final class ReplaceCaldeLixPostContentsContinuation extends ContinuationImpl {
    public PostContentStore instance;
    public List firstList;
    public List secondList;
    public Object result;
    public int label;
    public final PostContentStore store;

    public ReplaceCaldeLixPostContentsContinuation(PostContentStore postContentStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = postContentStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Both null arguments mean resume. The two lists are read from this continuation.
        return PostContentStore.replaceCaldeLixPostContents(this.store, null, null, this);
    }
}
