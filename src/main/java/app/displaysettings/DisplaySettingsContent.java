/*
 * Renders the display settings screen through two Function2 composable lambdas that share one
 * class, with the branch chosen by kind. The kind 0 instance wraps a new kind 1 instance over the
 * same fragment and hands it to TypographyProvider.Provide as content, so the screen body runs
 * inside that provider. The kind 1 instance builds a ProfileEventNavigator from the fragment's
 * navigation controller and passes it to UiHelpers.ScreenWithViewModel.
 */
package app.displaysettings;

import app.profile.ProfileEventNavigator;

import androidx.compose.runtime.Composer;

import app.task2.UiHelpers;

import app.ui.typography.TypographyProvider;

import app.ui7.NavigationHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.displaySettings.DisplaySettingsFragment;

import app.composelambdas.ComposableLambdaKt;

public final class DisplaySettingsContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the outer provider wrapper, and any other value for the
     * inner screen.
     */
    public final int kind;
    public final DisplaySettingsFragment fragment;

    public DisplaySettingsContent(DisplaySettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                Composer composerImpl = (Composer) composer;
                // The body runs only when shouldExecute accepts the changed bits; otherwise
                // skipToGroupEnd passes over this group.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.wrapLambda(-158668736, new DisplaySettingsContent(this.fragment, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    UiHelpers.ScreenWithViewModel(null, new ProfileEventNavigator(NavigationHelpers.findNavController(this.fragment), 5, false), composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
