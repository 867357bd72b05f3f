/*
 * Fetches remote settings and then returns the observed settings. If fetch plus observe fails or
 * takes longer than five seconds, it falls back to observeSettings without a fetch.
 */
package app.maintenance

import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class RefreshRemoteSettings(
    private val remoteSettingsRepository: RemoteSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Single<*>>(threadExecutor, postExecutionThread, 4) {
    /**
     * The timeout covers the fetch and the observe together. onErrorResumeNext replaces any error,
     * including the timeout, so callers see an error only if the fallback observeSettings itself
     * fails.
     */
    override fun createSingle(data: Void?): Single<Any> = remoteSettingsRepository.fetchSettings().ignoreElement().andThen(
        remoteSettingsRepository.observeSettings()
    )
        .timeout(5, TimeUnit.SECONDS)
        .onErrorResumeNext { throwable ->
            remoteSettingsRepository.observeSettings()
        }

}
