/*
 * Turns a recently-played model into a deferred UpdatePlaybackPositionTask, which receives the
 * playback position in milliseconds.
 */
package learning.usecases

import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.serialization.AddRecentlyPlayedModel
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import java.util.concurrent.TimeUnit
import progress.UpdatePlaybackPositionTask

class PlaybackPositionUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<AddRecentlyPlayedModel, io.reactivex.rxjava3.core.Completable>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: AddRecentlyPlayedModel): io.reactivex.rxjava3.core.Completable {
        // Seconds become milliseconds, so 90 seconds gives 90000.
        val progressMillis = TimeUnit.SECONDS.toMillis(params.playbackProgressSeconds.toLong())
        // copy leaves params untouched and gives the task a model whose playbackDurationInSeconds
        // is 0.
        val model = params.copy(playbackDurationInSeconds = 0)
        // The task itself is the supplier that defer calls on each subscription.
        return io.reactivex.rxjava3.core.Completable.defer(UpdatePlaybackPositionTask(userRepository, model, progressMillis))
    }
}
