/*
 * Wraps a one-argument action and its player context as a no-argument function that can be called
 * later. The mode is stored but does not change the outcome.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs the action against the target when invoked.
public final class DeferredAction implements Function0 {
    public final int mode;
    public final Function1 action;
    public final PlayerContext target;

    public DeferredAction(Function1 action, PlayerContext target, int mode) {
        this.mode = mode;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every case, including the default for mode values outside 0 to 3, calls the action with
        // the target once and returns Unit.
        switch (this.mode) {
            case 0:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.target);
                return Unit.INSTANCE;
        }
    }
}
