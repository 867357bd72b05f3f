/*
 * Wraps a captured action and an edit-teachers view model as a composable callback that takes a
 * Composer and boxed change bits. The kind picks one of two bodies. Kind 0, from the two-argument
 * constructor, asks the composer whether to run. It then either calls a1_2.l with the action
 * wrapped in CallbackEventHandler(2, ...), or skips to the end. Kind 1 always calls
 * DismissibleDialog.showDismissDialog.
 */
package app.dialog2;

import androidx.glance.appwidget.protobuf.a1_2;

import app.coroutines.action.CallbackEventHandler;
import app.garrafen.editteacher.GarraFenEditTeachersViewModel;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {

    public final int kind;
    public final Function0 action;
    public final GarraFenEditTeachersViewModel sink;


    public ActionComposable(Function0 action, GarraFenEditTeachersViewModel viewModel, int changed) {
        this.kind = 1;
        this.action = action;
        this.sink = viewModel;
    }

    public ActionComposable(Function0 action, GarraFenEditTeachersViewModel viewModel) {
        this.kind = 0;
        this.action = action;
        this.sink = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerHolder, Object changedBits) {
        int kind = this.kind;
        Composer composer = (Composer) composerHolder;
        Integer changed = (Integer) changedBits;
        switch (kind) {
            case 0:
                int intValue = changed;
                boolean shouldCompose = true;
                // When the low two bits equal 2, shouldCompose is cleared. For example, changed 2
                // gives false with forceFlag 0, while changed 3 gives true with forceFlag 1.
                if ((intValue & 3) == 2) {
                    shouldCompose = false;
                }
                int forceFlag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    a1_2.l(new CallbackEventHandler(2, this.action), this.sink, composer, 0);
                } else {
                    composerImpl.skipToEnd();
                }
                return Unit.INSTANCE;
            default:
                // getClass only forces a null check on the boxed change bits; the mask passed on
                // is always computeMask(1).
                changed.getClass();
                int mask = ComposeHelpers.computeMask(1);
                DismissibleDialog.showDismissDialog(this.action, this.sink, composer, mask);
                return Unit.INSTANCE;
        }
    }
}
