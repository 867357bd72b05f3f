/*
 * Renders a CountdownSettingsFragment's settings content as two nested composable lambdas built
 * from this class. Mode 0 is the outer one: it takes the dark-theme flag from the fragment's UI
 * state or from u_2.n, then calls su0.e_2.a with a remembered mode-1 instance as content. Mode 1
 * reads the meditation type from the same UI state and shows CountdownSettings.Screen with a
 * remembered m0_2 callback built from the fragment. Both modes skip their body when the Composer
 * allows it.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.functions.m0_2;
import app.functions.u_2;

import app.countdown.CountdownSettings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.countdownsettings.CountdownSettingsFragment;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

public final class CountdownSettingsComposable implements Function2 {
    public final int mode;
    public final CountdownSettingsFragment fragment;

    public CountdownSettingsComposable(CountdownSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean darkTheme = true;
                    // This is false only when the low two bits equal 2. For example, changed 6
                    // gives 2 and may skip, while changed 5 gives 1 and must execute.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        CountdownSettingsFragment fragment = this.fragment;
                        // The state may force the dark theme; otherwise the system setting decides.
                        if (((CountdownSettingsUiState) fragment.uiState.getValue()).isDarkTheme) {
                            // Each branch opens its own keyed replace group, and the shared
                            // endReplaceGroup below closes it, so the group structure stays
                            // balanced on both paths.
                            composerImpl.startReplaceGroup(-1025397673);
                        } else {
                            composerImpl.startReplaceGroup(-33076894);
                            darkTheme = u_2.n(composer);
                        }
                        composerImpl.endReplaceGroup();
                        // The content is a remembered mode-1 instance sharing this fragment, so
                        // the outer and inner lambdas read the same uiState.
                        su0.e_2.a(null, null, darkTheme, ComposableLambdaKt.rememberComposableLambda(1115029463, true, new CountdownSettingsComposable(fragment, 1), composer, 0), composer, 3072, 3);
                    } else {
                        // Skipping keeps this group's previous output instead of running the body.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        CountdownSettingsFragment fragment = this.fragment;
                        MeditationType meditationType = ((CountdownSettingsUiState) fragment.uiState.getValue()).meditationType;
                        // The callback is rebuilt only when the fragment instance changed or
                        // nothing was remembered yet. Otherwise the same m0_2 object is reused
                        // across recompositions, which keeps the Screen's argument stable.
                        boolean fragmentChanged = composerImpl.changedInstance(fragment);
                        Object remembered = composerImpl.rememberedValue();
                        if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new m0_2(15, fragment);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // meditationType is read on every execution, so a new state value reaches
                        // the screen even when the callback is reused.
                        CountdownSettings.Screen(meditationType, (Function0) remembered, null, null, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
