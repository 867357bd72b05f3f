/*
 * Playback session record whose start instant defaults to the system clock's current time, read
 * anew for each instance.
 */
package app.course.details

import kotlinx.datetime.Instant

data class SessionDetails(
    val sessionDuration: Int = 0,
    val sessionDurationAcum: Int = 0,
    val startedPlayingPlaybackDate: Instant = kotlinx.datetime.Clock.System.now(),
    val finishedAt: Instant? = null
)
