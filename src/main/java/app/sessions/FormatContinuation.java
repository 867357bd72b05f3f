/*
 * Resumption frame for DurationFormatter.format. invokeSuspend stores the resumed value in result,
 * sets the sign bit of resultState while keeping its lower bits, and re-enters format with this
 * frame.
 */
package app.sessions;

import coroutines.internal.Continuation;

public final class FormatContinuation extends Continuation {

    public Object result;

    public int resultState;

    public final DurationFormatter owner;

    public FormatContinuation(DurationFormatter durationFormatter, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = durationFormatter;
    }

    @Override // coroutines.internal.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.format(this);
    }
}
