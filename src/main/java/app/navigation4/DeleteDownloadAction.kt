/*
 * Logs at most one analytics event when a download is stopped or removed, then always writes one
 * log line. Pack content reports its packDetails. Other content is tried in a fixed order, and the
 * first match wins: a timeline Clip track, then a CourseState track, then a Playlist's
 * playlistViewItem. When the details a branch needs are null, no event is logged, but the log line
 * still runs. Every event goes through viewModel.eventLogger, which is cast to
 * PlayableAnalyticsTracker, so a logger of any other type makes run throw.
 */
package app.navigation4

import app.timeline.Clip
import app.timeline.CourseState
import com.bumptech.glide.h_2
import app.reactive.ActionTask
import org.quasania.android.analytics.events.MediaRemoveDownload
import org.quasania.android.analytics.events.MediaStopDownload
import org.quasania.android.analytics.events.PackRemoveDownload
import org.quasania.android.analytics.events.PackStopDownload
import org.quasania.android.analytics.events.PlaylistRemoveDownload
import org.quasania.android.analytics.events.PlaylistStopDownload
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails
import app.download2.PlayableAnalyticsTracker
import app.logging.Logger2

class DeleteDownloadAction(
    val content: h_2,
    val packDetailsItem: ContentInfoEntity?,
    val isStopOnly: Boolean,
    val viewModel: PlaylistLanderViewModel,
) : ActionTask {
    /**
     * run only reports analytics and logs; it changes no state. isStopOnly picks the Stop variant
     * of each event when true and the Remove variant when false.
     */
    override fun run() {
        val eventLogger = viewModel.eventLogger
        val ref = packDetailsItem
        val pack = ref?.packDetails
        val stop = isStopOnly

        // The Pack test is made on content itself. A Pack whose packDetails is null therefore logs
        // nothing and never falls through to the track checks below.
        if (content is Pack) {
            if (pack != null) {
                if (stop) {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        PackStopDownload(
                            MediaParameters(pack, content.dataSource)
                        )
                    )
                } else {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        PackRemoveDownload(
                            MediaParameters(pack, content.dataSource)
                        )
                    )
                }
            }
        } else {
            // The is-check also proves that ref is non-null, so the smart cast lets
            // ref.trackDetails be read below without a safe call.
            if (ref?.trackDetails is Clip) {
                val clip = ref.trackDetails
                if (stop) {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        MediaStopDownload(
                            MediaParameters(
                                metadata = clip,
                                dataSource = content.w()
                            )
                        )
                    )
                } else {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        MediaRemoveDownload(
                            MediaParameters(
                                clip,
                                dataSource = content.w()
                            )
                        )
                    )
                }
            } else if (ref?.trackDetails is CourseState) {
                // For a CourseState, the metadata sent is its inner course, not the state object
                // itself.
                val course = ref.trackDetails
                if (stop) {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        MediaStopDownload(
                            parameters = MediaParameters(
                                metadata = course.course,
                                dataSource = content.w()
                            )
                        )
                    )
                } else {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        MediaRemoveDownload(
                            MediaParameters(
                                course.course,
                                dataSource = content.w()
                            )
                        )
                    )
                }
            } else if (content is Playlist && ref != null) {
                // Reached only when trackDetails is neither a Clip nor a CourseState. A null
                // playlistViewItem lands in the empty branch, so no playlist event is sent.
                val item = ref.playlistViewItem
                if (item == null) {
                } else if (stop) {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        PlaylistStopDownload(PlaylistDetails(item))
                    )
                } else {
                    (eventLogger as PlayableAnalyticsTracker).analyticsManager.logEvent(
                        PlaylistRemoveDownload(PlaylistDetails(item))
                    )
                }
            }
        }
        // Runs on every path, including those that logged no event.
        Logger2.instance.log("Delete scheduled for download content")
    }
}
