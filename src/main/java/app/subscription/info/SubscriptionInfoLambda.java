/*
 * Compose content for SubscriptionInfoFragment, built as a lambda taking a Composer and a changed
 * mask. Variant 0 provides typography around a variant 1 lambda, and variant 1 draws the
 * subscriptions screen with navigation routed through the fragment's NavController.
 */
package app.subscription.info;

import androidx.compose.runtime.Composer;
import app.storage2.ComposeHelpers;
import app.ui.typography.TypographyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.subscriptionInfo.info.SubscriptionInfoFragment;

import r1.ComposableLambdaKt;
import rc.NavigationHelpers;

public final class SubscriptionInfoLambda implements Function2 {
    public final int variant;
    public final SubscriptionInfoFragment fragment;

    public SubscriptionInfoLambda(SubscriptionInfoFragment subscriptionInfoFragment, int i) {
        this.variant = i;
        this.fragment = subscriptionInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // parametersChanged is false only when the low two bits of changed equal 2:
                // changed 6 gives 6 & 3 = 2, so false, while changed 1 gives true. shouldExecute
                // combines it with bit 0, and when it returns false skipToGroupEnd skips the whole
                // group.
                boolean parametersChanged = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, changed & 1)) {
                    // The nested lambda reuses the same fragment with variant 1, so the screen is
                    // composed inside the typography provider.
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.composableLambda(273905882, new SubscriptionInfoLambda(this.fragment, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                boolean parametersChanged2 = (changed2 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(parametersChanged2, changed2 & 1)) {
                    // A new navigation handler is built on each execution from the fragment's
                    // current NavController.
                    ComposeHelpers.SubscriptionsScreen(null, new SubscriptionNavigationHandler(NavigationHelpers.findNavController(this.fragment), 0), composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
