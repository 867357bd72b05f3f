/*
 * Records one playback in up to three places concurrently: the user progress, the playback history
 * and, when a source id is present, the source pointer. mergeArray completes only after all three
 * complete, and it errors as soon as any one errors.
 */
package learning.usecases

import app.content3.UpdatePrileRaParams
import app.content3.UpdatePrileRaUseCase
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.serialization.AddRecentlyPlayedModel
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import playbackhistory.PlaybackHistoryRepository

class SaveContentProgressUseCase(
    private val userRepository: UserProgressRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    private val updatePrileRaUseCase: UpdatePrileRaUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<AddRecentlyPlayedModel, Nothing>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: AddRecentlyPlayedModel): io.reactivex.rxjava3.core.Completable {
        // defer postpones updateUserProgress until subscription, while addRecentlyPlayed on the
        // next line is called immediately while the Completable is assembled.
        val updateContentProgress = io.reactivex.rxjava3.core.Completable.defer { userRepository.updateUserProgress(params) }
        val addToHistory = playbackHistoryRepository.addRecentlyPlayed(params)
        val playbackSourceId = params.playbackSourceId
        val updatePointer: io.reactivex.rxjava3.core.Completable = if (playbackSourceId != null) {
            // The third flag is false here, whereas step 2 of ProgressStepCallable passes true.
            io.reactivex.rxjava3.core.Completable.fromSingle(updatePrileRaUseCase.updatePointer(
                    UpdatePrileRaParams(playbackSourceId, params.contentId, false, true)
                ))
        } else {
            io.reactivex.rxjava3.core.Completable.complete()
        }
        return io.reactivex.rxjava3.core.Completable.mergeArray(updateContentProgress, addToHistory, updatePointer)
    }
}
