/*
 * Turns download parameters into a pack or course download request and hands it to DownloadManager
 * for confirmation. The runtime type of the parameters chooses which request is built.
 */
package app.wiring2

import app.download.dialogs.CourseDownloadRequest
import app.download.dialogs.DownloadManager
import app.download.dialogs.PackDownloadRequest
import app.downloads.AuthorDomainMapper
import app.downloads.DomainMapper
import app.downloads.SortRenderer
import app.params.SafeParcelReader
import org.quasania.android.analytics.model.MediaParameters

internal class MediaDownloadRequester(private val downloadManager: DownloadManager) : AuthorDomainMapper {
    fun startDownload(params: SafeParcelReader) {
        // Pack requests show download progress. Course requests are marked as not day one and
        // start only if necessary. Both copy the id, media id and media type from the parameters.
        val downloadRequest = when (params) {
            is DomainMapper -> PackDownloadRequest(
                packId = params.id,
                mediaParameter = MediaParameters(
                    mediaId = params.mediaId,
                    mediaType = params.mediaType,
                ),
                showDownloadProgress = true,
            )
            is SortRenderer -> CourseDownloadRequest(
                courseId = params.id,
                mediaParameter = MediaParameters(
                    mediaId = params.mediaId,
                    mediaType = params.mediaType,
                ),
                isCourseDayOne = false,
                startDownloadOnlyIfNecessary = true,
            )
        }
        downloadManager.confirmDownload(downloadRequest)
    }
}
