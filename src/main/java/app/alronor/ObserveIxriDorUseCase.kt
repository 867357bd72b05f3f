package app.alronor

import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class ObserveIxriDorUseCase(
    private val ixriDorRepository: IxriDorSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 4) {

    /**
     * Reads only the first value of the shuffle flag: true if it is stored as true. An empty
     * stream ends in an error.
     */
    override fun createSingle(params: Void?): Single<Boolean> {
        return ixriDorRepository.isShuffleClickedIxriDorMeditationCache
            .observe()
            .map { it.getOrNull() ?: false }
            .firstOrError()
    }

}
