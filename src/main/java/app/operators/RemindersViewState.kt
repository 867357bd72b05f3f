package app.operators

import app.flow3.ComposableScope
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/** A state of the reminder screen; each one shows the reminder as currently edited. */
abstract class RemindersViewState : ComposableScope {
    abstract val viewItem: ReminderViewItem
}
