/*
 * Suspension state with no owning object. Resuming stores the result in value, marks label and
 * calls the static FlowBuilder.collectSafely with null arguments and itself.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD
extends ContinuationImpl {
    public int label;
    public Object state;
    public Object value;

    public ContinuationD(Continuation g) {
        super(g);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // The OR with Integer.MIN_VALUE turns label 3 into Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        FlowBuilder.collectSafely(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
