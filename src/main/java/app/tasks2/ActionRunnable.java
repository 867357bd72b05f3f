/*
 * Captures a target and one argument, so each call to run invokes target.a with that argument.
 * This lets the pair be handed to anything that accepts a Runnable.
 */
package app.tasks2;

import app.rollout.state.d_2;

import rr.b_2;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final b_2 target;
    public final d_2 argument;

    public ActionRunnable(b_2 target, d_2 argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every mode hands the argument to the target.
        switch (this.mode) {
            case 0:
                this.target.a(this.argument);
                return;
            default:
                this.target.a(this.argument);
                return;
        }
    }
}
