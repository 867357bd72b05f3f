/*
 * Suspension frame for FlowListOperator.collectOperators that also keeps a ContentDataModel across
 * the suspension. On resume it stores the value, sets the sign bit of state and calls
 * collectOperators again.
 */
package app.cache2;

import app.content2.ContentDataModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedSuspendContinuation extends ContinuationImpl {
    public final FlowListOperator owner;
    public int state;
    public Object result;
    public ContentDataModel model;
    public KeyedSuspendContinuation(FlowListOperator o, ContinuationImpl c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return FlowListOperator.collectOperators(owner, null, this); }
}
