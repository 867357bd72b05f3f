/*
 * Resumption object whose invokeSuspend stores the resumed value, sets the sign bit of label and
 * calls back into GlanceStateStore.updateState, passing null for its first four arguments and this
 * object last.
 */
package app.cache5;

// Continuation for GlanceStateStore.updateState
public final class CollectCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlin.coroutines.Continuation flow;
    public final GlanceStateStore owner;

    public CollectCacheContinuation(GlanceStateStore owner, kotlin.coroutines.jvm.internal.ContinuationImpl frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.updateState(null, null, null, null, this);
    }
}
