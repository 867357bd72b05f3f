package account

import app.flow3.Command

/** Where the account screen leads: back, one of its settings screens, or reset content. */
sealed class AccountNavigationEvent : Command

object NavigateBack : AccountNavigationEvent()

object OpenSubscriptionInfo : AccountNavigationEvent()

object OpenDownloadSettings : AccountNavigationEvent()

object OpenDisplaySettings : AccountNavigationEvent()

object OpenResetContent : AccountNavigationEvent()

object OpenFitnessSettings : AccountNavigationEvent()

object OpenEditProfile : AccountNavigationEvent()

/** Log out (AccountEvent.LogoutClicked): the account screen's model ends the session; the tab bar opens the auth screen. */
object LogoutClicked : AccountNavigationEvent()
