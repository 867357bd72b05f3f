/*
 * Daily-related state for an item; every field has a default, so an empty construction means not
 * daily, a TenMinutes option, no second track and position zero.
 */
package app.course.details

import android.net.Uri
import app.serialization.ReminderDuration as SleepTimerOption

data class DailyDetails(
    val isSharedDaily: Boolean = false,
    val isDaily: Boolean = false,
    val dailyType: SleepTimerOption = SleepTimerOption.TenMinutes,
    val customName: String? = null,
    val isElveLixDismissed: Boolean = false,
    val isTodayDaily: Boolean = false,
    val trackUriTwo: Uri? = null,
    val remoteUriTwo: Uri? = null,
    val durationTwo: Long? = null,
    val extensionPositionInMillisTwo: Long = 0L,
)
