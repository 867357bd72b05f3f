/*
 * Carries input, key, a Serializable value and a Mutex between resumptions; invokeSuspend records
 * the resumed result, sets the sign bit of label and calls GlanceStateStore.getDataStore with
 * three nulls and this object.
 */
package app.cache5;

import java.io.Serializable;

// Continuation for GlanceStateStore.getDataStore
public final class StoreCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public Object key;
    public Object result;
    public int label;
    public Serializable value;
    public kotlinx.coroutines.sync.Mutex scope;
    public final GlanceStateStore owner;

    public StoreCacheContinuation(GlanceStateStore owner, kotlin.coroutines.jvm.internal.ContinuationImpl frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getDataStore(null, null, null, this);
    }
}
