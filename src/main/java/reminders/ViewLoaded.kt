/*
 * Composable scope pairing the loaded reminder days view item with the reminder options view item.
 */
package reminders

import app.flow3.ComposableScope
import app.reminder2.ReminderDaysViewItem
import org.quasania.presentation.common.models.reminders.ReminderViewItem

data class ViewLoaded(
    val viewItem: ReminderDaysViewItem,
    val reminderOptions: ReminderViewItem
) : ComposableScope
