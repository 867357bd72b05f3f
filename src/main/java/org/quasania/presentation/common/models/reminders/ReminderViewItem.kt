/*
 * Holds a reminder's display state: on or off, time (default 9:00) with its formatted text, and
 * repeat options, with @Parcelize generating the Parcel code.
 */
package org.quasania.presentation.common.models.reminders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.reminder2.ReminderRepeatOptionViewItem

@Parcelize
data class ReminderViewItem(
  val isReminderEnabled: Boolean,
  val hour: Int = 9,
  val minute: Int = 0,
  val formattedTime: String,
  val reminderRepeatOptions: List<ReminderRepeatOptionViewItem>,
  val repeatOptionsFormattedText: String,
  val isSkipReminderButtonVisible: Boolean = false,
) : Parcelable
