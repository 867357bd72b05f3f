/*
 * Resumption frame for MappingCollector2.emit: invokeSuspend keeps the resumed result in value,
 * ORs the top bit into state to flag resumption, then re-enters emit with a null argument and this
 * frame.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation14 extends ContinuationImpl {
    public final MappingCollector2 outer;
    public int state;
    public Object value;

    public EmitContinuation14(MappingCollector2 mappingCollector2, Continuation continuation) {
        super(continuation);
        this.outer = mappingCollector2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
