/*
 * Runs a view model use case when call() runs, picked by the type given at construction. Type 1
 * sends local settings to the remote; 0, 2 and any other value all run the content update. Each
 * use case is executed with a null argument.
 */
package app.navigation7;

import java.util.concurrent.Callable;

public final class CaldeLixFetcher implements Callable {
    // Selects which use case call() runs.
    public final int type;
    public final MainTabsViewModel viewModel;

    public CaldeLixFetcher(MainTabsViewModel mainTabsViewModel, int i) {
        this.type = i;
        this.viewModel = mainTabsViewModel;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return this.viewModel.updateContent.execute(null);
            case 1:
                return this.viewModel.sendLocalSettingsToRemote.execute(null);
            case 2:
                return this.viewModel.updateContent.execute(null);
            default:
                return this.viewModel.updateContent.execute(null);
        }
    }
}
