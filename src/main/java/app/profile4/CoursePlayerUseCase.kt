/*
 * Observes the playlist with the given model's id. For each emission, it first updates user
 * content pointers for that model, then removes downloads for the playlist's sessions.
 */
package app.profile4

import app.bookmark2.RemoveDownloadedCourses
import app.content3.SavePrileRaUseCase
import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import contentinfo.PlaylistModel

class CoursePlayerUseCase (
    private val playlistRepository: AudioDownloadRepository,
    private val removeDownloadsAfterUnbookmarkingUseCase: RemoveDownloadedCourses,
    private val updateUserContentPointersAfterPlaylistUpdateUseCase: SavePrileRaUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PlaylistModel, Void>(threadExecutor, postExecutionThread, 1) {

    /**
     * concatArray subscribes to the removal only after the pointer update completes, and an error
     * in either one ends the Completable. The removal request takes the emitted playlist's userId
     * and each session's modifestoItemId, uses an empty list when sessions is null, and passes no
     * groups.
     */
    override fun buildUseCaseCompletable(params: PlaylistModel): io.reactivex.rxjava3.core.Completable =
        (playlistRepository as PlaylistRepository).observeModel(params.id)
            .flatMapCompletable { playlist ->
                io.reactivex.rxjava3.core.Completable.concatArray(
                    updateUserContentPointersAfterPlaylistUpdateUseCase.buildUseCaseObservable(params),
                    removeDownloadsAfterUnbookmarkingUseCase.buildUseCaseObservable(
                        RemoveDownloadedCourses.JsonObject(
                            userId = playlist.userId,
                            markers = playlist.sessions.orEmpty().map { it.modifestoItemId },
                            groups = listOf()
                        )
                    )
                )
            }
}
