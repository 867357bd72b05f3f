/*
 * A single function object that stands in for many small closures, with caseIndex choosing which
 * one runs when it is invoked. The closures cover batch DAO inserts, merging organization lists,
 * logging search events, starting a billing flow, merging and starting playback state, pack and
 * course lookups, paging mediator bookkeeping, download policies, and library filtering and
 * sorting. The two captured values are fixed at construction. On each call, invoke casts them,
 * along with the per-call input, to the types its branch expects. Any caseIndex outside 0 to 28,
 * negative values included, falls into the final sorting branch.
 */
package app.cache.query

import actions.ResultAction
import android.app.Activity
import androidx.glance.appwidget.protobuf.a1_2
import app.billing.BillingManager2
import app.billing.BillingSubscriptionItem
import app.bookmark3.BookmarkItem
import app.cache.koin.LoadType
import app.cache.koin.MediatorResult
import app.cache.koin.PagingDataSubscriber
import app.cache.koin.PagingState
import app.cache.koin.PendingLoad
import app.cache.koin.RefreshPolicy
import app.cache.koin.RemoteMediatorScope
import app.cache2.CourseRepositoryImpl
import app.cache2.FunctionAdapter3
import app.cache2.IdMatchPredicate
import app.cache2.ListTransformer
import app.cache2.MultiFunctionAdapter
import app.cache2.PackCourseRepository
import app.cache2.PackFlowBlock
import app.cache2.PackMapper
import app.cache2.PackRepository
import app.checkout.CheckoutScreen
import app.checkout.CheckoutSource
import app.checkout.TrackSource
import app.cache2.ChainedMapFlow
import app.content.target.LibraryFilter
import app.content.target.ListSortOrder
import app.content2.ContentItem
import app.cache.trace.SwitchLambda
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager2
import app.course3.CourseDataModel
import app.cysavia.MeditationItem
import app.zenmetro.MeditationStore
import app.zenmetro.PackCoursesKey
import app.download.settings.CourseAndPackParams
import app.download.settings.CourseParams
import app.download.settings.DownloadLimits
import app.download.settings.DownloadPolicy
import app.download.settings.DownloadSettingsModel
import app.downloads.DownloadedCoursesRepository
import app.downloads.ObjectAdapter
import app.downloads.PlaylistMapper
import app.downloads.TabUpdateFunction
import app.entity.PackCourseEntity
import app.filter2.FilterOption
import app.profile.SwitchRunnable
import sleeptimer.FunctionAdapter
import app.startup.tasks.FunctionWrapper
import app.future.DeferredJob
import app.future.DeferredJobImpl
import executors.FlowableConverter
import app.library.ImplicitBlock
import app.mapping6.PlayerModeMapper
import app.mapping6.PlaylistParams
import app.mapping6.PlaylistParams2
import app.navigation7.TabBarLambda
import app.playback3.ExpandedPlaybackTrack
import app.playback3.ExpandedTrackFactory
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistData
import app.playlist3.SessionRowViewItem
import app.playlistcontent.PlaylistContent
import app.rx.FlatMapSingle
import app.rx.Flowable
import app.rx.completable.CompletableFromSingle
import io.reactivex.rxjava3.core.Completable
import app.rx.completable.FlatMapCompletable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.search.PackLookup
import app.search.SearchEventModel
import app.search.SearchHistoryUseCase
import app.search.SearchParams
import app.serialization.UserModel
import app.pritetec.ZenleLorPlaylistUseCase
import app.pritetec.ZenleLorScreenData
import app.pritetec.ZenleLorSheetParams
import app.sleeptimer2.SleepTimerAction
import app.sleeptimer2.SleepTimerViewModel
import app.sorting2.SortingOptionViewItem
import app.time.InstantDateUtils
import app.timer.SingleFunctionAdapter
import sleeptimer.SleepTimer
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.work5.HeaderName
import callbacks.CallbackLambda
import clock.AppClock
import dates.DayConverter
import db.DbConnection
import flow.FlowBuilder
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import organizations.OrganizationEntity
import organizations.OrganizationStore
import app.chart2.ResultMapper
import sink.ValueSink
import sink.ValueSinkImpl
import zones.TimeZones

/**
 * One function object for many call sites: [caseIndex] selects the behaviour,
 * [receiver] and [argument] hold the captured values.
 */
