package app.confirmationcode

import app.flow3.ComposableContent

/** What the confirmation code screen asks of [ConfirmationCodeEffectHandler]. */
sealed class ConfirmationCodeExtra : ComposableContent

/** The code's time ran out. */
object TimerExpired : ConfirmationCodeExtra()

/** The code typed so far. */
data class TextInputChanged(val code: String) : ConfirmationCodeExtra()

/** Send the code again. */
object ResendClicked : ConfirmationCodeExtra()

/** Close the screen. */
object CloseClicked : ConfirmationCodeExtra()

/** The screen before its view item is loaded. */
object Loading : ScreenAction()

/** The screen closes. */
object CloseScreen : NavigationEvent()

/** The screen goes back (the code's time ran out). */
object NavigateBack : NavigationEvent()
