/*
 * Composable lambdas for the sleep timer settings sheet, with kind choosing which one runs. Kind 0
 * picks the theme: forced dark when the fragment's view-model arguments ask for it, otherwise the
 * system setting. It then provides typography around a remembered kind 1 lambda for the same
 * fragment. Kind 1 shows the settings dialog with a remembered dismiss callback and the source
 * taken from those arguments. Both kinds skip their body when the composer reports that nothing
 * changed.
 */
package sleeptimer.settings;

import app.cache2.MultiTaskFunction;

import app.functions.ModifierOps;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.sleeptimer.ui.SleepTimerSettingsUi;

import androidx.compose.runtime.Composer;

import app.ui.typography.TypographyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.sleeptimersettings.SleepTimerSettingsFragment;

public final class SleepTimerSettingsLambda2 implements Function2 {
    public final int kind;
    public final SleepTimerSettingsFragment fragment;

    public SleepTimerSettingsLambda2(SleepTimerSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                boolean darkTheme = true;
                int changed = ((Number)changedArg).intValue();
                boolean shouldRun;
                // When the low two bits equal 2, the composer may skip this body; any other value
                // makes shouldExecute run it.
                if ((changed & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }

                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    SleepTimerSettingsFragment fragment = this.fragment;
                    // darkTheme stays true when dark is forced; only the other branch asks the
                    // system.
                    boolean forcedDark = ((SleepTimerSettingsFragmentArgs)fragment.viewModel.getValue()).isDarkTheme;
                    if (forcedDark) {
                        // Each branch opens its own replaceable group key, so the composer can
                        // tell which branch ran last.
                        composerImpl.startReplaceableGroup(1078804776);
                    } else {
                        composerImpl.startReplaceableGroup(727537265);
                        darkTheme = ModifierOps.isSystemInDarkTheme(composer);
                    }

                    composerImpl.endReplaceableGroup(false);
                    // The nested kind 1 lambda is remembered under a fixed key, so recompositions
                    // reuse it instead of recreating its content.
                    TypographyProvider.Provide(null, null, darkTheme, ComposableLambdaKt.rememberComposableLambda(-1858415534, true, new SleepTimerSettingsLambda2(fragment, 1), composer, 0), composer, 3072, 3);
                } else {
                    // Skipping keeps the previously composed output for this group.
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                boolean shouldRun;
                if ((changed & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }

                int forceFlag = changed & 1;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    SleepTimerSettingsFragment fragment = this.fragment;
                    // The dismiss callback is rebuilt only when the fragment differs or nothing
                    // has been remembered yet; otherwise the stored callback is reused.
                    boolean fragmentChanged = composerImpl.changed(fragment);
                    Object onDismiss = composerImpl.rememberedValue();
                    if (fragmentChanged || onDismiss == Composer.Companion.getEmpty()) {
                        onDismiss = new MultiTaskFunction(10, fragment);
                        composerImpl.updateRememberedValue(onDismiss);
                    }

                    SleepTimerSettingsUi.sleepTimerSettingsDialog((Function0)onDismiss, ((SleepTimerSettingsFragmentArgs)fragment.viewModel.getValue()).source, null, null, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
