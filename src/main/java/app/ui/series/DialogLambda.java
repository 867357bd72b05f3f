/*
 * Replays one of three row composables that each take a title object, two booleans and a
 * one-argument callback. Each constructor fixes kind, and its parameter order mirrors its target's
 * argument order. invoke casts title back to the type for that kind and takes the Composer from
 * its first argument. It ignores the second argument and passes flags | 1 through
 * ComposeHelpers.withChangedBits.
 */
package app.ui.series;

import app.callbacks.ReminderComposablesKt;
import app.reminder2.ReminderRepeatOptionViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.support2.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fenvevia.FenveViaViewItem;

public final class DialogLambda implements Function2 {
    public final int kind;
    /**
     * Holds a FenveViaViewItem for kind 0, a ReminderRepeatOptionViewItem for kind 1 and a String
     * for kind 2, matching the constructor used; any other type would fail the cast in invoke.
     */
    public final Object title;
    /**
     * The two booleans are forwarded by position, so each target decides what they mean, whatever
     * the field names say.
     */
    public final boolean dismissable;
    public final boolean confirmable;
    /**
     * The one-argument callback goes first to PinnedItemRow, last to RepeatDayRow and third to
     * switchRow.
     */
    public final Function1 onDismiss;
    /**
     * Changed-bits mask; invoke sends flags | 1 through withChangedBits, so 0 is sent as 1 and 6
     * as 7.
     */
    public final int flags;

    public DialogLambda(Function1 onDismiss, FenveViaViewItem title, boolean dismissable, boolean confirmable, int flags) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.title = title;
        this.dismissable = dismissable;
        this.confirmable = confirmable;
        this.flags = flags;
    }

    public DialogLambda(ReminderRepeatOptionViewItem title, boolean dismissable, boolean confirmable, Function1 onDismiss, int flags) {
        this.kind = 1;
        this.title = title;
        this.dismissable = dismissable;
        this.confirmable = confirmable;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public DialogLambda(String title, boolean dismissable, Function1 onDismiss, boolean confirmable, int flags) {
        this.kind = 2;
        this.title = title;
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
        this.confirmable = confirmable;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                FenveViaViewItem title = (FenveViaViewItem) this.title;
                Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                PinnedListScreens.PinnedItemRow(this.onDismiss, title, this.dismissable, this.confirmable, composer, ComposeHelpers.withChangedBits(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ReminderRepeatOptionViewItem title2 = (ReminderRepeatOptionViewItem) this.title;
                Composer composer2 = (Composer) arg0;
                ((Number) arg1).intValue();
                ReminderComposablesKt.RepeatDayRow(title2, this.dismissable, this.confirmable, this.onDismiss, composer2, ComposeHelpers.withChangedBits(this.flags | 1));
                return Unit.INSTANCE;
            // Reached by kind 2, the only other value the constructors set.
            default:
                String str = (String) this.title;
                Composer composer3 = (Composer) arg0;
                ((Number) arg1).intValue();
                UiHelpers.switchRow(str, this.dismissable, this.onDismiss, this.confirmable, composer3, ComposeHelpers.withChangedBits(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
