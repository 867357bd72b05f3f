/*
 * Saves the value a suspended call resumes with, marks its label, and re-enters
 * GlanceStateStore.getState with this object as the continuation.
 */
package app.cache5;

// Continuation for GlanceStateStore.getState
public final class ClearCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final GlanceStateStore owner;

    public ClearCacheContinuation(GlanceStateStore owner, kotlin.coroutines.jvm.internal.ContinuationImpl frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower label bits intact.
        label |= Integer.MIN_VALUE;
        return owner.getState(null, null, null, this);
    }
}
