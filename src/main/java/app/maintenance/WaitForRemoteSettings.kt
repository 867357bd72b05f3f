/*
 * Triggers fetchSettings and completes when the fetch succeeds, discarding the fetched value.
 * Unlike RefreshRemoteSettings there is no timeout or fallback, so a fetch error reaches the
 * subscriber.
 */
package app.maintenance

import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class WaitForRemoteSettings(
    private val remoteSettingsRepository: RemoteSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Completable>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(data: Void?): Completable =
        remoteSettingsRepository.fetchSettings().ignoreElement()
}
