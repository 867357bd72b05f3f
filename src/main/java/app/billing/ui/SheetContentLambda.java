/*
 * Restart lambda that reruns PaywallUiKt.subscribeButtonSection with the modifier, label, two
 * booleans and four callbacks it captured, taking the composer from the first argument.
 */
package app.billing.ui;

import app.store.ComposeHelpers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class SheetContentLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    /**
     * Passed as the third and fourth arguments of subscribeButtonSection, where subscriptionBanner
     * supplies isStripeSubscriptionAvailable and isLoading.
     */
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onPurchase;
    public final Function0 onRestore;
    public final Function0 onDismiss;
    public final Function0 onClose;
    /**
     * The trailing flags argument is not stored; invoke passes updateChangedFlags(7) instead.
     */
    public SheetContentLambda(Modifier modifier, String label, boolean enabled, boolean visible,
                              Function0 onPurchase, Function0 onRestore, Function0 onDismiss, Function0 onClose, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.onPurchase = onPurchase;
        this.onRestore = onRestore;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Throws NullPointerException when the flags argument is null; its value is otherwise
        // unused.
        p2.getClass();
        int flags = ComposeHelpers.updateChangedFlags(7);
        PaywallUiKt.subscribeButtonSection(modifier, label, enabled, visible, onPurchase, onRestore, onDismiss, onClose, composer, flags);
        return Unit.a;
    }
}
