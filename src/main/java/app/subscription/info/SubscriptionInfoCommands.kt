package app.subscription.info

/** Closes the subscription info screen. */
object Dismiss : BaseSubscriptionInfoBar()

/** Opens the store's subscription page, of the product when one is known. */
data class OpenGooglePlay(val productId: String?) : BaseSubscriptionInfoBar()

/** Opens the subscription offer. */
object TelteRio : BaseSubscriptionInfoBar()

/** The state while the user is loaded. */
object Loading : BaseSubscriptionInfoScope()

/** The screen's back button was pressed. */
object BackClicked : BaseSubscriptionInfoContent()

/** The subscriber's details row was tapped. */
object DetailsClicked : BaseSubscriptionInfoContent()
