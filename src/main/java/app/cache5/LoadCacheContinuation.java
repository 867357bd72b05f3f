/*
 * Keeps a context, file name, Mutex and CacheAccess next to the label and resumed result, and on
 * resume re-enters GlanceStateStore.deleteDataStore with this object as the continuation.
 */
package app.cache5;

import android.content.Context;

// Continuation for GlanceStateStore.deleteDataStore
public final class LoadCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public String fileName;
    public Object result;
    public int label;
    public kotlinx.coroutines.sync.Mutex scope;
    public CacheAccess cacheStore;
    public final GlanceStateStore owner;

    public LoadCacheContinuation(GlanceStateStore owner, kotlin.coroutines.jvm.internal.ContinuationImpl frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label with its lower bits untouched, before re-entry.
        label |= Integer.MIN_VALUE;
        return owner.deleteDataStore(null, null, null, this);
    }
}
