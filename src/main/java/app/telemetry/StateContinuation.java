/*
 * Resumes a suspended DurationOptionsState.process call. invokeSuspend stores the delivered result
 * and sets the sign bit of label. It then calls process again with the owner, a zero long and this
 * same object. The public spilled fields and label are slots that process can read and write
 * between calls.
 */
package app.telemetry;

import continuation.Continuation;

public final class StateContinuation extends Continuation {
    public DurationOptionsState spilledState;
    public Object spilledValue;
    public long spilledFirstLong;
    public long spilledSecondLong;
    public int label;

    public Object result;
    public final DurationOptionsState owner;

    public StateContinuation(DurationOptionsState durationOptionsState, Continuation continuation) {
        super(continuation);
        this.owner = durationOptionsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label, which hold
        // the step number, stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return DurationOptionsState.process(this.owner, 0L, this);
    }
}
