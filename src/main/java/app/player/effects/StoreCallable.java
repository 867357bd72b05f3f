/*
 * Callable that, for either kind, hands a play callback to the store's runAction, updates the
 * store with CollectionAdapter.DEFAULT, calls EventProcessor.checkEmpty, and returns
 * EmptyResult.INSTANCE. Kind 0 passes callback kind 2 and other kinds pass kind 1; both of those
 * kinds play.
 */
package app.player.effects;

import java.util.concurrent.Callable;

import results.EmptyResult;

import app.flow3.EventProcessor;

import app.meditation.settings.CollectionAdapter;

public final class StoreCallable implements Callable {

    public final int kind;

    public final PlayerSettingsStore owner;

    public StoreCallable(PlayerSettingsStore owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                PlayerSettingsStore playerSettingsStore = this.owner;
                // The callback goes to runAction before the update, and checkEmpty runs last, in
                // that fixed order.
                playerSettingsStore.runAction(new ReportCallback(playerSettingsStore, 2));
                playerSettingsStore.update(CollectionAdapter.DEFAULT);
                EventProcessor.checkEmpty();
                break;
            default:
                PlayerSettingsStore playerSettingsStore2 = this.owner;
                playerSettingsStore2.runAction(new ReportCallback(playerSettingsStore2, 1));
                playerSettingsStore2.update(CollectionAdapter.DEFAULT);
                EventProcessor.checkEmpty();
                break;
        }
        return EmptyResult.INSTANCE;
    }
}
