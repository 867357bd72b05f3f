package app.melmevel;

import app.functions.u_2;

import app.actions3.BellSettingsComposables;
import app.async.SwitchFunction0;
import app.ui.typography.TypographyProvider;

import app.store.i0_2;
import app.store.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.intervalbellsettings.IntervalBellSettingsFragment;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

import r1.d_2;

/**
 * Composable body selected by index: 0 wraps the screen in the theme provider, any other index
 * draws the meditation type dialog.
 */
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
                n_2 composer = (n_2) composerArg;
                int changed = (Integer) changedArg;
                boolean darkTheme = true;
                // Skips all work when the composer reports the inputs unchanged and nothing needs
                // redrawing; the else branch tells it to skip.
                if (((i0_2) composer).O(changed & 1, (changed & 3) != 2)) {
                    // A forced dark theme keeps darkTheme true; otherwise the system setting
                    // decides.
                    if (((IntervalBellSettingsState) intervalBellSettingsFragment.viewModel.getValue()).forceDarkTheme) {
                        ((i0_2) composer).Y(1275847062);
                    } else {
                        ((i0_2) composer).Y(-97390525);
                        darkTheme = u_2.n(composer);
                    }
                    ((i0_2) composer).p(false);
                    // The nested composable is built with index 1, so it draws the dialog inside
                    // the chosen theme.
                    TypographyProvider.Provide(null, null, darkTheme, d_2.e(-1934616028, new IntervalBellSettingsComposable(intervalBellSettingsFragment, 1), composer), composer, 3072, 3);
                } else {
                    ((i0_2) composer).R();
                }
                return Unit.INSTANCE;
            default:
                n_2 composer2 = (n_2) composerArg;
                int changed2 = (Integer) changedArg;
                if (((i0_2) composer2).O(changed2 & 1, (changed2 & 3) != 2)) {
                    // State is read on each recomposition so the dialog shows the current
                    // meditation type.
                    MeditationType meditationType = ((IntervalBellSettingsState) intervalBellSettingsFragment.viewModel.getValue()).meditationType;
                    boolean fragmentChanged = ((i0_2) composer2).h(intervalBellSettingsFragment);
                    Object remembered = ((i0_2) composer2).L();
                    // Reuse the remembered callback unless the fragment changed or nothing is stored yet.
                    if (fragmentChanged || remembered == h1.m.a) {
                        remembered = new SwitchFunction0(7, intervalBellSettingsFragment);
                        ((i0_2) composer2).j0(remembered);
                    }
                    // Passing the same remembered callback across recompositions keeps the dialog
                    // from seeing a new lambda each time.
                    BellSettingsComposables.MeditationTypeDialog(meditationType, (Function0) remembered, null, null, composer2, 0);
                } else {
                    ((i0_2) composer2).R();
                }
                return Unit.INSTANCE;
        }
    }
}
