/*
 * Continuation for FlowStage.emit: on resume it records the delivered result, marks the label as
 * resumed and calls emit again with this frame.
 */
package app.cache2;

import app.flow.FlowStage;

public final class EmitContinuation172 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowStage owner;
    public Object result;
    public int label;

    public EmitContinuation172(FlowStage stage, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells emit this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
