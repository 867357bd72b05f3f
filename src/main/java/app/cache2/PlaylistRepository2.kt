/*
 * Builds and caches reactive views of playlists by combining the DAO's playlist rows, their
 * session links and the playable content those links point to. Construction registers three store
 * entries: session links, the content resolved from them, and the assembled playlist set, all with
 * one debounce delay. Content lookup splits links into clip and non-clip ids, observes both DAO
 * queries and keeps only content whose id appears in the links. The read methods observe the
 * AllPlaylistsKey entry, which init has registered before any caller can reach them.
 */
package app.cache2

import app.cache.query.CourseTagDao
import app.cache.query.PlaylistRepository
import app.content.PlayableContent
import app.zenmetro.AllPlaylistsKey
import app.zenmetro.MeditationStore
import app.zenmetro.PlaylistCoursesKey
import app.zenmetro.PlaylistPlayableContentKey
import app.entity.FeedItemType
import app.entity.PlaylistSessionEntity
import app.mapper.EntityMapper2
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistData
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PlaylistRepository2(
    private val playlistDao: PlaylistRepository,
    private val prileRaDao: CourseTagDao,
    private val dbCache: MeditationStore,
    private val viewEntityMapper: EntityMapper2,
    private val courseViewEntityMapper: EntityMapper2,
    private val entityMapper: EntityMapper2,
    private val entityWithCourseMapper: EntityMapper2,
    private val cacheDelayInMillis: CacheDelayInMillisPrimitive
) : RemoteSource {

    init {
        setupCaches()
    }

    override fun setupCaches() {
        val sessionsSource = observeCombinedSource()

        val delay = cacheDelayInMillis.getRemoteDebounceDelay()

        dbCache.register(PlaylistCoursesKey, sessionsSource, delay)

        val contentSource = observeContent()

        dbCache.register(PlaylistPlayableContentKey, contentSource, delay)

        val combinedDataSource = playlistDao.observePlaylists()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

        // Sessions and content are read through observeOrLoad on the keys registered just above,
        // each given a fresh source for its load path. combineLatest emits nothing until all three
        // inputs have emitted at least once.
        val allPlaylistsSource = Flowable.combineLatest(
            combinedDataSource,
            dbCache.observeOrLoad(PlaylistCoursesKey, observeCombinedSource()),
            dbCache.observeOrLoad(PlaylistPlayableContentKey, observeContent())
        ) { playlists, courses, sessions ->
            buildPlaylists(playlists, courses, sessions)
        }.map { it.toSet() }
            .distinctUntilChanged()

        dbCache.registerCombined(AllPlaylistsKey, allPlaylistsSource, delay)
    }

    fun observeCombinedSource(): Flowable<List<PlaylistSessionEntity>> {
        return playlistDao.observePlaylistSessions()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    fun observeContent(): Flowable<List<PlayableContent>> {
        // Content follows the cached session links, so it is re-resolved whenever that entry
        // emits; switchMap cancels the query for the previous link list.
        return dbCache.observeOrLoad(PlaylistCoursesKey, observeCombinedSource())
            .switchMap { fetchItemsByType(it) }
    }

    /**
     * Builds the same combination as setupCaches from fresh DAO sources, bypassing the store and
     * subscribing to the session query twice.
     */
    override fun observeCombined(): Flowable<Set<PlaylistData>> {
        val combinedDataSource = playlistDao.observePlaylists()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

        return Flowable.combineLatest(
            combinedDataSource,
            observeCombinedSource(),
            observeCombinedSource().switchMap { fetchItemsByType(it) }
        ) { playlists, courses, sessions ->
            buildPlaylists(playlists, courses, sessions)
        }.map { it.toSet() }
            .distinctUntilChanged()
    }

    fun observePlayableContent(
        packIds: List<String>,
        courseIds: List<String>
    ): Flowable<List<PlayableContent>> {
        val packsFlowable = playlistDao.observeSessions(packIds)
        val coursesFlowable = playlistDao.observeClips(courseIds)

        // Both queries must emit before anything is produced; rows are concatenated packs first,
        // then clips, and mapped to PlayableContent in one call.
        return Flowable.combineLatest(packsFlowable, coursesFlowable) { packs, courses ->
            packs + courses
        }.map {
            entityMapper.mapToModels(it)
        }.subscribeOn(Schedulers.io())
            .switchMap(::mergeSessionsWithPacksAndAuthors)
    }

    fun mergeSessionsWithPacksAndAuthors(sessions: List<PlayableContent>): Flowable<List<PlayableContent>> =
        Flowable.just(sessions)

    fun fetchItemsByType(items: List<PlaylistSessionEntity>): Flowable<List<PlayableContent>> {
        // Any type other than Clip counts as a pack. Example: links (a, Clip), (b, non-Clip), (a,
        // Clip) give packIds [b] and useIds [a], duplicates removed.
        val packIds = items
            .filter { (it.sessionType != FeedItemType.Clip) }
            .map { it.sessionId }
            .distinct()

        val useIds = items
            .filter { (it.sessionType == FeedItemType.Clip) }
            .map { it.sessionId }
            .distinct()

        // Keeps only content whose id matches a link's session id, scanning the links once per
        // content item.
        return observePlayableContent(packIds, useIds).map { contents ->
            contents.filter { content -> items.any { it.sessionId == content.id } }
        }.subscribeOn(Schedulers.io())
    }

    override fun observeById(id: String): Flowable<PlaylistData> {
        // first throws when no playlist has this id, and the exception arrives as an error on the
        // stream.
        return dbCache.observe(AllPlaylistsKey)
            .map { set ->
                set.first { it.id == id }
            }
            .distinctUntilChanged()
    }

    override fun observeAll(): Flowable<List<PlaylistData>> =
        dbCache.observe(AllPlaylistsKey)
            .map { it.toList().sortedByDescending { e -> e.updatedAt } }
            .distinctUntilChanged()

    override fun observeByIds(ids: List<String>): Flowable<List<PlaylistData>> =
        dbCache.observe(AllPlaylistsKey)
            .map { it.filter { p -> p.id in ids } }
            .distinctUntilChanged()

    fun buildPlaylists(
        playlists: List<*>,
        courses: List<PlaylistSessionEntity>,
        contents: List<PlayableContent>
    ): List<PlaylistData> {
        // Each playlist gets its links sorted by position and resolved through the content map;
        // links without content are dropped. Example: p1 links (pos 2, x) and (pos 1, y) with
        // content only for x give p1 sessions [x], and a playlist without links gets an empty
        // list.
        val coursesByPlaylistId = courses.groupBy { it.playlistId }
        val contentMap = contents.associateBy { it.id }

        return viewEntityMapper.mapToModels(playlists)
            .map { playlist ->
                val sessions = coursesByPlaylistId[playlist.id]
                    .orEmpty()
                    .sortedWith(compareBy { it.position })
                    .mapNotNull { contentMap[it.sessionId] }

                playlist.copy(sessions = sessions)
            }
    }

    override fun getById(id: String): Single<String> =
        Single.fromCallable {
            id
        }.subscribeOn(Schedulers.io())

    override fun deleteById(id: String): Completable =
        Completable.defer {
            removeById(id)
        }.subscribeOn(Schedulers.io())

    override fun removeById(id: String): Completable =
        Completable.fromCallable {
        }.subscribeOn(Schedulers.io())

    override fun removePlaylists(playlists: List<PlaylistBaseData>): Completable =
        Completable.fromCallable {
        }.subscribeOn(Schedulers.io())

    override fun savePlaylist(playlist: PlaylistBaseData): Flowable<PlaylistData> {
        // Splits by type as fetchItemsByType does, but keeps duplicate ids.
        val packIds = playlist.sessions.filter { it.type != PlaylistType.Clip }.map { it.sessionId }
        val useIds = playlist.sessions.filter { it.type == PlaylistType.Clip }.map { it.sessionId }

        val playlistData = PlaylistData(
            playlist.id,
            null,
            playlist.title,
            playlist.description,
            playlist.imageUri,
            playlist.createdAt,
            playlist.updatedAt,
            playlist.newUntil,
            false,
            null,
            false,
            emptyList(),
            playlist.type
        )

        // Every content emission maps to the same PlaylistData built above, whose session list is
        // empty.
        return observePlayableContent(packIds, useIds).map {
            playlistData
        }.subscribeOn(Schedulers.io())
    }

    override fun insertPlaylist(playlist: PlaylistBaseData): Completable =
        Completable.fromCallable {
        }.subscribeOn(Schedulers.io())

    override fun updatePlaylist(playlist: PlaylistBaseData): Completable =
        Completable.fromCallable {
        }.subscribeOn(Schedulers.io())

    override fun observePlaylist(playlist: PlaylistBaseData) =
        Flowable.fromCallable {
            // Emits at most one item, the playlist's first session, and completes without emitting
            // when there are no sessions.
            playlist.sessions
        }.subscribeOn(Schedulers.io())
            .filter {
                it.isNotEmpty()
            }
            .map {
                it.first()
            }

    override fun replaceId(
        oldId: String,
        newId: String
    ): Completable =
        Completable.fromCallable {
        }.subscribeOn(Schedulers.io())

    override fun observeCacheKeys(): Flowable<Set<PlaylistData>> =
        dbCache.observe(AllPlaylistsKey)
            .map { it }
            .distinctUntilChanged()
}
