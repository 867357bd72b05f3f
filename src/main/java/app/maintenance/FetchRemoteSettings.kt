/*
 * Exposes the repository's current settings as a Single use case, without fetching.
 */
package app.maintenance

import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class FetchRemoteSettings(
    private val remoteSettingsRepository: RemoteSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Single<*>>(threadExecutor, postExecutionThread, 4) {
    /**
     * No fetch is triggered, so the result is whatever observeSettings yields at subscription.
     */
    override fun createSingle(data: Void?): Single<Any> = remoteSettingsRepository.observeSettings()
}
