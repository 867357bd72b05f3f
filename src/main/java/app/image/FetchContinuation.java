/*
 * Suspension frame for ComposerHolder.fetch. Once resumed, it stores the result, sets the
 * resumption bit in label and calls fetch(null, this) on the holder it was built with.
 */
package app.image;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ComposerHolder holder;

    public FetchContinuation(ComposerHolder composerHolder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = composerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.holder.fetch(null, this);
    }
}
