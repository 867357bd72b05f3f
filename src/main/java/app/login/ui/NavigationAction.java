/*
 * No-argument callback that sends one of three sign-in events to a SignInViewModel, chosen by
 * mode. Mode 0 sends PrimaryActionEvent, mode 1 sends SecondaryActionEvent, and any other value
 * sends TertiaryActionEvent.
 */
package app.login.ui;

import app.signin.PrimaryActionEvent;
import app.signin.SecondaryActionEvent;
import app.signin.SignInViewModel;
import app.signin.TertiaryActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int mode;
    public final SignInViewModel target;

    public NavigationAction(SignInViewModel viewModel, int n) {
        this.mode = n;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.target.handleEvent(PrimaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.target.handleEvent(SecondaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            // Every mode other than 0 or 1, including negative ones, lands here. For example, 2
            // and -1 both send the tertiary event.
            default: {
                this.target.handleEvent(TertiaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
