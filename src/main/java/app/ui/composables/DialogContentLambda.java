/*
 * Acts as a composable content callback that always renders ShowSheetIfNeeded with the captured
 * enabled flag, click action and BottomSheetViewModel, using the Composer passed to invoke and
 * returning Unit.
 */
package app.ui.composables;

import app.store.ComposeHelpers;

import app.dispatch3.BottomSheetViewModel;

import app.storage2.ActionRunner;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;
    public final BottomSheetViewModel viewModel;

    /**
     * The fourth int argument is not stored; only index and the three captured values are kept.
     */
    public DialogContentLambda(boolean enabled, Function0 onClick, BottomSheetViewModel viewModel, int unused, int index) {
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        // All three branches are identical, so the index changes nothing; the changed argument is
        // ignored and flags come from updateChangedFlags(1).
        switch (index) {
            default: {
                int flags = ComposeHelpers.updateChangedFlags(1);
                ActionRunner.ComposeHelpers.ShowSheetIfNeeded(enabled, this.onClick, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeHelpers.updateChangedFlags(1);
                ActionRunner.ComposeHelpers.ShowSheetIfNeeded(enabled, this.onClick, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                int flags = ComposeHelpers.updateChangedFlags(1);
                ActionRunner.ComposeHelpers.ShowSheetIfNeeded(enabled, this.onClick, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
