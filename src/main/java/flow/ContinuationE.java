/*
 * Suspension state for CacheOwner.collect. On resume it records the result, marks label and
 * returns whatever collect returns when re-entered with itself.
 */
package flow;

import app.batch.CacheOwner;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE
extends ContinuationImpl {
    public int label;
    public Object result;
    public Object value;
    public final CacheOwner flow;

    public ContinuationE(CacheOwner flow2Opt, Continuation g) {
        this.flow = flow2Opt;
        super(g);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is added without clearing the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
