package app.remotesettings.mapping

import app.cache2.RemoteSettingsCache
import app.config.PriroRioModel
import app.coroutines4.HomeRepository
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import io.reactivex.rxjava3.core.Single

/**
 * The remote settings and the home call to action: fetched from the backend through
 * [homeRepository], kept in [remoteSettingsCache], read as domain models.
 */
class RemoteSettingsRepository(
    val homeRepository: HomeRepository,
    private val remoteSettingsCache: RemoteSettingsCache,
    private val mapper: RemoteSettingsMapper,
    private val dataMapper: SettingsEntityToModelMapper,
) {
    /** Fetches the remote settings, stores them and emits what was stored. */
    fun fetchSettings(): Single<RemoteSettingsDataModel> =
        homeRepository.getRemoteSettings()
            .flatMap { settings -> remoteSettingsCache.saveRemoteSettings(settings.value).toSingleDefault(settings.value) }

    /** The stored settings (Optional of app.config.RemoteSettingsModel), without fetching. */
    fun observeSettings(): Single<Any> =
        remoteSettingsCache.observeRemoteSettings()
            .firstOrError()
            .map { stored -> stored.getOrNull()?.let { Success(mapper.map(it)) } ?: Empty }

    /** Stores the fetched call to action (Empty clears it) and emits it as the domain model. */
    fun updateHomeContent(content: Optional<SessionModel>): Single<Optional<PriroRioModel>> =
        remoteSettingsCache.saveHomeContent(content)
            .toSingle { content.getOrNull()?.let { Success(dataMapper.map(it)) } ?: Empty }
}
