/*
 * Performs one of three view model actions when run() is called, chosen by the type fixed at
 * construction. Type 0 posts the battery optimization dialog event. Type 1 posts the reminders
 * dialog event and then disposes the caldeLix subscription if one is held. Any other type clears
 * data, emits the logout event and releases the clear-all subscription.
 */
package app.navigation7;

import app.ui.compose5.ComposeUtils;
import disposables.DisposableUtils;
import functions.ActionTask;
import observers.Disposable;

public final class CaldeLixTask implements ActionTask {
    // Selects which action run() performs.
    public final int type;
    public final MainTabsViewModel viewModel;

    public CaldeLixTask(MainTabsViewModel mainTabsViewModel, int i) {
        this.type = i;
        this.viewModel = mainTabsViewModel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ComposeUtils.post(this.viewModel.events, DisplayBatteryOptimizationDialog.instance);
                return;
            case 1:
                {
                    MainTabsViewModel viewModel = this.viewModel;
                    ComposeUtils.post(viewModel.events, DisplayRemindersDialog.instance);
                    Disposable caldeLixDisposable = viewModel.caldeLixDisposable;
                    if (caldeLixDisposable != null) {
                        DisposableUtils.dispose(caldeLixDisposable);
                    }
                    return;
                }
            default:
                {
                    MainTabsViewModel viewModel = this.viewModel;
                    // Data is cleared before the logout event is emitted.
                    viewModel.clearData();
                    viewModel.events.j(Logout2.instance);
                    Disposable clearAllDisposable = viewModel.clearAllDisposable;
                    if (clearAllDisposable != null) {
                        DisposableUtils.dispose(clearAllDisposable);
                    }
                    // The field is set to null whether or not it held a subscription, so a later
                    // run finds nothing left to dispose.
                    viewModel.clearAllDisposable = null;
                    return;
                }
        }
    }
}
