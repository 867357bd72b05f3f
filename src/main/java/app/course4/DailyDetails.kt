/*
 * Data class with a daily flag and date, plus a second set of track fields (URIs, duration,
 * progress, session timing, extension position), all defaulted.
 */
package app.course4

import android.net.Uri
import kotlinx.datetime.Instant

data class DailyDetails(
    val isDaily: Boolean,
    val dailyDate: Instant?,
    val trackUriTwo: Uri? = null,
    val remoteUriTwo: Uri? = null,
    val durationTwo: Long? = null,
    val progressPercentTwo: Int = 0,
    val sessionDurationInMs: Long? = null,
    val sessionDurationFormattedText: String? = null,
    val extensionPositionInMillisTwo: Long = 0L
)
