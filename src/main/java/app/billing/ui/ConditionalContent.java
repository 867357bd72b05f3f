/*
 * Restart and content lambda that reruns SubscriptionScreens.subscriptionBanner with the captured
 * product and callback, taking the composer as the first argument and the change flags as the
 * second.
 */
package app.billing.ui;

import app.store.ComposeHelpers;

import app.telterio.SubscriptionViewItem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final int kind;
    public final SubscriptionViewItem product;
    public final Function1 callback;

    /**
     * Builds kind 0, the form subscriptionBanner registers as its restart scope; the int argument
     * only selects this overload and is not stored.
     */
    public ConditionalContent(SubscriptionViewItem product, Function1 callback, int flags) {
        this.kind = 0;
        this.product = product;
        this.callback = callback;
    }

    public ConditionalContent(SubscriptionViewItem product, Function1 callback) {
        this.kind = 1;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer flags = (Integer) p2;
        switch (kind) {
            case 0: {
                flags.getClass();
                int changed = ComposeHelpers.updateChangedFlags(1);
                SubscriptionScreens.subscriptionBanner(product, callback, composer, changed);
                return Unit.a;
            }
            default: {
                // Kind 1 reads the incoming flags: with flags 2, (2 & 3) equals 2 and bit 0 is
                // clear, so shouldExecute may return false and the group is skipped instead of
                // redrawn.
                int intValue = flags;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SubscriptionScreens.subscriptionBanner(product, callback, composer, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
