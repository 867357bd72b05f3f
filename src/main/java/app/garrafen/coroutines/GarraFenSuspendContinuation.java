/*
 * Continuation that resumes RawSourceChannel.awaitAvailable using state kept in its fields.
 */
package app.garrafen.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GarraFenSuspendContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final RawSourceChannel owner;

    public GarraFenSuspendContinuation(RawSourceChannel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption, so awaitAvailable continues from its
        // saved state rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitAvailable(0, this);
    }
}
