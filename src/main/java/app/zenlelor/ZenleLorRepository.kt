package app.zenlelor

import app.cache2.RemoteSettingsCache
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.zalrilio.ZenleLorPlayerStateCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import contentinfo.ContentItem
import course2.CourseModel
import app.functions4.CourseDataStore
import data.mapper.item.ItemDataMapper
import app.sleep.model.ZenleLorSettingsModel
import app.util.optional.Optional2
import app.util.optional.Optional2.Empty
import app.util.optional.Optional2.Success
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import app.belnevio.AudioRouter

class ZenleLorRepository(
    val playlistDataStore: RemoteSource,
    val zenleLorPlayerStateCache: ZenleLorPlayerStateCache,
    val remoteSettingsDataStore: RemoteSettingsCache,
    val zenleLorSettingsCache: AudioRouter,
    val zenleLorSettingsDataModelMapper: ZenleLorSettingsMapper,
    val playlistMapper: PlaylistModelMapper,
    val playerStateMapper: ZenleLorPlayerStateMapper,
    val courseDataStore: CourseDataStore,
    val courseMapper: ItemDataMapper,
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
        // previous one: the sleep talks' playlist named by the settings, Empty while there is none.
        return remoteSettingsDataStore.observeRemoteSettings().switchMap { settings ->
            playlistDataStore.getPlaylist(settings.getOrNull()?.zenleLorId ?: "")
                .map { playlist -> playlist.getOrNull()?.let { Success(playlistMapper.mapPlaylist(it)) } ?: Empty }
                .toFlowable()
        }
    }

    /**
     * The sleep talks' sessions: the courses of their playlist, read from the course store (which holds their
     * speakers), Empty while there is none.
     */
    fun observeSleepTalkCourses(): Flowable<Optional2<List<CourseModel>>> =
        observeZenleLor().switchMap { playlist ->
            val ids = ((playlist as Optional2<*>).getOrNull() as ContentItem?)?.contents?.filterIsInstance<CourseModel>()?.map { it.id }
            if (ids == null) Flowable.just(Empty)
            else courseDataStore.observeCoursesByIds(ids).map { courses -> Success(courses.map(courseMapper::toModel)) }
        }

    /** Stores the sleep settings. */
    fun commit(settings: ZenleLorSettingsModel): Completable =
        zenleLorSettingsCache.add(zenleLorSettingsDataModelMapper.toModel(settings))
}
