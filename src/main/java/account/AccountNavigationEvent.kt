package account

import app.flow3.Command

/** Where the account screen leads: back, or one of its settings screens. */
sealed class AccountNavigationEvent : Command

object NavigateBack : AccountNavigationEvent()

object OpenSubscriptionInfo : AccountNavigationEvent()

object OpenDownloadSettings : AccountNavigationEvent()

object OpenDisplaySettings : AccountNavigationEvent()
