/*
 * Resumption frame for KeyedFlowFilter.emit: invokeSuspend keeps the resumed result in value, ORs
 * the top bit into state to flag resumption, then re-enters emit with a null argument and this
 * frame.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation33 extends ContinuationImpl {
    public final KeyedFlowFilter outer;
    public int state;
    public Object value;

    public EmitContinuation33(KeyedFlowFilter keyedFlowFilter, Continuation continuation) {
        super(continuation);
        this.outer = keyedFlowFilter;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
