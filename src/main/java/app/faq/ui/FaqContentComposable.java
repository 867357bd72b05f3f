/*
 * Builds the FAQ screen for a FaqFragment as two nested composable bodies chosen by mode. Mode 0
 * wraps the content in TypographyProvider.Provide and passes a remembered lambda, which is a new
 * instance of this class in mode 1. Mode 1 shows FaqComposables.faqScreen with a
 * ProfileEventNavigator built from the fragment's NavController. Each mode skips to the group end
 * when the changed flags show nothing to redraw, for example flags 2 with bit 0 clear.
 */
package app.faq.ui;

import app.lambdas.ComposableLambdaKt;

import app.navigation.NavigationHelpers;

import app.profile.ProfileEventNavigator;

import androidx.compose.runtime.Composer;

import app.ui.typography.TypographyProvider;

import faq.ui.FaqComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.faq.FaqFragment;

public final class FaqContentComposable implements Function2 {
    public final int mode;
    public final FaqFragment fragment;

    public FaqContentComposable(FaqFragment faqFragment, int n) {
        this.mode = n;
        this.fragment = faqFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                boolean shouldRender = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    // The mode-1 instance shares this fragment, so the inner screen navigates
                    // through the same fragment. rememberComposableLambda keeps that lambda across
                    // recompositions under the given key.
                    TypographyProvider.Provide(null, null, false, ComposableLambdaKt.rememberComposableLambda(-28688145, new FaqContentComposable(this.fragment, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                boolean shouldRender = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    FaqComposables.faqScreen(null, new ProfileEventNavigator(NavigationHelpers.findNavController(this.fragment), 15, false), composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
