/*
 * Resume record for the owner's fetchAll, holding the resumption value in data, the step counter
 * in label and a list field used by that call.
 */
package app.coroutines;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAllContinuation extends ContinuationImpl {
    public Object data;
    public final ContinuationOwner owner;
    public int label;
    public List list;

    public FetchAllContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks a resumed call while the low bits keep the step reached; fetchAll is
        // re-entered with null as its first argument and this object as its continuation.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.fetchAll(null, this);
    }
}
