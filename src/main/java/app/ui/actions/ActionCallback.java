/*
 * Forwards a no-argument callback to the view model as one of three username events, chosen by
 * action.
 */
package app.ui.actions;

import app.ixretor.IxreTorViewModel;
import ixretor.UsernameEventOne;
import ixretor.UsernameEventTwo;
import ixretor.UsernameEventThree;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final IxreTorViewModel viewModel;
    public final int action;

    public ActionCallback(IxreTorViewModel ixreTorViewModel, int action) {
        this.action = action;
        this.viewModel = ixreTorViewModel;
    }

    @Override
    public final Object invoke() {
        // Action 0 sends the first event and 1 the second; any other value, negatives included,
        // sends the third.
        switch (this.action) {
            case 0:
                this.viewModel.onEvent(UsernameEventOne.INSTANCE);
                break;
            case 1:
                this.viewModel.onEvent(UsernameEventTwo.INSTANCE);
                break;
            default:
                this.viewModel.onEvent(UsernameEventThree.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
