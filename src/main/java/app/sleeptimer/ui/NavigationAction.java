/*
 * A no-argument callback that sends SleepTimerSettingsEvent.Dismiss to the held
 * SleepTimerSettingsViewModel and returns Unit.a. Both branches of the switch do the same thing,
 * so any kind value gives the dismiss event.
 */
package app.sleeptimer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sleeptimer.settings.SleepTimerSettingsEvent;
import sleeptimer.settings.SleepTimerSettingsViewModel;

public final class NavigationAction implements Function0 {
  public final SleepTimerSettingsViewModel owner;
  public final int kind;

  public NavigationAction(SleepTimerSettingsViewModel owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        owner.onEvent(SleepTimerSettingsEvent.Dismiss);
        return Unit.a;
      default:
        owner.onEvent(SleepTimerSettingsEvent.Dismiss);
        return Unit.a;
    }
  }
}
