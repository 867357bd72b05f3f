/*
 * Resumes a suspended TagAdapter.resumeFrame call. invokeSuspend stores the delivered result, sets
 * the sign bit of label, and re-enters resumeFrame with this same object. spilledAdapter is a
 * public slot that resumeFrame can use between calls.
 */
package app.tooltip;

import app.fragment.TagAdapter;

import continuation.Continuation;
import suspend.SuspendException;

public final class FrameContinuation extends Continuation {
    public TagAdapter spilledAdapter;
    public Object result;
    public int label;
    public final TagAdapter owner;

    public FrameContinuation(TagAdapter tooltipView, Continuation continuation) {
        super(continuation);
        this.owner = tooltipView;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SuspendException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeFrame(this);
    }
}
