package app.zenlelor

import app.cache2.RemoteSettingsCache
import app.coroutines.action.SwitchMapAction
import app.functions.InsetsHostView
import app.functions.SwitchMapFunction
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.zalrilio.ZenleLorPlayerEntryB
import io.reactivex.rxjava3.core.Flowable
import app.sleep.model.ZenleLorSettingsModel
import app.util.optional.Optional2
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import app.belnevio.AudioRouter

class ZenleLorRepository(
    val playlistDataStore: RemoteSource,
    val zenleLorPlayerStateCache: ZenleLorPlayerEntryB,
    val remoteSettingsDataStore: RemoteSettingsCache,
    val zenleLorSettingsCache: AudioRouter,
    val zenleLorSettingsDataModelMapper: ZenleLorSettingsMapper,
    val playlistMapper: PlaylistModelMapper,
    val playerStateMapper: ZenleLorPlayerStateMapper
) {
    /**
     * The sleep settings from their stored form; nothing stored gives the defaults.
     */
    fun getSettings(stored: Any): ZenleLorSettingsModel =
        zenleLorSettingsDataModelMapper.toEntity(
            (stored as Optional2<*>).getOrNull() as ZenleLorSettingsDataModel? ?: ZenleLorSettingsDataModel()
        )

    fun observeZenleLor(): Flowable<Any> {
        // Each new remote settings emission switches to a fresh inner stream, cancelling the
        // previous one; the numeric codes select behaviour inside the shared action and function
        // classes.
        return remoteSettingsDataStore.observeRemoteSettings().switchMap(SwitchMapAction(13, SwitchMapFunction(8,
            InsetsHostView(11), this)))
    }
}
