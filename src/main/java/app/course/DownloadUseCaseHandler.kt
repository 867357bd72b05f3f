/*
 * Routes a download request to the bookmark-update use case that matches its kind and converts the
 * request into that use case's own parameter type. Single courses and clips map one-to-one, and
 * packs and playlists pass only their id through. A course list is routed according to how many
 * ids it holds. Every branch copies the request's isBypassingWiFiOnly flag unchanged into
 * shouldBypassWiFi.
 */
package app.course

import app.threading.ThreadExecutor
import app.offline.CourseClipParams
import app.offline.CourseIdsParams
import app.offline.ItemParams
import app.offline.PackParams
import app.offline.PlaylistParams
import app.offline.UpdateCourseBookmarkUseCase
import app.offline.UpdateCoursesBookmarkUseCase
import app.offline.UpdatePackBookmarkUseCase
import app.offline.UpdatePlaylistBookmarkUseCase
import app.offline.UpdateSessionBookmarkUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class DownloadUseCaseHandler(
        private val downloadTrackUseCase: UpdateCourseBookmarkUseCase,
        private val downloadClipUseCase: UpdateSessionBookmarkUseCase,
        private val downloadCoursesByIdUseCase: UpdateCoursesBookmarkUseCase,
        private val downloadCoursesInPackUseCase: UpdatePackBookmarkUseCase,
        private val downloadCoursesInPlaylistUseCase: UpdatePlaylistBookmarkUseCase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<DownloadParams, Any>(threadExecutor, postExecutionThread, 1) {

    /**
     * The when is used as an expression with no else branch, so it compiles only while these five
     * subtypes cover every DownloadParams. Adding a new subtype needs a new branch here.
     */
    override fun createCompletable(params: DownloadParams): io.reactivex.rxjava3.core.Completable {
        return when (params) {
            is CourseDownloadParams -> downloadTrackUseCase.completable(
                    ItemParams(
                            id = params.id,
                            shouldBypassWiFi = params.isBypassingWiFiOnly
                    )
            )
            is ClipDownloadParams -> downloadClipUseCase.completable(
                    CourseClipParams(
                            courseId = params.courseId,
                            clipId = params.clipId,
                            shouldBypassWiFi = params.isBypassingWiFiOnly
                    )
            )
            is CoursesDownloadParams -> {

                val ids = params.ids
                val bypassWiFi = params.isBypassingWiFiOnly

                // A one-element list goes to the single-course use case rather than the bulk one,
                // e.g. ids = ["a"] becomes ItemParams(id = "a"). An empty list, or one with two or
                // more ids, goes to the bulk use case.
                if (ids.size == 1) {
                    downloadTrackUseCase.completable(
                            ItemParams(
                                    id = ids.single(),
                                    shouldBypassWiFi = bypassWiFi
                            )
                    )
                } else {
                    downloadCoursesByIdUseCase.completable(
                            CourseIdsParams(
                                    ids = ids,
                                    shouldBypassWiFi = bypassWiFi
                            )
                    )
                }
            }

            is PackDownloadParams -> downloadCoursesInPackUseCase.execute(PackParams(
                    id = params.id,
                    shouldBypassWiFi = params.isBypassingWiFiOnly
            ))

            is PlaylistDownloadParams -> downloadCoursesInPlaylistUseCase.execute(PlaylistParams(
                    id = params.id,
                    shouldBypassWiFi = params.isBypassingWiFiOnly
            ))

        }
    }
}
