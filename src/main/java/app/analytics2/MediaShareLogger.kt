/*
 * Logs one media share analytics event, built from the captured playback state, media context and
 * content identifiers, when the task runs.
 */
package app.analytics2

import app.analytics5.ShareSource
import app.tasks.ActionTask
import java.io.Serializable
import org.quasania.android.analytics.events.MediaShareContent
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class MediaShareLogger(
    val tracker: CourseTagsMediaEventTracker,
    val trackPlaybackState: TrackPlaybackState,
    val mediaContext: Map<String?, Serializable?>?,
    val contentId: String,
    val contentType: String,
) : ActionTask {
    override fun run() {
        val shareSource = ShareSource.SHARE_OVERLAY
        // The share source is always the share overlay. mediaContext must be non-null when run()
        // is called, because the !! throws NullPointerException otherwise.
        tracker.analyticsManager.logEvent(
            MediaShareContent(
                mediaParameters = MediaParameters(trackPlaybackState, mediaContext!!),
                shareSource = shareSource,
                contentId = contentId,
                contentType = contentType,
            ),
        )
    }
}
