/*
 * Resumption frame for FirstItemFlowCollector.emit: invokeSuspend keeps the resumed result in
 * value, ORs the top bit into state to flag resumption, then re-enters emit with a null argument
 * and this frame.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation10 extends ContinuationImpl {
    public final FirstItemFlowCollector outer;
    public int state;
    public Object value;

    public EmitContinuation10(FirstItemFlowCollector firstItemFlowCollector, Continuation continuation) {
        super(continuation);
        this.outer = firstItemFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
