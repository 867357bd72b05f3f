/*
 * Continuation that lets a suspended SwitchingFlowCollector.emit pick up again: it saves the
 * incoming result, marks the label as resumed and re-enters emit with null and this frame.
 */
package app.cache2;

import app.actions.SwitchingFlowCollector;

public final class EmitContinuationP3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SwitchingFlowCollector owner;
    public Object result;
    public int label;

    public EmitContinuationP3(SwitchingFlowCollector switchingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adding the flag with OR leaves the saved step untouched.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
