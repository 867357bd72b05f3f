package app.explore;

import app.navigation.NavigationHelpers;
import app.profile.ProfileEventNavigator;
import app.ui.compose9.EagerFactory;
import app.ui.typography.TypographyProvider;

import app.store.i0_2;
import app.store.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.android.main.explore.ExploreFragment;

import r1.d_2;

/**
 * One class serves two composable lambdas, chosen by variant: 0 wraps the screen in typography,
 * any other value supplies the navigator.
 */
public final class ExploreContent implements Function2 {
    public final int variant;
    public final ExploreFragment fragment;

    public ExploreContent(ExploreFragment exploreFragment, int n) {
        this.variant = n;
        this.fragment = exploreFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Bit 0 of the second argument and its low two bits decide whether this group must run
        // again; value 2 in the low bits means no change.
        switch (this.variant) {
            case 0: {
                // Skip the group when the changed flags say nothing has to be recomposed
                if (!((i0_2) object).O(((Integer) object2).intValue() & 1, (((Integer) object2).intValue() & 3) != 2)) {
                    ((i0_2) object).R();
                    return Unit.INSTANCE;
                }
                // Builds a variant 1 instance as the inner content, so the typography wrapper and
                // the navigator share the same fragment.
                TypographyProvider.Provide(null, null, false, d_2.e(-2141005523, new ExploreContent(this.fragment, 1), (n_2) object), (n_2) object, 3072, 7);
                return Unit.INSTANCE;
            }
            default: {
                if (!((i0_2) object).O(((Integer) object2).intValue() & 1, (((Integer) object2).intValue() & 3) != 2)) {
                    ((i0_2) object).R();
                    return Unit.INSTANCE;
                }
                // The navigator is bound to this fragment's nav controller at composition time, so
                // the fragment must already be attached.
                EagerFactory.Provide(null, new ProfileEventNavigator(NavigationHelpers.findNavController(this.fragment), 19, false), (n_2) object, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
