/*
 * Zero-argument callback that forwards a fixed action to sink.handle: index 0 sends DismissAction,
 * any other index sends ConfirmAction, and it returns Unit.
 */
package app.meditation.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import settings.ConfirmAction;
import settings.ContentSearchEntity;
import settings.DismissAction;

public final class ActionInvoker implements Function0 {

    public final int index;
    public final ContentSearchEntity sink;

    public ActionInvoker(ContentSearchEntity sink, int index) {
        this.index = index;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        // Only 0 is singled out; for example both 1 and -1 confirm.
        switch (index) {
            case 0:
                sink.handle(DismissAction.INSTANCE);
                return Unit.INSTANCE;

            default:
                sink.handle(ConfirmAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
