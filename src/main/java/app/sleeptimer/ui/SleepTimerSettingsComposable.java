/*
 * A two-argument composable callback that renders the sleep timer settings by passing the held
 * view model, source and navigator to SleepTimerSettingsUi.observeSettingsState. The first
 * constructor sets kind to 0. The second sets it to 1 and ignores its own kind argument. invoke
 * takes the composer and the changed mask from its two arguments and picks its path from the kind
 * field.
 */
package app.sleeptimer.ui;

import app.store.ComposeHelpers;

import app.flow3.Navigator;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource;
import sleeptimer.settings.SleepTimerSettingsViewModel;

public final class SleepTimerSettingsComposable implements Function2 {
  public final SleepTimerSettingsViewModel navigator;
  public final SleepTimerSettingsSource source;
  public final Navigator state;
  public final int kind;

  public SleepTimerSettingsComposable(
      SleepTimerSettingsViewModel navigator, SleepTimerSettingsSource source, Navigator state) {
    this.kind = 0;
    this.navigator = navigator;
    this.source = source;
    this.state = state;
  }

  public SleepTimerSettingsComposable(
      SleepTimerSettingsViewModel navigator,
      SleepTimerSettingsSource source,
      Navigator state,
      int kind) {
    this.kind = 1;
    this.navigator = navigator;
    this.source = source;
    this.state = state;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    int kind = this.kind;
    Composer composer = (Composer) arg1;
    Integer changed = (Integer) arg2;
    switch (kind) {
      case 0:
        {
          int changedValue = changed;
          Composer composerImpl = (Composer) composer;
          // The value (changedValue & 3) != 2 is passed as the has-changed flag, so a low pair of
          // bits equal to 2 marks the inputs as unchanged. When shouldExecute returns false, the
          // body is skipped with skipToGroupEnd instead of calling observeSettingsState again.
          if (composerImpl.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            SleepTimerSettingsUi.observeSettingsState(
                navigator, source, state, composer, 0);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return Unit.a;
        }
      default:
        {
          // Kind 1 always calls through, with flags from ComposeHelpers.updateChangedFlags(1) and no check of the incoming
          // changed value.
          int changedFlags = ComposeHelpers.updateChangedFlags(1);
          SleepTimerSettingsUi.observeSettingsState(
              navigator, source, state, composer, changedFlags);
          return Unit.a;
        }
    }
  }
}
