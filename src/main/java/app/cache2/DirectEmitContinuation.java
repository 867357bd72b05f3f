/*
 * Another resume frame for SwitchingFlowCollector.emit: it saves the resumed value in result, sets
 * the sign bit of state to flag a resume, and calls emit again.
 */
package app.cache2;

import app.actions.SwitchingFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DirectEmitContinuation extends ContinuationImpl {
    public final SwitchingFlowCollector owner;
    public int state;
    public Object result;
    public DirectEmitContinuation(SwitchingFlowCollector o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
