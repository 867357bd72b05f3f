/*
 * Parcelable reminder state for display, holding the hour and minute beside their formatted time,
 * the repeat options with their summary text, and whether the skip button shows.
 */
package org.quasania.presentationCommonModels.reminders

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import reminderrepeat.ReminderRepeatOption

@Immutable
@Parcelize
data class ReminderViewItem(
    val isReminderEnabled: Boolean,
    val hour: Int,
    val minute: Int,
    val formattedTime: String,
    val reminderRepeatOptions: List<ReminderRepeatOption>,
    val repeatOptionsFormattedText: String,
    val isSkipReminderButtonVisible: Boolean,
) : Parcelable
