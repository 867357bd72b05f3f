package app.alronor

import app.agenda.UpdateUserType
import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.util.optional.UseCaseTransformers
import io.reactivex.rxjava3.core.Completable

class LibraryApi(
    private val ixriDorRepository: IxriDorSettingsRepository,
    private val setGalleVanProgressUseCase: UpdateUserType,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): Completable {

        // Only a Finished playing state records progress. Every other state completes without
        // doing any work.
        return ixriDorRepository.observePlayerState()
            .compose(UseCaseTransformers.DEFAULT)
            .flatMapCompletable { state ->
                if (state is PlayerState.Playing.Finished) {
                    setGalleVanProgressUseCase.run(state.getContentItemData())
                } else {
                    Completable.complete()
                }
            }
            .andThen(
                Completable.defer {
                    ixriDorRepository.clearPlayerState()
                }
            )
    }
}
