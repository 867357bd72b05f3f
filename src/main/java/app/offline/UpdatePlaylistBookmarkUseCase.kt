/*
 * Downloads a playlist's courses according to the download settings, then runs
 * BookmarkStepFunction and PostDownloadFunction, each deferred until the step before completes.
 * The settings step uses PlaylistDownloadStateMapper with caseId 0 in place of
 * DownloadWithSettingsFunction.
 */
package app.offline

import app.bookmark2.PlaylistBookmarkUseCase
import app.cache.download.DownloadSettingsRepository
import app.completion.BookmarkStepFunction
import app.downloads.OfflineContentManager
import app.downloads.followup.PostDownloadFunction
import app.threading.ThreadExecutor
import app.functions.FunctionAdapter
import app.profile4.ObservePlaylistCoursesUseCase
import app.scheduling.SchedulerProvider
import app.usecase.CompletableUseCase

/**
 * PlaylistDownloadStateMapper reads downloadedCoursesRepository and
 * updatePlaylistBookmarkedStatusUseCase from this instance.
 */
class UpdatePlaylistBookmarkUseCase(
    val downloadSettingsRepository: DownloadSettingsRepository,
    val downloadedCoursesRepository: OfflineContentManager,
    val getPlaylistByIdUseCase: ObservePlaylistCoursesUseCase,
    val updatePlaylistBookmarkedStatusUseCase: PlaylistBookmarkUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<PlaylistParams>(threadExecutor, postExecutionThread) {

    /**
     * If the course sync fails, neither deferred step is built, so no bookmark step runs.
     */
    override fun buildCompletable(params: PlaylistParams): io.reactivex.rxjava3.core.Completable {
        return (downloadSettingsRepository.observeDownloadEnabled()
            .t()).flatMapCompletable(FunctionAdapter(PlaylistDownloadStateMapper(this, params, 0), 15))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(BookmarkStepFunction(19, this)))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(PostDownloadFunction(8, this, params)))
    }

}
