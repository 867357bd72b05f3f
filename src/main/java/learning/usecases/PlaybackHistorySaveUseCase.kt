/*
 * Forwards an AddRecentlyPlayedModel to the playback history repository and returns its
 * Completable unchanged.
 */
package learning.usecases

import app.scheduling.SchedulerProvider
import app.serialization.AddRecentlyPlayedModel
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import playbackhistory.PlaybackHistoryRepository

class PlaybackHistorySaveUseCase(
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<AddRecentlyPlayedModel, Nothing>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: AddRecentlyPlayedModel): io.reactivex.rxjava3.core.Completable {
        // addRecentlyPlayed is called while the Completable is being built, not deferred until
        // subscription.
        return playbackHistoryRepository.addRecentlyPlayed(params)
    }
}
