/*
 * Zero-argument callback that sends one fixed event to a MySavedSessionsViewModel and returns
 * Unit. Variant 0 sends PrimaryAction, and every other variant sends SecondaryAction.
 */
package app.playlist.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.savedsessions.MySavedSessionsViewModel;
import app.savedsessions.PrimaryAction;
import app.savedsessions.SecondaryAction;

public final class ActionCallback implements Function0 {
    public final int variant;
    public final MySavedSessionsViewModel viewModel;

    public ActionCallback(MySavedSessionsViewModel mySavedSessionsViewModel, int i) {
        this.variant = i;
        this.viewModel = mySavedSessionsViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is singled out; 1, 2 and negative values all send SecondaryAction.
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(PrimaryAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(SecondaryAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
