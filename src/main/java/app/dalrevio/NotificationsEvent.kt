package app.dalrevio

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow3.Command
import org.quasania.android.R

/**
 * Where the notification settings screen goes: back, or one of the settings it lists. Its rows
 * hand these to the screen's navigator as they are tapped (app.ui.compose.ComposeAction's six).
 */
sealed class NotificationsEvent : Command {
    object NavigateBack : NotificationsEvent()
    object DoNotDisturb : NotificationsEvent()
    object Email : NotificationsEvent()
    object Reminders : NotificationsEvent()
    object Moments : NotificationsEvent()
    object Quotes : NotificationsEvent()
}

/** The notification settings' route to the reminder screen, which opens without the skip button. */
class RemindersOptionsAction : NavDirections {
    override val actionId: Int = R.id.action_dalreVioFragment_to_reminderFragment
    override val arguments: Bundle = Bundle().apply { putBoolean("isSkipReminderButtonVisible", false) }
}