class EntryMapper(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {

    /**
     * Fixes the case to 14, with the course repository as receiver and the requested course ids as
     * argument.
     */
    constructor(repository: CourseRepositoryImpl, courseIds: List<*>) : this(14, repository, courseIds)

    /**
     * Fixes the case to 16, storing the course id list as receiver and the pack list as argument.
     */
    constructor(courseIds: ArrayList<*>, packRepository: PackRepository, packs: List<*>) : this(16, courseIds, packs)

    /**
     * Each branch casts receiver, argument and obj to its own types, so a caseIndex paired with
     * values of the wrong types throws ClassCastException at the first failing cast. Depending on
     * the branch, the result is Unit after a side effect, a newly built value, or a reactive
     * source that the caller still has to subscribe to.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val dao = receiver as EntryDao
                val entities = argument as List<*>
                // Cases 0, 1, 2, 4, 5 and 6 share one shape: they hand the open connection, passed
                // as obj, and the captured entity list to one store adapter on the captured DAO.
                dao.insertAdapter.store(obj as DbConnection, entities)
                Unit
            }
            1 -> {
                val dao = receiver as RecordDao
                val entities = argument as List<*>
                dao.insertAdapter.store(obj as DbConnection, entities)
                Unit
            }
            2 -> {
                val dao = receiver as ItemDao
                val entities = argument as ArrayList<*>
                dao.insertAdapter.store(obj as DbConnection, entities)
                Unit
            }
            3 -> {
                val dao = receiver as ReplacingDao
                val entities = argument as ArrayList<*>
                // The cast only checks that the input is a connection. Both steps then go through
                // performBlocking on the DAO's database as two separate blocking calls, so the
                // entity step starts only after the DaoQuery(6) step has returned.
                obj as DbConnection
                val database = dao.database
                androidx.room.util.performBlocking(database, false, true, DaoQuery(6))
                androidx.room.util.performBlocking(database, false, true, DaoEntityQuery(dao, entities, 1))
                Unit
            }
            4 -> {
                val dao = receiver as TabTriggerDao
                val entities = argument as List<*>
                dao.tabTrigger.store(obj as DbConnection, entities)
                Unit
            }
            5 -> {
                val dao = receiver as CacheDao
                val entities = argument as List<*>
                dao.cache.store(obj as DbConnection, entities)
                Unit
            }
            6 -> {
                val dao = receiver as SyncDao
                val entities = argument as List<*>
                dao.syncHelper.store(obj as DbConnection, entities)
                Unit
            }
            7 -> {
                val store = receiver as OrganizationStore
                val updates = argument as ArrayList<OrganizationEntity>
                // The current list, obj, is copied into a mutable list before merging. For
                // example, current [A1, B1] with updates [B2, C1] becomes [A1, B2, C1].
                val items = (obj as List<OrganizationEntity>).toMutableList()
                // Replace an entry with the same id, or append it
                for (organization in updates) {
                    // The search is linear for each update. If the current list already holds two
                    // entries with the same id, only the first is replaced. An update appended
                    // earlier in the same batch can be replaced by a later update with the same
                    // id.
                    val index = items.indexOfFirst { it.id == organization.id }
                    if (index >= 0) {
                        items[index] = organization
                    } else {
                        items.add(organization)
                    }
                }
                // The merged list is persisted as a whole, and the branch returns whatever persist
                // returns.
                store.dataStore.persist(items)
            }
            8 -> {
                val job: DeferredJob = receiver as DeferredJobImpl
                val sink = argument as ValueSink
                // The job is completed with null first, and only then is the header sent to the
                // sink, even when the header itself is null.
                val header = obj as HeaderName?
                job.complete(null)
                (sink as ValueSinkImpl).send(header)
                Unit
            }
            9 -> {
                val useCase = receiver as SearchHistoryUseCase
                val params = argument as SearchParams
                val userOp = obj as Optional2<*>
                val repository = useCase.searchRepository
                // Only the user id is read from the optional user model. Query, search id, content
                // type and result count come from the captured params.
                val userId = (userOp.get() as UserModel).id
                val event = SearchEventModel(userId, params.query, params.searchId, params.contentType, params.resultCount)
                val apiKeyChanges = repository.observeApiKeyChanges()
                val saveEvent = SwitchLambda(19, repository, event)
                val action = FunctionWrapper(saveEvent, 9)
                // The returned completable is built over the repository's API key change stream
                // together with a save action that carries the repository and the new event.
                FlatMapCompletable(6, apiKeyChanges, action)
            }
            10 -> {
                val billingManager = receiver as BillingManager2
                val activity = argument as Activity
                val item = obj as BillingSubscriptionItem
                // Opens the purchase flow for the item's product details on the given activity,
                // using the fixed checkout source and the offer screen.
                billingManager.launchBillingFlow(activity, item.productDetails, CheckoutSource, CheckoutScreen.Offer, false)
            }
            11 -> {
                val requestedId = receiver as String?
                val previous = argument as TrackPlaybackState
                var state = obj as TrackPlaybackState
                // If no track id was requested and the previous state has a self timer, the new
                // state keeps its own position unless the playlist or extended session details
                // changed; in that case both positions reset to 0. In every other case, the
                // previous position is copied into both position and startPosition. For example, a
                // previous position of 45000 gives 45000 for both.
                if (requestedId == null && previous.hasSelfTimer()) {
                    if (state.playlist != previous.playlist || state.extendedSessionDetails != previous.extendedSessionDetails) {
                        state = state.copy(position = 0L, startPosition = 0L)
                    }
                } else {
                    val position = previous.position
                    state = state.copy(position = position, startPosition = position)
                }
                state
            }
            12 -> {
                val factory = receiver as ExpandedTrackFactory
                val previous = argument as TrackPlaybackState
                val updated = obj as TrackPlaybackState
                // The factory merges the new state over the previous one. When the merged playlist
                // is empty, the merged state becomes the only track, so the track list is never
                // empty.
                val merged = factory.mergeStates(updated, previous)
                val playlist = merged.playlist
                val tracks = if (playlist.isEmpty()) listOf(merged) else playlist
                ExpandedPlaybackTrack(previous, merged, tracks)
            }
            13 -> {
                val useCase = receiver as ZenleLorPlaylistUseCase
                val sheetParams = argument as ZenleLorSheetParams
                val screenData = obj as ZenleLorScreenData
                val playlistModel = screenData.playlistModel
                val settings = screenData.settings
                val playerState = screenData.playerState
                val isConnected = screenData.isConnected
                // When there is no playlist content, or filtering leaves no sessions, the branch
                // returns Empty and nothing is started.
                val content = playlistModel.getOrNull() as PlaylistContent?
                if (content != null) {
                    val updatedAt = content.updatedAt
                    val sessions = content.sessions
                    val trackDomainMapper = useCase.trackDomainMapper
                    // Drop sessions by disabled teachers and, when offline, sessions not available offline
                    val available = sessions.filter { item ->
                        val teacherIds = (item.details().speakers + item.details().partialSessions).map { it.id }
                        val disabledTeachers = settings.disabledTeachers
                        !disabledTeachers.any { teacherIds.contains(it) } && (item.isAvailableOffline || isConnected)
                    }
                    val filtered = content.copy(sessions = available)
                    val filteredSessions = filtered.sessions
                    if (!filteredSessions.isEmpty()) {
                        // The index selected below is searched in filteredSessions and then used
                        // to pick from playlist.items.
                        val playlist = useCase.playlistDomainMapper.map(PlaylistParams(filtered, null))
                        val trackIndex = playerState.trackIndex
                        val lastPlayedAt = playerState.lastPlayedAt
                        // trackIndex is looked up in the unfiltered session list, so the last
                        // track can be found even if filtering removed it.
                        val lastTrack = sessions.getOrNull(trackIndex)
                        // Start from the last played track only if the playlist has not changed since then
                        val index = if (trackDomainMapper.toInstant(updatedAt) <= InstantDateUtils.combine(TimeZones.SYSTEM, lastPlayedAt).toInstant() && lastTrack != null) {
                            filteredSessions.indexOfFirst { it.trackId() == lastTrack.trackId() }
                        } else {
                            0
                        }
                        val selectedIndex = maxOf(0, index)
                        val currentTrack = sessions.getOrNull(playerState.trackIndex)
                        // True when a track was playing before but did not survive the filter.
                        val currentTrackRemoved = currentTrack != null && filteredSessions.none { it.trackId() == currentTrack.trackId() }
                        val selectedItem = playlist.items[selectedIndex]
                        val updatedSinceLastPlay = trackDomainMapper.toInstant(updatedAt) > InstantDateUtils.combine(TimeZones.SYSTEM, lastPlayedAt).toInstant()
                        // Resuming needs two things: the last play date equals today's day, and
                        // the content is unchanged since that play. Progress resets when either
                        // fails or the current track was removed. For example, a track last played
                        // yesterday always resets.
                        val resumesToday = playerState.lastPlayedDate == DayConverter.toDay(AppClock.now()) && !updatedSinceLastPlay
                        val playerModeMapper = useCase.playerModeMapper
                        val tracks = playlist.items
                        val trackSource = TrackSource(sheetParams.source)
                        val resetProgress = !resumesToday || currentTrackRemoved
                        val autoPlayNext = settings.autoPlayNext
                        val entryPoint = sheetParams.entryPoint
                        val params = PlaylistParams2(
                            selectedItem,
                            tracks,
                            trackSource,
                            false,
                            resetProgress = resetProgress,
                            startPlaying = true,
                            autoPlayNext = autoPlayNext,
                            entryPoint = entryPoint
                        )
                        val state = playerModeMapper.createState(params)
                        val sleepTimer = if (settings.sleepTimerEnabled) {
                            // A duration is picked only when its integer value equals the stored
                            // setting exactly; with no match, the timer falls back to
                            // END_OF_EPISODE, and a disabled timer gives OFF.
                            SleepTimer.options.firstOrNull { it.duration.toInt() == settings.sleepTimerDuration.value }
                                ?: SleepTimer.END_OF_EPISODE
                        } else {
                            SleepTimer.OFF
                        }
                        // The player is started with the timer before the new state is returned
                        // wrapped in Success.
                        useCase.playerModeManager.startWithSleepTimer(sleepTimer, state)
                        return Success(state)
                    }
                }
                Empty
            }
            14 -> {
                val repository = receiver as CourseRepositoryImpl
                val courseIds = argument as List<*>
                val packCourses = obj as List<CourseDataModel>
                val loadedIds = packCourses.map { it.id }
                // Only ids not already loaded are queried. For example, requesting [a, b, c] with
                // [a, c] loaded queries [b]. With nothing missing, the loaded list is emitted as
                // is and the DAO is not touched.
                val missingIds = courseIds.filter { !loadedIds.contains(it as String) }
                if (missingIds.isEmpty()) {
                    Flowable.just(packCourses)
                } else {
                    // The missing courses are loaded from the DAO, mapped, passed through
                    // distinctUntilChanged to drop repeated emissions, flat-mapped, subscribed on
                    // the io scheduler, and finally mapped together with the already loaded
                    // courses.
                    val courses = FlowableConverter.toFlowable(repository.courseDao.getCoursesByIds(missingIds))
                    val distinctCourses = ChainedMapFlow(courses, MultiFunctionAdapter(ListTransformer(repository, 0), 16), 0).distinctUntilChanged()
                    val subscribed = distinctCourses
                        .flatMap(MultiFunctionAdapter(ListTransformer(repository, 1), 17))
                        .subscribeOn(Schedulers.io())
                    ChainedMapFlow(subscribed, MultiFunctionAdapter(ResultMapper(packCourses, 2), 15), 0)
                }
            }
            15 -> {
                val repository = receiver as PackCourseRepository
                val courseIds = argument as ArrayList<*>
                val packMap = obj as Map<*, *>
                val packs = packMap.values.toList()
                // Pack-course links are observed under PackCoursesKey, re-read whenever the
                // repository's trigger emits. The flow block receives these links along with the
                // course ids, the repository and the packs.
                val packCourses = repository.store.observeWith(PackCoursesKey, repository.observeTrigger())
                FlowableConverter.toFlowable(FlowBuilder.build(PackFlowBlock(packCourses, courseIds, repository, packs, 1)))
            }
            16 -> {
                val courseIds = receiver as ArrayList<*>
                val packs = argument as List<*>
                val packCourses = obj as List<PackCourseEntity>
                // Keeps only links for the requested courses that are marked as primary pack, and
                // resolves each to the first matching pack. distinctBy then makes a pack shared by
                // several courses appear once; for example, c1 and c2 both primary in p give [p].
                packCourses
                    .filter { courseIds.contains(it.courseId) && it.isPrimaryPack }
                    .mapNotNull { PackRepository.findMatching(IdMatchPredicate(it, 1), packs).firstOrNull() as ContentItem? }
                    .distinctBy { it.id }
            }
            17 -> {
                val repository = receiver as PackRepository
                val packIds = argument as List<String>
                val packMap = obj as Map<String, ContentItem>
                // Only packs without a parent are ordered. The result follows the order of
                // packIds, skipping unknown ids, and an id listed twice appears twice.
                val rootPacks = packMap.values.filter { it.parentId == null }
                val orderedPacks = PackRepository.transformList(PackLookup(repository, packMap), rootPacks)
                // If two transformed packs share an id, associateBy keeps the last one.
                val packsById = PackRepository.transformList(PackMapper(19), orderedPacks).associateBy { it.id }
                packIds.mapNotNull { packsById[it] }
            }
            18 -> {
                val repository = receiver as PackRepository
                val courseIds = argument as ArrayList<*>
                val packMap = obj as Map<*, *>
                val packs = packMap.values.toList()
                val source = repository.meditationSource
                val packCourses = (source as MeditationStore).observeWith(PackCoursesKey, repository.observeTrigger())
                // Each emitted list of links is mapped through a case-16 mapper built with the
                // secondary constructor, and distinctUntilChanged suppresses results equal to the
                // previous one.
                val mapper = EntryMapper(courseIds, repository, packs)
                ChainedMapFlow(packCourses, FunctionAdapter3(mapper, 10), 0).distinctUntilChanged()
            }
            19 -> {
                val baseData = receiver as PlaylistBaseData
                val data = argument as PlaylistData
                val bookmarks = obj as List<BookmarkItem>
                // Bookmarks are put in the order of the base data entries. Entries without a
                // matching bookmark are dropped, and when two bookmarks share an id, the last one
                // wins.
                val bookmarksById = bookmarks.associateBy { it.bookmarkId() }
                val ordered = baseData.entries.mapNotNull { bookmarksById[it.itemId] }
                data.copy(items = ordered)
            }
            20 -> {
                val viewModel = receiver as SleepTimerViewModel
                val onDone = argument as () -> Any?
                val action = obj as SleepTimerAction
                // The action reaches the view model before the callback runs.
                viewModel.onAction(action)
                onDone.invoke()
                Unit
            }
            21 -> {
                val loadType = receiver as LoadType
                val pagingState = argument as PagingState
                val scope = obj as RemoteMediatorScope
                val errors = scope.errors
                val pendingRequests = scope.pendingRequests
                // There is at most one pending request per load type. If one exists, only its
                // paging state is replaced and the result is false.
                val pending = pendingRequests.firstOrNull { it.loadType == loadType }
                // True only when a new request is queued while the load type is unblocked
                var queued = false
                if (pending != null) {
                    pending.pagingState = pagingState
                } else {
                    val blockState = scope.blockStates[loadType.ordinal]
                    // While a load type is marked REQUIRES_REFRESH, its non-refresh loads are
                    // queued but still report false. REFRESH, or an UNBLOCKED type, is queued and
                    // reports true only when its error slot is null; REFRESH clears errors[0]
                    // first. Any other state queues nothing. For example, an UNBLOCKED APPEND with
                    // a stored error gives false.
                    if (blockState == RefreshPolicy.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        pendingRequests.addLast(PendingLoad(loadType, pagingState))
                    } else if (blockState == RefreshPolicy.UNBLOCKED || loadType == LoadType.REFRESH) {
                        if (loadType == LoadType.REFRESH) {
                            errors[0] = null
                        }
                        if (errors[loadType.ordinal] == null) {
                            pendingRequests.addLast(PendingLoad(loadType, pagingState))
                            queued = true
                        }
                    }
                }
                queued
            }
            22 -> {
                val subscriber = receiver as PagingDataSubscriber
                val pagingState = argument as PagingState
                val scope = obj as RemoteMediatorScope
                // refreshAllowed works as a one-shot flag. It is cleared before the request, so
                // further calls do nothing until it is set again.
                if (scope.refreshAllowed) {
                    scope.refreshAllowed = false
                    subscriber.requestLoad(subscriber.coroutineScope, LoadType.REFRESH, pagingState)
                }
                Unit
            }
            23 -> {
                val loadType = receiver as LoadType
                val result = argument as MediatorResult
                val scope = obj as RemoteMediatorScope
                // The pending request is cleared whatever the result, while COMPLETED is set only
                // when the end was reached.
                scope.clearPendingRequest(loadType)
                if (result.endReached) {
                    scope.setBlockState(loadType, RefreshPolicy.COMPLETED)
                }
                Unit
            }
            24 -> {
                val limits = receiver as DownloadLimits
                val params = argument as CourseParams
                val settings = obj as DownloadSettingsModel
                // When enabled, this loads the downloaded courses and runs the download step for
                // the played course with the wifi-only setting. When disabled, it completes at
                // once.
                if (settings.downloadPlayedCourses) {
                    val downloads = limits.downloadedCoursesRepository
                    val playedCourseId = params.courseId
                    val wifiOnly = settings.wifiOnly
                    val repository = downloads as DownloadedCoursesRepository
                    val courses = repository.loadCourses()
                    val download = CallbackLambda(playedCourseId, repository, wifiOnly, 15)
                    FlatMapCompletable(6, courses, SingleFunctionAdapter(download, 18))
                } else {
                    Completable.complete()
                }
            }
            25 -> {
                val downloads = (receiver as DownloadPolicy).downloadedCoursesRepository
                val params = argument as CourseAndPackParams
                val settings = obj as DownloadSettingsModel
                // When removal is on, the course is looked up by pack and finished course id, with
                // lookup errors turned into Empty, then checked, then passed to the update step
                // with keepCount and wifiOnly. When removal is off, all courses go through the
                // playlist mapper instead.
                if (settings.removeFinishedCourses) {
                    val finishedCourseId = params.courseId
                    val packId = params.packId
                    val keepCount = settings.keepCount
                    val wifiOnly = settings.wifiOnly
                    val repository = downloads as DownloadedCoursesRepository
                    val course = repository.downloadsDao.findCourse(packId, finishedCourseId).onErrorReturnItem(Empty)
                    val checkCourse = ObjectAdapter(6, TabBarLambda(repository, finishedCourseId, packId))
                    val checked = FlatMapSingle(course, checkCourse, 0)
                    val updateDownloads = SingleFunctionAdapter(TabUpdateFunction(repository, keepCount, wifiOnly), 17)
                    val updated = FlatMapSingle(checked, updateDownloads, 0)
                    CompletableFromSingle(5, updated)
                } else {
                    val repository = downloads as DownloadedCoursesRepository
                    val courses = repository.downloadsDao.findAllCourses()
                    val mapper = ObjectAdapter(3, PlaylistMapper(repository, 3))
                    FlatMapCompletable(6, courses, mapper)
                }
            }
            26 -> {
                val handler = receiver as FunctionAdapter
                val tracks = argument as List<SessionRowViewItem>
                val playerMode = obj as PlayerMode
                // A null anywhere along the chain gives null, which never equals
                // OtherNavigationSource.
                val navigationSource = playerMode.state?.trackSource?.navigationSource
                val isOtherSource = navigationSource == OtherNavigationSource
                val complete = Completable.complete()
                // The checks run in order. From the other source, the player is reset and the
                // branch completes. An empty list simply completes. If any track is unavailable,
                // the branch is built from the first track. Otherwise, a state with no selected
                // item and autoPlayNext off is played starting from the first track.
                if (isOtherSource) {
                    (handler.playerManager as PlayerModeManager2).reset()
                    complete
                } else if (tracks.isEmpty()) {
                    complete
                } else if (tracks.any { !it.availability.isAvailable }) {
                    CompletableFromSingle(2, SwitchRunnable(12, handler, tracks.first()))
                } else {
                    val mapper = handler.playerModeMapper as PlayerModeMapper
                    val trackSource = TrackSource(OtherNavigationSource)
                    val params = PlaylistParams2(null, tracks, trackSource, autoPlayNext = false)
                    handler.playWith(mapper.createState(params), tracks.first())
                }
            }
            27 -> {
                val handler = receiver as FunctionAdapter
                val state = argument as TrackPlaybackState
                val item = obj as MeditationItem
                // Wraps the action for this item, handler and state into a completable.
                CompletableFromSingle(2, ResultAction(item, handler, state, 10))
            }
            28 -> {
                val filterOp = receiver as Optional2<*>
                val block = argument as ImplicitBlock
                val playableContent = obj as List<*>
                val selection = filterOp.getOrNull() as FilterOption?
                val filters = selection?.options?.mapNotNull { LibraryFilter.fromId(it.id) } ?: emptyList()
                block.filterer.apply(filters, playableContent)
            }
            else -> {
                val option = receiver as SortingOptionViewItem
                val block = argument as ImplicitBlock
                val playableContent = obj as List<*>
                // An option id that ListSortOrder does not recognise falls back to RecentlyAdded.
                val sortOrder = ListSortOrder.fromId(option.optionId) ?: ListSortOrder.RecentlyAdded
                block.sorter.sort(sortOrder, playableContent)
            }
        }
    }
}
