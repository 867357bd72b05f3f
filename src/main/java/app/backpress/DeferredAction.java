/*
 * Runnable that defers work on a Platform owner: kind 0 invalidates the owner's menu, and every
 * other kind passes the owner to the static Platform.handleDeferred.
 */
package app.backpress;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Platform owner;

    public DeferredAction(Platform owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.invalidateMenu();
                return;
            default:
                Platform.handleDeferred(owner);
                return;
        }
    }
}
