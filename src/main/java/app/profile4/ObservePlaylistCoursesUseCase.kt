/*
 * Emits the playlist with the given id, wrapped in Optional2, but only after the content observer
 * has reported true; until then nothing is emitted. createFlowable just delegates to the public
 * observeCourses, so both entry points build the same chain.
 */
package app.profile4

import app.course.usecase.ObserveContentUseCase
import app.threading.ThreadExecutor
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.util.optional.Optional2
import contentinfo.ContentItem as PlaylistModel
import io.reactivex.rxjava3.core.Flowable

/**
 * Use case of observing courses loaded from playlist.
 */
class ObservePlaylistCoursesUseCase(
    private val playlistRepository: PlaylistRepository,
    private val isAllCoursesLoaded: ObserveContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Optional2<PlaylistModel>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: String): Flowable<Optional2<PlaylistModel>> {
        return observeCourses(params)
    }

    /**
     * A false from the content observer is filtered out and leaves the current playlist
     * subscription running. Each true reaches switchMap, which drops the previous
     * observePlaylist(params) subscription and starts a new one.
     */
    fun observeCourses(params: String): Flowable<Optional2<PlaylistModel>> {
        return isAllCoursesLoaded.createFlowable(null)
            // continue only once all courses are loaded
            .filter { it }
            .switchMap { playlistRepository.observePlaylist(params) }
    }
}
