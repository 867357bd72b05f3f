/*
 * Wraps a no-argument callback as an ActionTask whose run just invokes it. The variant given at
 * construction only decides whether a debug line is logged first; every variant ends by calling
 * the same action once.
 */
package app.home.navigation;

import app.log.Logger;

import kotlin.jvm.functions.Function0;

import tasks.ActionTask;

public final class ActionRunnable implements ActionTask {
    public final int variant;
    public final Function0 action;

    public ActionRunnable(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override // tasks.ActionTask
    public final void run() {
        switch (this.variant) {
            // Only variant 0 logs before invoking; the other branches behave identically.
            case 0:
                Logger.Companion.debug("Navigate asynchronously");
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
