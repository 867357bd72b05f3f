/*
 * Two-argument function that re-invokes a subscription composable with the three callbacks, view
 * item and padding it captured. Its two arguments are the Composer and an Integer. Variant 0 draws
 * UiHelpers.subscriptionPanel, and any other value draws UiHelpers.subscriptionCard. Each call
 * returns Unit.
 */
package app.ui.action;

import app.di4.SubscriptionDetailsViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.support2.UiHelpers;

import layout.Padding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionWrapper implements Function2 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final SubscriptionDetailsViewItem state;
    public final Padding modifier;
    public final int changed;

    public ComposeFunctionWrapper(Function0 first, Function0 second, Function0 third, SubscriptionDetailsViewItem viewItem, Padding padding, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = viewItem;
        this.modifier = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int intValue;
        switch (this.variant) {
            case 0:
                ((Integer) p1).intValue();
                // The Integer is only unboxed, so a null one throws NullPointerException, and its
                // value is ignored. The flags passed on come from the stored changed value with
                // bit 0 set, run through ComposeHelpers.updateChangedFlags. For example, changed 4
                // becomes 5 before that call.
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                UiHelpers.subscriptionPanel(this.first, this.second, this.third, this.state, this.modifier, (Composer) p0, intValue);
                return Unit.INSTANCE;

            default:
                ((Integer) p1).intValue();
                intValue = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // Same flag computation as the panel branch, and the arguments go in the same
                // order.
                UiHelpers.subscriptionCard(this.first, this.second, this.third, this.state, this.modifier, (Composer) p0, intValue);
                return Unit.INSTANCE;
        }
    }
}
