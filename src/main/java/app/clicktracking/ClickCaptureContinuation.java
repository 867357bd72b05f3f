/*
 * Holds resume state for the static ClickTracker.capture, re-entering it with the owning tracker,
 * a null second argument and this continuation.
 */
package app.clicktracking;

import continuations.Continuation;

import identity.IdentityConfiguration;

public final class ClickCaptureContinuation extends Continuation {
    /**
     * This class never writes lastOwner or pending; only result and label are set here.
     */
    public ClickTracker lastOwner;
    public IdentityConfiguration pending;
    public Object result;
    public final ClickTracker owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set; the lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return ClickTracker.capture(this.owner, null, this);
    }

    public ClickCaptureContinuation(ClickTracker clickTracker, Continuation continuation) {
        super(continuation);
        this.owner = clickTracker;
    }
}
