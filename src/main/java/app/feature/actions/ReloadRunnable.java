/*
 * ActionTask that clears the handler's disposables when run. LoadAction passes it as the
 * completion callback, and both kind branches do the same thing.
 */
package app.feature.actions;

import app.rx.ActionTask;

public final class ReloadRunnable implements ActionTask {
    public final int kind;
    public final ContentActionHandler handler;

    public ReloadRunnable(ContentActionHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.disposables.clear();
                return;
            default:
                this.handler.disposables.clear();
        }
    }
}
