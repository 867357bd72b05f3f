package donotdisturb

import app.flow3.Command
import app.flow3.ComposableContent
import app.flow3.ComposableScope

/** An event of the do not disturb screen. */
sealed class DoNotDisturbEvent : ComposableContent

/** The do not disturb switch was tapped. */
object ToggleDoNotDisturb : DoNotDisturbEvent()

/** The screen's close button was tapped. */
object CloseDoNotDisturbClicked : DoNotDisturbEvent()

/** The do not disturb screen's state: whether do not disturb is on during sessions. */
data class DoNotDisturbState(val isEnabled: Boolean) : ComposableScope

/** Closes the do not disturb screen. */
object CloseDoNotDisturb : Command
