/*
 * A Function0 that, when invoked, sends one of two reset events to a ResetContentViewModel and
 * returns Unit. The int kind fixed at construction picks which event is sent.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resetcontent.confirmation.ResetCancelEvent;
import app.resetcontent.confirmation.ResetConfirmEvent;
import app.resetcontent.confirmation.ResetContentViewModel;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final ResetContentViewModel target;

    public NavigationAction(ResetContentViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 send ResetConfirmEvent. Kind 1 and every other value, including negatives,
        // send ResetCancelEvent.
        switch (kind) {
            case 0:
                target.handleEvent(ResetConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                target.handleEvent(ResetCancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                target.handleEvent(ResetConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                target.handleEvent(ResetCancelEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
