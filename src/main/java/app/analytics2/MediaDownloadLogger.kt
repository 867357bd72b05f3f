/*
 * Turns a track's playback state into a MediaDownload event wrapping MediaParameters and passes it
 * straight to the analytics manager, one event per call, with nothing stored between calls.
 */
package app.analytics2

import mediadownload.MediaDownloadTracker
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.MediaDownload
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class MediaDownloadLogger(
    val analyticsManager: AnalyticsManager
) : MediaDownloadTracker {

    fun logMediaDownload(trackPlaybackState: TrackPlaybackState) {
        val event = MediaDownload(
            MediaParameters(trackPlaybackState)
        )
        analyticsManager.logEvent(event)
    }
}
