package app.zenlelor

import app.cache2.RemoteSettingsCache
import app.coroutines.action.SwitchMapAction
import app.functions.InsetsHostView
import app.functions.SwitchMapFunction
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.zalrilio.ZenleLorPlayerEntryB
import io.reactivex.rxjava3.core.Flowable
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
    fun observeZenleLor(): Flowable<Any> {
        // Each new remote settings emission switches to a fresh inner stream, cancelling the
        // previous one; the numeric codes select behaviour inside the shared action and function
        // classes.
        return remoteSettingsDataStore.observeRemoteSettings().switchMap(SwitchMapAction(13, SwitchMapFunction(8,
            InsetsHostView(11), this)))
    }
}
