package app.sleep

import app.agenda.UpdateUserType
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
) : UseCase<Params, Unit>(threadExecutor, postExecutionThread) {
    /**
     * Needs sleep talks content to be present: an absent response fails with
     * NoSuchElementException, and the update only runs when content exists.
     */
    override fun createCompletable(params: Params): Completable =
        sleepRepository.observeZenleLor()
            .firstOrError()
            .flatMapCompletable { zenleLorResponseOptional -> zenleLorResponseOptional
                .toNullable()
                ?.let { zenleLorResponse ->
                    setGalleVanProgressUseCase.updateUserType(params)
                }
                ?: Completable.error(java.util.NoSuchElementException())
            }
}
