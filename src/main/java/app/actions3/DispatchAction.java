/*
 * Wraps a view model and a kind code as a no-argument callback that, when invoked, sends the
 * single MelmeVelEvent instance to the view model's onEvent and returns Unit.
 */
package app.actions3;

import app.melmevel.MelmeVelEvent;
import app.melmevel.MelmeVelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final MelmeVelViewModel target;

    public DispatchAction(MelmeVelViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind value reach onEvent with the same event instance.
        switch (this.kind) {
            case 0: {
                this.target.onEvent(MelmeVelEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.target.onEvent(MelmeVelEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
