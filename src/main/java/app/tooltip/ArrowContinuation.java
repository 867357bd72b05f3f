/*
 * Resumes a suspended TagAdapter.resumeArrow call. invokeSuspend stores the delivered result and
 * sets the sign bit of label. It then re-enters resumeArrow with this same object. The spilled
 * adapter and target fields are public slots that resumeArrow can use between calls.
 */
package app.tooltip;

import app.fragment.TagAdapter;

import continuation.Continuation;
import app.render.ViewTarget;
import suspend.SuspendException;

public final class ArrowContinuation extends Continuation {
    public TagAdapter spilledAdapter;
    public ViewTarget spilledTarget;
    public Object result;
    public int label;
    public final TagAdapter owner;

    public ArrowContinuation(TagAdapter tooltipView, Continuation continuation) {
        super(continuation);
        this.owner = tooltipView;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SuspendException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeArrow(this);
    }
}
