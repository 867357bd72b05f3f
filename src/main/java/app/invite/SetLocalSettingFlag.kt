/*
 * Writes a boolean local setting through LocalSettingUpdateCallable. Because defer builds the
 * update only when the returned Completable is subscribed, each subscription performs its own
 * write.
 */
package app.invite

import app.threading.ThreadExecutor
import app.localsettings.LocalSettingUpdateCallable
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SetLocalSettingFlag(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Any>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(booleanParameter: Boolean): Completable =
        Completable.defer(LocalSettingUpdateCallable(localSettingsRepository, booleanParameter, 0))
}
