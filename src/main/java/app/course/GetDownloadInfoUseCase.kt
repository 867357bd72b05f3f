package app.course

import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCoursesByIdsUseCase
import app.course.usecases.ObserveCourseUseCase
import app.threading.ThreadExecutor
import app.meditation.usecase.LoadAllCoursesUseCase
import app.profile4.ObservePlaylistCoursesUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class GetDownloadInfoUseCase(
    private val getPackById: LoadAllCoursesUseCase,
    getCourseById: GetCourseByIdUseCase,
    private val getPlaylistById: ObservePlaylistCoursesUseCase,
    getPartialCourseById: ObserveCourseUseCase,
    private val getCourseByIds: GetCoursesByIdsUseCase,
    private val largeDownloadWarningInMb: LargeDownloadWarningInMb,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread) {

    /**
     * params must be a Selection, or the cast throws ClassCastException. The when has no else
     * branch, so these three subtypes must cover every Selection.
     */
    override fun createSingle(params: Any) =
        when(params as Selection){
            is Selection.PackSelection -> getPackById.loadAllCourses(params.packId).map{
                // Each size is widened to Long before summing, so the total is not limited to Int
                // range; for example, sizes of 300 and 900 MB give 1200.
                toDownloadWarning(it.sumOf { it.offlineDataSizeInMb.value.toLong() })
            }
            is Selection.CoursesSelection -> getCourseByIds.get(params.courseIds).map{
                toDownloadWarning(it.sumOf { it.offlineDataSizeInMb.value.toLong() })
            }
            is Selection.PlaylistSelection -> getPlaylistById.observeCourses(params.playlistId).map{
                // Only Content.Course entries count, and other playlist entries are dropped before
                // summing. These entries read offlineSizeInMb, not offlineDataSizeInMb as in the
                // other two branches.
                toDownloadWarning(
                    it.filterIsInstance<ObserveCoursesUseCase.Content.Course>()
                        .sumOf { it.offlineSizeInMb.value.toLong() }
                )
            }
        }.firstOrError()

    // Size in GB plus whether the download is large enough to warn about
    fun toDownloadWarning(totalInMb: Long): DownloadSizeResult {
        // Example: 1536 MB gives 1536/1024f = 1.5 GB. With a threshold of 1536 the flag is already
        // true, because the comparison is inclusive.
        return DownloadSizeResult(totalInMb.toInt()/1024f, totalInMb>= largeDownloadWarningInMb.value )
    }
}
