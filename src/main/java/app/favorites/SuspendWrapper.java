/*
 * Resumption object for ScrollableContent.animateScroll: each resume stores the result, marks
 * label and re-enters animateScroll with itself as the continuation, so that call picks up its
 * saved state.
 */
package app.favorites;

import app.tasks.Resumable;
import app.tasks.ResumableStep;

public final class SuspendWrapper extends ResumableStep {
    public ListAdapter continuation;
    public boolean resumed;
    public Object result;
    public int label;

    public SuspendWrapper(Resumable resumable) {
        super(resumable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return ScrollableContent.animateScroll(null, 0.0f, 0.0f, 0.0f, false, 0L, null, this);
    }
}
