/*
 * Maps an index to one profile toggle event and sends it to the navigator's onEvent when invoked,
 * returning Unit. Index 0 sends the moment push toggle, 1 moment email, 2 meditation reminders, 3
 * email notifications and 4 do not disturb. Any other value sends the quote push toggle.
 */
package app.ui.compose;

import app.dalrevio.DoNotDisturbToggled;
import app.dalrevio.EmailNotificationsToggled;
import app.dalrevio.MeditationRemindersToggled;
import app.dalrevio.MomentEmailToggled;
import app.dalrevio.MomentPushToggled;
import app.dalrevio.QuotePushToggled;
import app.profile.ProfileEventNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sends the toggle event chosen by index to the navigator. */
public final class ComposeAction implements Function0 {
  public final ProfileEventNavigator navigator; public final int index;

  @Override
  public final Object invoke() {
    // Out-of-range indexes are not rejected: index 7 or -1 lands in the default and sends
    // QuotePushToggled. A new toggle therefore needs its own case placed before the default.
    switch (this.index) {
      case 0:
        ProfileEventNavigator dispatcher = this.navigator;
        dispatcher.onEvent(MomentPushToggled.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        dispatcher = this.navigator;
        dispatcher.onEvent(MomentEmailToggled.INSTANCE);
        return Unit.INSTANCE;
      case 2:
        dispatcher = this.navigator;
        dispatcher.onEvent(MeditationRemindersToggled.INSTANCE);
        return Unit.INSTANCE;
      case 3:
        dispatcher = this.navigator;
        dispatcher.onEvent(EmailNotificationsToggled.INSTANCE);
        return Unit.INSTANCE;
      case 4:
        dispatcher = this.navigator;
        dispatcher.onEvent(DoNotDisturbToggled.INSTANCE);
        return Unit.INSTANCE;
      default:
        dispatcher = this.navigator;
        dispatcher.onEvent(QuotePushToggled.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  public ComposeAction(ProfileEventNavigator dispatcher, int index) {
    this.index = index;
    this.navigator = dispatcher;
  }
}
