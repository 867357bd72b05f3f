/*
 * Composable body for BackgroundAudioSettingsFragment, with the role chosen by id. Id 0 works out
 * the theme: dark is forced when the view model's args set isDarkTheme, and otherwise the system
 * setting is used. It then passes the result to TypographyProvider.Provide, whose content is a
 * remembered instance of this same class with id 1. Any other id draws
 * BackgroundAudioComposables.SettingsDialog, passing a remembered callback bound to the fragment
 * along with the selected type and course id read from the view model state. Both roles read the
 * same fragment field.
 */
package backgroundaudio2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.features.bottomsheet.backgroundsoundssettings.BackgroundAudioSettingsFragment;

import app.functions.ModifierOps;
import app.ui.typography.TypographyProvider;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.navigation9.StateHolder;
import app.presentation.backgroundaudio.BackgroundAudioComposables;
import app.braze.DispatchingFunction0;

public final class BackgroundAudioSettingsContent implements Function2 {
    public final int id;
    public final BackgroundAudioSettingsFragment fragment;

    public BackgroundAudioSettingsContent(BackgroundAudioSettingsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackgroundAudioSettingsFragment backgroundAudioSettingsFragment = this.fragment;
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                // Only the low two bits of the flag int are tested for the first argument: a value
                // of 2 in them passes false, which lets the composer skip the body, for example
                // when the flags are 2 or 6.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean booleanValue;
                    if (((BackgroundAudioSettingsFragmentArgs) backgroundAudioSettingsFragment.viewModel.getValue()).isDarkTheme) {
                        // Each branch opens its own replace group, and both groups are closed by
                        // the shared endReplaceGroup below, so the two branches must stay
                        // balanced.
                        composerImpl.startReplaceGroup(1059070494);
                        booleanValue = true;
                    } else {
                        composerImpl.startReplaceGroup(449806011);
                        booleanValue = ModifierOps.isSystemDarkTheme(composer);
                    }
                    composerImpl.endReplaceGroup();
                    // The nested content is this class built with id 1, so the dialog is drawn
                    // inside the theme chosen above.
                    TypographyProvider.Provide(null, null, booleanValue, ComposableLambdaKt.rememberComposableLambda(-1688708324, true, new BackgroundAudioSettingsContent(backgroundAudioSettingsFragment, 1), composer, 0), composer, 3072, 3);
                } else {
                    // Skipping still has to move the composer past this group so that later groups
                    // stay aligned.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                StateHolder stateHolder = backgroundAudioSettingsFragment.viewModel;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Object rememberedValue;
                    // A new callback is built only when the fragment instance changed or nothing
                    // is stored yet; otherwise the same Function0 is reused across runs.
                    boolean changed = composerImpl2.changed(backgroundAudioSettingsFragment);
                    rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchingFunction0(29, backgroundAudioSettingsFragment);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    // The state is read twice, once for selectedType and once for courseId, both
                    // from the same holder.
                    BackgroundAudioComposables.SettingsDialog((Function0) rememberedValue, ((BackgroundAudioSettingsFragmentArgs) stateHolder.getValue()).selectedType, ((BackgroundAudioSettingsFragmentArgs) stateHolder.getValue()).courseId, composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
