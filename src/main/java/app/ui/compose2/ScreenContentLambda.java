/*
 * Compose content lambda that carries the verification screen's five callbacks and view item,
 * dispatching on the last constructor argument. Variant 0 calls VerificationScreen. Any other
 * value passes the same six values, in the same order, to a1_2.j. Neither branch checks whether it
 * may skip; both drop the incoming int and pass updateChangedFlags(1) instead.
 */
package app.ui.compose2;

import androidx.glance.appwidget.protobuf.a1_2;

import app.confirmationcode.ConfirmationCodeViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Function0 onBackClick;
    public final Function1 onCodeChange;
    public final Function0 onResendClick;
    public final Function0 onSubmitClick;
    public final Function0 onHelpClick;
    public final ConfirmationCodeViewItem item;

    /**
     * The final int picks the variant. The order onBackClick, onCodeChange, onResendClick,
     * onSubmitClick, onHelpClick, item is the order forwarded in both branches. Four of these are
     * Function0, so the compiler would not catch two of them swapped at a call site.
     */
    public ScreenContentLambda(Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, ConfirmationCodeViewItem confirmationCodeViewItem, int i, int i2) {
        this.variant = i2;
        this.onBackClick = function0;
        this.onCodeChange = function1;
        this.onResendClick = function02;
        this.onSubmitClick = function03;
        this.onHelpClick = function04;
        this.item = confirmationCodeViewItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 function0 = this.onBackClick;
                Function1 function1 = this.onCodeChange;
                Function0 function02 = this.onResendClick;
                module.ComposeHelpers.VerificationScreen(function0, function1, function02, this.onSubmitClick, this.onHelpClick, this.item, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 function03 = this.onBackClick;
                Function1 function12 = this.onCodeChange;
                Function0 function04 = this.onResendClick;
                a1_2.j(function03, function12, function04, this.onSubmitClick, this.onHelpClick, this.item, composer2, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
