/*
 * Serves the sleep-meditation feature its settings, player state and playlist as Rx streams, and
 * writes settings and the shuffle flag back. Settings go from SettingsDataStore through
 * IxriDorSettingsMapper into models, and saves take the reverse path. The playlist id is read from
 * the remote settings and then looked up in the remote playlist source. Each observed value is
 * wrapped as Success, or as Empty when the store holds nothing.
 */
package app.ixridor.settings

import app.cache2.RemoteSettingsCache
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.localsettings2.IxriDorPlayerStateMapper
import app.ixridor.IxriDorPlayerStateModel
import app.ixridor.IxriDorSettingsModel
import app.settings.SettingsDataStore
import app.sleep.mapping.IxriDorPlayerStateRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.ixridor.IsShuffleClickedIxriDorMeditationCacheImpl
import app.util.optional.Optional
import app.util.optional.Empty
import app.util.optional.Success
import app.playlist2.PlaylistDataModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel as StoredIxriDorPlayerState

class IxriDorSettingsRepository(
    playlistDataStore: RemoteSource,
    remoteSettingsDataStore: RemoteSettingsCache,
    private val ixriDorSettingsCache: SettingsDataStore,
    private val ixriDorPlayerStateCache: IxriDorPlayerStateRepository,
    val isShuffleClickedIxriDorMeditationCache: IsShuffleClickedIxriDorMeditationCacheImpl,
    private val dataMapper: IxriDorSettingsMapper,
    private val ixriDorPlayerStateDataMapper: IxriDorPlayerStateMapper,
    playlistMapper: PlaylistModelMapper,
) {

    private val playlistDataStore = playlistDataStore
    private val remoteSettingsDataStore = remoteSettingsDataStore
    private val playlistMapper = playlistMapper


    fun observeSettings(): Flowable<Optional<IxriDorSettingsModel>> {
        // Consecutive equal stored values are dropped before mapping, so subscribers see only
        // changes. A stored value that is not an Optional, or that holds something other than the
        // data model, makes a cast throw and errors the stream.
        return ixriDorSettingsCache.observe().distinctUntilChanged()
            .map { stored -> (stored as Optional<*>).getOrNull()?.let { Success(dataMapper.toModel(it as IxriDorSettingsDataModel)) } ?: Empty }
    }

    fun save(settings: IxriDorSettingsModel): Completable = ixriDorSettingsCache.add(dataMapper.toEntity(settings))

    fun setIsShuffleClicked(isClicked: Boolean): Completable = isShuffleClickedIxriDorMeditationCache.add(isClicked)

    fun observePlayerState(): Flowable<Optional<IxriDorPlayerStateModel>> {
        // Unlike observeSettings, every emission is mapped, repeats included. The stored state
        // becomes the model through the mapper's toEntity.
        return ixriDorPlayerStateCache.observe()
            .map { stored ->
                (stored as Optional<*>).getOrNull()?.let { ixriDorPlayerStateDataMapper.toEntity(it as StoredIxriDorPlayerState) }
                    ?.let { Success(it) } ?: Empty
            }
    }

    /**
     * switchMap drops the lookup for the previous id whenever the remote settings emit again. The
     * shuffle flag is read anew for each id, and a null flag counts as false.
     */
    fun observePlaylist(): Flowable<Optional<PlaylistDataModel?>> {
        // The guided sleep meditations' playlist is the one the remote settings name.
        return remoteSettingsDataStore.observeRemoteSettings()
            .map { settings -> settings.getOrNull()?.ixriDorMeditationId ?: "" }
            .switchMap { playlistId ->
                if ((isShuffleClickedIxriDorMeditationCache.get() ?: false)) {
                    // A missing playlist reference falls back to an empty id rather than
                    // skipping the lookup.
                    playlistDataStore.getPlaylist(playlistId).map<Optional<PlaylistDataModel?>> { it }.toFlowable()
                } else {
                    // The identity map only widens the lookup's result to the nullable Optional
                    // type that this method returns.
                    playlistDataStore.getPlaylist(playlistId).map<Optional<PlaylistDataModel?>> { it }.toFlowable()
                }
            }
    }

}
