/*
 * Draws the settings screen inside a Compose composition, and the int variant picks one of two
 * bodies. Variant 0 works out the dark-theme flag from the fragment's navigation arguments or from
 * the system setting. It then hands a remembered variant-1 instance to TypographyProvider.Provide
 * as content. Variant 1 builds the screen itself, passing a click callback and the same argument
 * flag. Both bodies read the arguments through fragment.viewModel, so that value must be available
 * whenever the composer runs either one.
 */
package app.garrafen;

import app.dispatch4.SwitchAction;
import app.functions.ModifierOps;
import lambdas.ComposableLambdaKt;
import notices.DailyWisdomSettingsScreenKt;
import androidx.compose.runtime.Composer;
import app.ui.typography.TypographyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.dailywisdomsettings.GarraFenSettingsFragment;

public final class GarraFenSettingsContent implements Function2 {
    /**
     * Picks the body in invoke: 0 gives the theme wrapper, any other value gives the screen.
     */
    public final int variant;
    public final GarraFenSettingsFragment fragment;

    public GarraFenSettingsContent(GarraFenSettingsFragment garraFenSettingsFragment, int i) {
        this.variant = i;
        this.fragment = garraFenSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Wraps the settings screen (variant 1) in the app theme
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                boolean darkTheme = true;
                Composer composerImpl = (Composer) composer;
                // shouldExecute takes whether the changed bits differ from 2, plus the lowest bit,
                // and decides between running the body and skipping the whole group.
                if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
                    GarraFenSettingsFragment garraFenSettingsFragment = this.fragment;
                    // An argument of true forces dark. Otherwise the system decides; for example,
                    // false with a light system gives darkTheme false. Each branch opens its own
                    // replace group so the composer can tell the two paths apart.
                    if (((GarraFenSettingsFragmentArgs) garraFenSettingsFragment.viewModel.getValue()).isDarkTheme) {
                        composerImpl.startReplaceGroup(-375937248);
                    } else {
                        composerImpl.startReplaceGroup(-1397599879);
                        darkTheme = ModifierOps.isSystemInDarkTheme(composer);
                    }
                    composerImpl.endReplaceGroup();
                    TypographyProvider.Provide(null, null, darkTheme, ComposableLambdaKt.rememberComposableLambda(436859438, new GarraFenSettingsContent(garraFenSettingsFragment, 1), composer), composer, 3072, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int i2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    GarraFenSettingsFragment garraFenSettingsFragment2 = this.fragment;
                    boolean changed = composerImpl2.changedInstance(garraFenSettingsFragment2);
                    Object remembered = composerImpl2.rememberedValue();
                    // The SwitchAction is rebuilt only for a different fragment instance or when
                    // nothing is remembered yet, so recompositions reuse the same callback object.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchAction(4, garraFenSettingsFragment2);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    DailyWisdomSettingsScreenKt.GarraFenSettingsScreen((Function0) remembered, ((GarraFenSettingsFragmentArgs) garraFenSettingsFragment2.viewModel.getValue()).isDarkTheme, null, composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
