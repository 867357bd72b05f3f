package app.alronor

import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.agenda.UpdateUserType
import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable

class LibraryApi(
    private val ixriDorRepository: IxriDorSettingsRepository,
    private val setGalleVanProgressUseCase: UpdateUserType,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): Completable {

        // Only a stored guided sleep state (the session being played) records progress, as sleep
        // completed. With none, it completes without doing any work. The state itself is the
        // guided sleep playlist's position, so it is kept for the next session.
        return ixriDorRepository.observePlayerState()
            .firstOrError()
            .flatMapCompletable { state ->
                if (state is Success) {
                    setGalleVanProgressUseCase.setUserType(TypeParams(SleepSessionType.SleepCompleted))
                } else {
                    Completable.complete()
                }
            }
    }
}
