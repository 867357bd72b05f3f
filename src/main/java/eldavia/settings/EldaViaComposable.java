/*
 * Two nested composable callbacks for the settings fragment, selected by kind. Kind 0 decides the
 * dark-theme flag and wraps the content in TypographyProvider.Provide, passing a remembered kind 1
 * instance as that content. Kind 1 reads the meditation type from the fragment's view model
 * arguments and shows the meditation type dialog with a remembered MultiTaskFunction as its
 * action.
 */
package eldavia.settings;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.functions.u_2;
import app.cache2.MultiTaskFunction;
import app.ui.typography.TypographyProvider;
import eldavia.settings2.SettingsComposables;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.quasania.presentation.features.bottomsheet.endingbellsettings.EldaViaSettingsFragment;
import org.quasania.presentation.globalActionsNavigator.model.MeditationType;

public final class EldaViaComposable implements Function2 {
  public final EldaViaSettingsFragment fragment;
  public final int kind;

  public EldaViaComposable(EldaViaSettingsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    switch (kind) {
      case 0:
        {
          // Theme wrapper around the settings content.
          Composer composer = (Composer) arg1;
          int changed = (Integer) arg2;
          boolean darkTheme = true;
          Composer composerImpl = (Composer) composer;
          // A low pair of change bits equal to 2 reports unchanged inputs. When shouldExecute then
          // returns false, the whole body is skipped to the group end.
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            EldaViaSettingsFragment fragment = this.fragment;
            // If the args request dark theme, the flag stays true; otherwise it comes from
            // u_2.n(composer). The two different replace-group keys keep the branches in separate
            // groups, so switching between them does not reuse the other branch's slots.
            if (((EldaViaSettingsFragmentArgs) fragment.viewModel.getValue()).darkTheme) {
              composerImpl.startReplaceGroup(-385099460);
            } else {
              composerImpl.startReplaceGroup(2065787869);
              darkTheme = u_2.n(composer);
            }
            composerImpl.endReplaceGroup();
            TypographyProvider.Provide(
                null,
                null,
                darkTheme,
                ComposableLambdaKt.rememberComposableLambda(-274901826, true, new EldaViaComposable(fragment, 1), composer, 0),
                composer,
                3072,
                3);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return Unit.a;
        }
      default:
        {
          // Settings content; the remembered action is recreated when the fragment changes.
          Composer composer = (Composer) arg1;
          int changed = (Integer) arg2;
          Composer composerImpl = (Composer) composer;
          if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            EldaViaSettingsFragment fragment = this.fragment;
            MeditationType meditationType =
                ((EldaViaSettingsFragmentArgs) fragment.viewModel.getValue()).meditationType;
            // A new callback is remembered when the fragment differs from the last one seen or the
            // stored value is Composer.Companion.getEmpty(). This keeps the dialog's action from holding an old fragment.
            boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Object rememberedValue = composerImpl.rememberedValue();
            if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
              rememberedValue = new MultiTaskFunction(23, fragment);
              composerImpl.updateRememberedValue(rememberedValue);
            }
            SettingsComposables.showMeditationTypeDialog(
                meditationType, (Function0) rememberedValue, null, null, composer, 0);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return Unit.a;
        }
    }
  }
}
