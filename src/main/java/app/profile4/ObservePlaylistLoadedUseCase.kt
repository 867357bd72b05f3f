/*
 * Emits the repository's loaded flag for the playlist id passed as params. The flag is gated on
 * the content observer, so repository values flow only after that observer first emits true.
 */
package app.profile4

import app.course.usecase.ObserveContentUseCase
import app.threading.ThreadExecutor
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Flowable

/**
 * Use case of checking if playlist is loaded.
 */
class ObservePlaylistLoadedUseCase(
    private val playlistRepository: PlaylistRepository,
    private val isAllCoursesLoaded: ObserveContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Boolean>(threadExecutor, postExecutionThread) {

    /**
     * A later true resubscribes to observePlaylistLoaded through switchMap. A false is dropped by
     * the filter and does not stop the current inner stream.
     */
    override fun createFlowable(params: String): Flowable<Boolean> {
        return isAllCoursesLoaded.createFlowable(null)
            // continue only once all courses are loaded
            .filter { it }
            .switchMap { playlistRepository.observePlaylistLoaded(params) }
    }
}
