/*
 * Keeps the resume state for a suspending CallFactoryNetworkClient.execute call. On resume it
 * stores the result, flags the label and re-enters execute with this frame; state and store are
 * not touched here.
 */
package app.flow5;

import app.dispatch2.CallFactory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object state;
    public CallFactory store;

    public StoreFlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this as a resumption, so execute continues from the saved label and
        // does not start over.
        this.label |= 0x80000000;
        return CallFactoryNetworkClient.execute(null, null, null, this);
    }
}
