/*
 * Holds the step label and resumed result for ReflectionFlowMapper.emit, which is re-entered on
 * resume.
 */
package app.ui.list;

import app.cache2.ReflectionFlowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ReflectionFlowMapper this$0;

    public EmitContinuation(ReflectionFlowMapper mapper, Continuation continuation) {
        this.this$0 = mapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags the resumption before emit runs again with a null value.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
