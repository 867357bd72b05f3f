/*
 * Task bound to one PackContentRepository. Each run passes false to its setSyncing, so repeated
 * runs have the same effect as one.
 */
package app.content2;

import kw.ActionTask;

/**
 * Clears isSyncing on the repository; every kind does the same.
 */
public final class ResetLoadingAction implements ActionTask {

    public final int kind;

    public final PackContentRepository viewModel;

    public ResetLoadingAction(PackContentRepository packContentRepository, int i) {
        this.kind = i;
        // Must be non-null, or run throws NullPointerException.
        this.viewModel = packContentRepository;
    }

    @Override // kw.ActionTask
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.setSyncing(false);
                return;
            default:
                this.viewModel.setSyncing(false);
                return;
        }
    }
}
