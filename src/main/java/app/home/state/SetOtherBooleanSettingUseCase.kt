package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.BooleanSettingCallable
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import app.rx.completable.h_2

class SetOtherBooleanSettingUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Any?>(threadExecutor, postExecutionThread, 1) {
    /**
     * Same as the other boolean setter but with selector 1, so it targets another setting.
     */
    override fun createCompletable(params: Boolean): Completable {
        return h_2(BooleanSettingCallable(localSettingsRepository, params, 1), 0)
    }
}
