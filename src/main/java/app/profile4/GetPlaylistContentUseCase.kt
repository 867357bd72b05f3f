package app.profile4

import app.threading.ThreadExecutor
import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case responsible for getting a page of recently played sessions.
 */
class GetPlaylistContentUseCase @Inject constructor(
    private val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PagedPlaylistParams, RecentlyPlayedResult>(threadExecutor, postExecutionThread) {

    /**
     * One extra session is requested to detect another page. With limit 10, 11 results give 10
     * sessions and isLoadMoreAvailable true; 10 or fewer give false.
     */
    override fun createSingle(params: PagedPlaylistParams): Single<RecentlyPlayedResult> {
        return courseRepository.getRecentlyPlayedSessions(
            params.coursesOffset,
            params.clipsOffset,
            params.limit + 1, // +1 , because we need find out if there is more sessions to load then specified limit but we CAN NOT return more sessions
            params.excludeIds
        ).map { sessions ->
            sessions.sortedByDescending {
                // Newest pointer update first; a session without a pointer or date has a null key.
                it.user_content_pointer?.updated_at?.time
            }
        }.map { RecentlyPlayedResult(it.take(params.limit), it.size > params.limit) }
    }
}
