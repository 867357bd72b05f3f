/*
 * Two-argument function that re-invokes a composable with a captured string and callback. Its two
 * arguments are the Composer and an Integer. Variants 0 and 1 both call
 * UiHelpers.subscriptionWarning, and any other value calls
 * ReminderComposablesKt.ReminderTimeField.
 */
package app.ui.action;

import app.callbacks.ReminderComposablesKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.support2.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentWrapper implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 content;
    public final int changed;

    public TextContentWrapper(String str, Function0 content, int changed, int variant) {
        this.variant = variant;
        this.text = str;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int intValue;
        // Branches 0 and 1 are separate copies of the same code, so editing one does not change
        // the other. Every branch passes the text first and then the callback.
        switch (this.variant) {
            case 0:
                ((Integer) p1).intValue();
                // The Integer's value is ignored. For example, a stored changed of 2 reaches
                // updateChangedFlags as 3.
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UiHelpers.subscriptionWarning(this.text, this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            case 1:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UiHelpers.subscriptionWarning(this.text, this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;

            default:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ReminderComposablesKt.ReminderTimeField(this.text, this.content, (Composer) p0, intValue);
                return Unit.INSTANCE;
        }
    }
}
