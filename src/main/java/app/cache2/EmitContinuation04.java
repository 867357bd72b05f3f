/*
 * Resumption frame for SwitchingFlowCollector.emit: invokeSuspend keeps the resumed result in
 * value, ORs the top bit into state to mark the frame as resumed, then re-enters emit with a null
 * argument and this frame.
 */
package app.cache2;

import app.actions.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation04 extends ContinuationImpl {
    public final SwitchingFlowCollector outer;
    public int state;
    public Object value;

    public EmitContinuation04(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.outer = switchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
