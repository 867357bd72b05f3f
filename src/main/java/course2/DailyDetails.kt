package course2

import java.net.URI

/**
 * The daily part of a course: its second track (remote and local), that track's length and
 * position, and whether it is downloaded.
 */
data class DailyDetails(
    val isDaily: Boolean,
    val trackUriTwo: URI?,
    val localTrackUriTwo: URI?,
    val durationTwo: Long,
    val isDownloaded: Boolean,
    val positionTwo: Long,
)
