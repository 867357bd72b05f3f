/*
 * Declares how reminder events turn a ReminderOption into a property map.
 */
package org.quasania.android.analytics.base

import org.quasania.android.domain.reminders.model.ReminderOption

interface ReminderEvent : IsEnabledPropertyEvent {

    fun reminderProperties(
        reminder: ReminderOption,
    ): Map<String, Any>
}
