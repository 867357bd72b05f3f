/*
 * Resumes a suspended visibility update: invokeSuspend stores the resumed value, sets the top bit
 * of label, and calls updateVisibility on owner again, passing this continuation.
 */
package app.actions;

import app.di5.HitsData;

public final class VisibilityContinuation extends suspending.Continuation {
    public final HitsData owner;
    public Object result;
    public int label;
    public HitsData state;

    public VisibilityContinuation(HitsData hitsData, suspending.Continuation continuation) {
        super(continuation);
        this.owner = hitsData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateVisibility(this);
    }
}
