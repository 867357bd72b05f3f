/*
 * Suspension frame for DurationFormatter.joinString that keeps a CacheOwner and the StringBuilder
 * being filled. invokeSuspend saves the resumed value, sets the top bit of label and re-enters
 * joinString with this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class JoinStringContinuation extends ContinuationImpl {
    public CacheOwner L$0;
    public StringBuilder L$1;
    public Object result;
    public int label;

    public JoinStringContinuation(Continuation context) {
        super(context);
    }

    @Override
    public final Object invokeSuspend(Object ex) {
        this.result = ex;
        this.label |= Integer.MIN_VALUE;
        return DurationFormatter.joinString(null, null, this);
    }
}
