/*
 * One of several resume frames for SwitchingFlowCollector.emit; it keeps the result and state
 * label between suspensions and re-enters emit with a null value and this frame.
 */
package app.cache2;

import app.actions.SwitchingFlowCollector;

public final class EmitContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SwitchingFlowCollector owner;
    public Object result;
    public int label;

    public EmitContinuationA(SwitchingFlowCollector switchingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE marks a resume while keeping the saved step bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
