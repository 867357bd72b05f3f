/*
 * Keeps playlists in the local database and exposes them as Rx streams built from coroutine flows.
 * initCache registers three cache entries: the playlist-session rows, the content items those
 * sessions point at, and a derived list of assembled playlists that buildPlaylists joins from
 * playlist rows, sessions and items. Most read methods observe the derived entry and sort or
 * filter it, while getPlaylist and observePlaylistsWithItems rebuild the same join straight from
 * the DAO. Writes map PlaylistBaseData to entities inside rxCompletable, so no DAO call runs until
 * the Completable is subscribed.
 */
package app.cache2

import dao.PlaylistDao as PlaylistDaoRepository
import dao.UserContentPointerDao as WidgetTabDao
import app.content.ContentItem
import app.zenmetro.MeditationCache
import app.zenmetro.PlaylistPlayableContentKey as PlaylistSessionItemsKey
import app.zenmetro.PlaylistCoursesKey as PlaylistSessionsKey
import app.zenmetro.AllPlaylistsKey as PlaylistsKey
import app.entity.ContentSource as FeedItemType
import app.entity.CourseViewEntity
import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import app.course3.CourseDataModel
import app.mapper.EntityMapper2
import app.mapping5.DataMapper
import app.util.optional.Optional2
import app.playlist2.PlaylistBaseData
import playlist.PlaylistViewEntity
import app.playlist2.PlaylistData
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Needs the opt-in because flatMapLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaylistRepository(
    val playlistDao: PlaylistDaoRepository,
    val prileRaDao: WidgetTabDao,
    val dbCache: MeditationCache,
    val viewEntityMapper: EntityMapper2,
    val courseViewEntityMapper: DataMapper<CourseDataModel, CourseViewEntity>,
    val entityMapper: EntityMapper2,
    val entityWithCourseMapper: EntityMapper2,
    val cacheDelayInMillis: CacheDelayInMillisPrimitive

) : RemoteSource {

    /**
     * Runs on construction, so all cache entries are registered before any observe method reads
     * them.
     */
    init {
        initCache()
    }

    companion object {
        /**
         * All three registrations in initCache pass this value.
         */
        private const val CACHE_DELAY_IN_MS = 300L
    }

    override fun initCache() {
        // distinctUntilChanged drops re-emissions equal to the previous list, so the item lookups
        // downstream rerun only when the session rows change.
        val sessions = playlistDao.observePlaylistSessions().distinctUntilChanged()
        dbCache.register(PlaylistSessionsKey.INSTANCE, sessions, CACHE_DELAY_IN_MS)

        // flatMapLatest cancels the item query for the previous session list whenever a new list
        // arrives.
        val sessionItems = dbCache.cached(PlaylistSessionsKey.INSTANCE, playlistDao.observePlaylistSessions().distinctUntilChanged())
            .flatMapLatest { observeSessionItems(it) }
        dbCache.register(PlaylistSessionItemsKey.INSTANCE, sessionItems, CACHE_DELAY_IN_MS)

        // combine waits until all three sources have emitted once, then emits on every change
        // using the latest value from each.
        val playlists = combine(
            playlistDao.observePlaylistEntities().distinctUntilChanged(),
            dbCache.cached(PlaylistSessionsKey.INSTANCE, playlistDao.observePlaylistSessions().distinctUntilChanged()),
            dbCache.cached(
                PlaylistSessionItemsKey.INSTANCE,
                dbCache.cached(PlaylistSessionsKey.INSTANCE, playlistDao.observePlaylistSessions().distinctUntilChanged())
                    .flatMapLatest { observeSessionItems(it) }
            )
        ) { entities, cachedSessions, items ->
            buildPlaylists(entities, cachedSessions, items)
        }
            .map { result -> result.toList() }
            .distinctUntilChanged()
        // Every cache-backed read below, from observePlaylists to getPlaylistsByIds, observes this
        // entry.
        dbCache.registerDerived(PlaylistsKey.INSTANCE, playlists, CACHE_DELAY_IN_MS)
    }

    /////////////////////////////////////////////////////////
    // RemoteSource ////////////////////////////////////////
    ///////////////////////////////////////////////////////

    override fun observePlaylists() =
        dbCache.observe<List<PlaylistData>>(PlaylistsKey.INSTANCE)
            .map { playlists -> playlists.sortedByDescending { it.createdAt } }
            .distinctUntilChanged()
            .asFlowable()

    /**
     * Empties each playlist's sessions, so a change that only touches session items yields an
     * equal list and distinctUntilChanged suppresses it.
     */
    override fun observePlaylistsSummary() =
        dbCache.observe<List<PlaylistData>>(PlaylistsKey.INSTANCE)
            .map { playlists -> playlists.map { it.copy(sessions = emptyList()) } }
            .distinctUntilChanged()
            .asFlowable()

    /**
     * Takes one value from the DAO join, bypassing the cache, and gives Optional2.Empty when no
     * playlist has the id; it errors only if the join completes without emitting.
     */
    override fun getPlaylist(id: String) =
        observePlaylistsWithItems().firstOrError()
            .map<Optional2<PlaylistData>> { playlists ->
                playlists.firstOrNull { it.id == id }?.let { Optional2.Success(it) } ?: Optional2.Empty
            }

    /**
     * mapNotNull emits nothing while the id is absent, so a missing or deleted playlist leaves the
     * stream silent instead of signalling.
     */
    override fun getPlaylistById(id: String) =
        dbCache.observe<List<PlaylistData>>(PlaylistsKey.INSTANCE)
            .mapNotNull { playlists -> playlists.firstOrNull { it.id == id } }
            .distinctUntilChanged()
            .asFlowable()

    /**
     * Results keep the cache's order, not the order of ids: ids [b, a] over playlists [a, b, c]
     * give [a, b], and unknown ids are skipped.
     */
    override fun getPlaylistsByIds(ids: List<String>) =
        dbCache.observe<List<PlaylistData>>(PlaylistsKey.INSTANCE)
            .map { playlists ->
                playlists.filter { ids.contains(it.id) }
            }
            .distinctUntilChanged()
            .asFlowable()

    /**
     * defer builds the pipeline separately for each subscriber at subscription time instead of
     * when this method is called.
     */
    override fun savePlaylistLazily(playlist: PlaylistBaseData) =
        Flowable.defer {
            rebuildPlaylist(playlist)
        }

    /**
     * Splits the playlist's sessions into non-clip ids and clip ids by TrackKind, so each group
     * goes to its own DAO query.
     */
    override fun rebuildPlaylist(playlist: PlaylistBaseData) =
        playlist.sessions.let { sessions ->

            val privateSessions = sessions
                .filter { it.type != TrackKind.Clip }
                .map { it.sessionId }

            val sharedSessions = sessions
                .filter { it.type == TrackKind.Clip }
                .map { it.sessionId }

            // Each emission copies this shell and replaces only sessions, so the other fields stay
            // as they were when the stream was built.
            val emptyPlaylist = PlaylistData(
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

            // Reorders loaded items to match playlist.sessions and drops ids with no loaded item:
            // sessions [s2, s1, s3] with items for s1 and s2 give [s2, s1]. Ids are not
            // de-duplicated here, so a repeated session id yields a repeated item.
            combinePlaylistFlows(privateSessions, sharedSessions)
                .map { items ->
                    emptyPlaylist.copy(
                        sessions = playlist.sessions.mapNotNull { session ->
                            items.firstOrNull { it.id == session.sessionId }
                        }
                    )
                }
                .asFlowable()
        }

    override fun insertPlaylists(
        playlists: List<PlaylistBaseData>
    ): Completable =
        rxCompletable {
            // All playlists go to the DAO in one insert call, and a mapper result that is not a
            // PlaylistEntity throws ClassCastException.
            playlistDao.insertPlaylist(playlists.map { entityMapper.toEntity(it) as PlaylistEntity })
        }

    override fun updatePlaylistId(
        oldId: String,
        newId: String
    ): Completable =
        rxCompletable {
            // The DAO renames the playlist row with its session rows; the second call moves any
            // session row left under the old id.
            playlistDao.updatePlaylistId(oldId, newId)
            playlistDao.updatePlaylistSessionsId(oldId, newId)
        }


    override fun deletePlaylist(id: String): Completable =
        rxCompletable {
            playlistDao.deletePlaylist(id)
        }

    override fun deletePlaylistWithItems(playlist: PlaylistBaseData): Completable =
        rxCompletable {
            playlistDao.deletePlaylistWithItems(
                playlist = entityMapper.toEntity(playlist) as PlaylistEntity,
                // The session rows are the mapped playlist's own (the mapper takes whole playlists).
                playlistSessions = (entityMapper.toEntity(playlist) as PlaylistEntity).sessions.map {
                    it as PlaylistSessionEntity
                }
            )
        }

    override fun removePlaylist(id: String): Completable =
        rxCompletable {
            playlistDao.removePlaylist(id)
        }

    override fun updatePlaylist(playlist: PlaylistBaseData): Completable =
        rxCompletable {
            // The update, delete and insert run in this order, so the session rows are replaced
            // wholesale. Deleting before inserting keeps the new rows from being removed, and any
            // session missing from the input is dropped.
            playlistDao.updatePlaylist(
                entityMapper.toEntity(playlist) as PlaylistEntity
            )
            playlistDao.deletePlaylistSessions(
                playlistId = playlist.id
            )
            playlistDao.insertPlaylistSessions(
                (entityMapper.toEntity(playlist) as PlaylistEntity).sessions.map {
                    it as PlaylistSessionEntity
                }
            )
        }

    /**
     * Builds the same join as the cached playlists entry straight from the DAO, subscribing to the
     * session rows twice.
     */
    override fun observePlaylistsWithItems() =
        combine(
            playlistDao.observePlaylistEntities().distinctUntilChanged(),
            playlistDao.observePlaylistSessions().distinctUntilChanged(),
            playlistDao.observePlaylistSessions().distinctUntilChanged()
                .flatMapLatest { observeSessionItems(it) }
        ) { entities, sessions, items ->
            buildPlaylists(entities, sessions, items)
        }
            .map { result -> result.toList() }
            .distinctUntilChanged()
            .asFlowable()

    /**
     * Non-clip items come first, mapped by courseViewEntityMapper, followed by clips mapped by
     * entityWithCourseMapper, and each result is cast to ContentItem. The pair waits for both DAO
     * queries to emit once.
     */
    fun combinePlaylistFlows(
        privateSessionFlow: List<String>,
        sharedSessionFlow: List<String>
    ) =
        combine(
            playlistDao.observeSessionItems(privateSessionFlow),
            playlistDao.observeClipItems(sharedSessionFlow)
        ) { sessions, clips -> sessions to clips }
            .map { (sessions, clips) ->
                (sessions.map(courseViewEntityMapper::toModel) + entityWithCourseMapper.mapToModels(clips)).map { it as ContentItem }
            }
            .flatMapLatest { items -> flowOf(items) }

    /**
     * distinct queries an item only once even when several playlists contain it. The final filter
     * keeps only items whose id matches one of the given sessions.
     */
    fun observeSessionItems(sessions: List<PlaylistSessionEntity>) =
        combinePlaylistFlows(
            privateSessionFlow = sessions
                .filter { it.sessionType != FeedItemType.Clip }
                .map { it.sessionId }
                .distinct(),
            sharedSessionFlow = sessions
                .filter { it.sessionType == FeedItemType.Clip }
                .map { it.sessionId }
                .distinct()
        ).map { items ->
            items.filter { item -> sessions.any { it.sessionId == item.id } }
        }

    /**
     * Groups sessions by playlist, orders each group by sessionPlaylistNumber, and drops sessions
     * with no matching item. For example, p's sessions s1 #2 and s2 #1 and q's session s3 #1, with
     * items only for s1 and s2, give p [s2, s1] and q []. If two items share an id, associateBy
     * keeps the last one.
     */
    fun buildPlaylists(
        playlists: List<PlaylistViewEntity>,
        sessions: List<PlaylistSessionEntity>,
        items: List<ContentItem>
    ): ArrayList<PlaylistData> {
        val sessionsByPlaylist = sessions.groupBy { it.playlistId }
        val itemsById = items.associateBy { it.id }
        return viewEntityMapper.mapToModels(playlists).mapTo(ArrayList()) { view ->
            view as PlaylistData
            val playlistSessions = sessionsByPlaylist[view.id]?.sortedBy { it.sessionPlaylistNumber }.orEmpty()
            view.copy(sessions = playlistSessions.mapNotNull { itemsById[it.sessionId] })
        }
    }
}
