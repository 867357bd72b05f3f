/*
 * Adapts one of two operations on a DeferredNotificationHandler to a Callable. Index 0 runs
 * clearRemoteNotifications.execute(null), and any other index runs
 * markDeepLinkProcessingFinished.execute(null). Either way it returns whatever that call yields.
 */
package app.home.navigation;

import java.util.concurrent.Callable;

public final class PairedCallable implements Callable {
    public final int index;
    public final DeferredNotificationHandler owner;

    public PairedCallable(DeferredNotificationHandler deferredNotificationHandler, int index) {
        this.index = index;
        this.owner = deferredNotificationHandler;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.index) {
            case 0:
                return this.owner.clearRemoteNotifications.execute(null);
            default:
                return this.owner.markDeepLinkProcessingFinished.execute(null);
        }
    }
}
