/*
 * Maps a selected collection item to the matching download request type from the download dialogs
 * package. A request's analytics details are built only when the item carries track, playable or
 * playlist view data, and are null otherwise.
 */
package app.download2

import app.content.CollectionItem
import app.marker.ClipSelected
import app.marker.CourseSelected
import app.marker.CoursesSelected
import app.content.selection.DownloadMapper
import app.content.selection.PackDetails
import app.marker.PlaylistSelected
import app.download.dialogs.ClipDownloadRequest
import app.download.dialogs.CourseDownloadRequest
import app.download.dialogs.CoursesDownloadRequest
import app.download.dialogs.DownloadManager
import app.download.dialogs.PackDownloadRequest
import app.download.dialogs.PlaylistDownloadRequest
import com.bumptech.glide.g_2
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.PlaylistDetails

class PlayableDownloadMapper(
    val downloadManager: DownloadManager,
) : DownloadMapper {

    companion object {

        /**
         * An item of any type other than the five handled raises NoWhenBranchMatchedException, so
         * a new selectable type needs a branch here.
         */
        fun CollectionItem.toDownloadItem(): g_2 = when (this) {
            is CourseSelected -> CourseDownloadRequest(
                id = this.id,
                mediaParameters = this.trackDetails?.let {
                    MediaParameters(it, source)
                },
                shouldShowAddedToSavedSessions = false
            )
            is CoursesSelected -> CoursesDownloadRequest(
                id,
                playable?.let {
                    // Courses keep the item's own shouldShowAddedToSavedSessions and pass false as
                    // the last argument, while a single course always sends false.
                    MediaParameters(it, source)
                },
                shouldShowAddedToSavedSessions,
                false
            )
            is ClipSelected -> ClipDownloadRequest(
                clipId = clipId,
                courseId = courseId,
                mediaParameters = this.trackDetails?.let {
                    MediaParameters(it, source)
                },
            )
            is PackDetails -> PackDownloadRequest(
                id = id,
            )
            is PlaylistSelected -> PlaylistDownloadRequest(
                id = id,
                playlistDetails = playlistViewItem?.let {
                    // The playlist's trailing positional argument is always false.
                    PlaylistDetails(it)
                },
                false
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
