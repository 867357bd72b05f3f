/*
 * Supplies the composable content of the interval bell settings fragment as a function taking a
 * Composer and a change mask, with the index picking one of two bodies. Index 0 wraps everything
 * in TypographyProvider with a dark-theme choice and nests a remembered instance of this class
 * with index 1. Any other index draws MeditationTypeDialog. Both bodies read state through
 * fragment.viewModel.getValue().
 */
package app.melmevel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.functions.u_2;

import app.actions3.BellSettingsComposables;
import app.async.SwitchFunction0;
import app.ui.typography.TypographyProvider;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.intervalbellsettings.IntervalBellSettingsFragment;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

import r1.d_2;

public final class IntervalBellSettingsComposable implements Function2 {
    public final int index;

    public final IntervalBellSettingsFragment fragment;

    public IntervalBellSettingsComposable(IntervalBellSettingsFragment intervalBellSettingsFragment, int i) {
        this.index = i;
        this.fragment = intervalBellSettingsFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        IntervalBellSettingsFragment intervalBellSettingsFragment = this.fragment;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean darkTheme = true;
                // The body runs only when shouldExecute accepts the mask test; otherwise
                // skipToGroupEnd keeps what was composed before.
                if (((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A dark-theme state keeps darkTheme true; otherwise u_2.n supplies the value.
                    // The two replace groups keep the slot data of the two branches apart.
                    if (((IntervalBellSettingsState) intervalBellSettingsFragment.viewModel.getValue()).isDarkTheme) {
                        ((Composer) composer).startReplaceGroup(1275847062);
                    } else {
                        ((Composer) composer).startReplaceGroup(-97390525);
                        darkTheme = u_2.n(composer);
                    }
                    ((Composer) composer).endReplaceGroup();
                    // The inner lambda is a new instance with index 1, so it runs the default
                    // branch inside the typography scope.
                    TypographyProvider.Provide(null, null, darkTheme, ComposableLambdaKt.rememberComposableLambda(-1934616028, true, new IntervalBellSettingsComposable(intervalBellSettingsFragment, 1), composer, 0), composer, 3072, 3);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (((Composer) composer2).shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // meditationType is read fresh on each run, so the dialog follows the current
                    // state.
                    MeditationType meditationType = ((IntervalBellSettingsState) intervalBellSettingsFragment.viewModel.getValue()).meditationType;
                    boolean fragmentChanged = ((Composer) composer2).changedInstance(intervalBellSettingsFragment);
                    Object remembered = ((Composer) composer2).rememberedValue();
                    // Reuse the remembered callback unless the fragment changed or nothing is stored yet.
                    if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchFunction0(7, intervalBellSettingsFragment);
                        ((Composer) composer2).updateRememberedValue(remembered);
                    }
                    BellSettingsComposables.MeditationTypeDialog(meditationType, (Function0) remembered, null, null, composer2, 0);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
