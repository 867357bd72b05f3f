/*
 * Reminder settings passed between the reminder screens, Parcelable so they can travel as a
 * navigation argument and through a back stack entry's saved state.
 */
package org.quasania.android.main.menu.reminders

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import remindersdays.RepeatOption

@StabilityInferred(parameters = 0)
@Parcelize
data class RemindersOptionsViewItem(
    val isReminderEnabled: Boolean,
    val hour: Int,
    val minute: Int,
    val reminderRepeatOptions: List<RepeatOption>,
    val isChooseTimeVisible: Boolean,
) : Parcelable
