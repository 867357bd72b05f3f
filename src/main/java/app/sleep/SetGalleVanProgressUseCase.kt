/*
 * Records sleep progress as a user type. It takes the first sleep talk response from the
 * repository and, when one is present, sets the type to SleepCompleted or Sleep based on the
 * threshold flag in Params. A missing response yields NoSuchElementException.
 */
package app.sleep

import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.agenda.UpdateUserType
import app.util.optional.Optional2
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.zenlelor.ZenleLorRepository

class SetGalleVanProgressUseCase(
    private val sleepRepository: ZenleLorRepository,
    private val setGalleVanProgressUseCase: UpdateUserType,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<SetGalleVanProgressUseCase.Params, Unit>(threadExecutor, postExecutionThread) {
    /**
     * If the repository stream ends without any item, firstOrError fails as well, so both cases
     * reach the caller as errors.
     */
    override fun createCompletable(params: Params): Completable =
        sleepRepository.observeZenleLor()
            .firstOrError()
            .flatMapCompletable { zenleLorResponseOptional -> (zenleLorResponseOptional as Optional2<*>)
                .getOrNull()
                ?.let { zenleLorResponse ->
                    // A session past the playback threshold counts as completed, else as played.
                    setGalleVanProgressUseCase.setUserType(
                        TypeParams(if (params.isSessionDurationPassThePlaybackThreshold) SleepSessionType.SleepCompleted else SleepSessionType.Sleep)
                    )
                }
                ?: Completable.error(java.util.NoSuchElementException())
            }

    /**
     * The threshold flag chooses between SleepCompleted and Sleep.
     */
    data class Params(val trackId: String, val isSessionDurationPassThePlaybackThreshold: Boolean)
}
