/*
 * Action task whose run does nothing, with a fixed string form.
 */
package actions;

import app.tasks.ActionTask;

public final class EmptyAction implements ActionTask {
    public final void run() {
    }

    public final String toString() {
        return "EmptyAction";
    }
}
