/*
 * Builds the Compose content for a RenewSubscriptionFragment in two nested layers held by the same
 * class. The outer instance, with selector 0, provides typography and wraps a remembered inner
 * instance with selector 1. That inner instance hosts a profile navigator built from the
 * fragment's navigation controller.
 */
package app.ui.renew;

import app.navigation.NavigationHelpers;
import app.profile.ProfileEventNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.typography.TypographyProvider;
import app.work2.EnumEntriesFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.subscriptionInfo.renew.RenewSubscriptionFragment;

public final class RenewSubscriptionContent implements Function2 {
    public final int setValue;
    public final RenewSubscriptionFragment ProfileEventNavigator;

    public RenewSubscriptionContent(RenewSubscriptionFragment renewSubscriptionFragment, int i) {
        this.setValue = i;
        this.ProfileEventNavigator = renewSubscriptionFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.setValue) {
            case 0:
                Composer $composer2 = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                // The body runs only if shouldExecute agrees: a mask of 2 passes false and 0,
                // while a mask of 3 passes true and 1. When it returns false, the composer skips
                // to the group end.
                if (!((Composer) $composer2).shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ((Composer) $composer2).skipToGroupEnd();
                } else {
                    // The inner content is wrapped by rememberComposableLambda under a fixed key,
                    // so recompositions reuse the remembered wrapper instead of registering a new
                    // one.
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.rememberComposableLambda(-507304169, true, new RenewSubscriptionContent(this.ProfileEventNavigator, 1), $composer2, 0), $composer2, 3072, 7);
                }
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) p1;
                int $changed2 = ((Integer) p2).intValue();
                if (!((Composer) $composer3).shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    ((Composer) $composer3).skipToGroupEnd();
                } else {
                    // Each run of this branch builds a new ProfileEventNavigator from the
                    // fragment's current navigation controller, with 10 and false as its other
                    // arguments.
                    EnumEntriesFactory.ProfileNavigatorHost(null, new ProfileEventNavigator(NavigationHelpers.getNavController(this.ProfileEventNavigator), 10, false), $composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
