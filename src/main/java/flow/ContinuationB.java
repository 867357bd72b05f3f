/*
 * Suspension state for DefinitionLambda.emit. Resuming stores the result, marks label and
 * re-enters emit, returning whatever emit returns.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB
extends ContinuationImpl {
    public int label;
    public Object result;
    public final DefinitionLambda this$0;

    public ContinuationB(DefinitionLambda flow2, Continuation g) {
        this.this$0 = flow2;
        super(g);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is set and the low bits are kept, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
