/*
 * Packs many small one-argument callbacks into one class: the integer fixed at construction picks
 * a branch, and the captured object is what that branch works on. Each branch casts both the
 * captured object and the argument to the types it expects, so a mismatched pairing fails with
 * ClassCastException only when invoked, not when built. Branches return a mapped model list or
 * map, a completable or single task, a Boolean, a Float, an Optional, or Unit for pure side
 * effects. SearchHistoryUseCase2 in this document builds case 0 with itself captured.
 */
package app.search

import app.models.SwitchingPlayerInfo
import app.startup.tasks.FunctionWrapper
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioDataModel
import app.billing.BillingException
import billing.BillingManager
import app.billing.BillingSubscriptionItem
import calendar.DayItem
import checks.Checks
import coursedata.CourseDownloadRepositoryImpl
import coursedata.CourseRepositoryLambda
import coursedata.CoursesLambda
import coursedata.DownloadSettingLambda
import coursedata.LambdaWrapper
import coursedata.RepositoryCallable
import coursedata.SyncCallable
import domain.Absent
import domain.Optional
import domain.Present
import app.download.settings.DownloadSettingsModel
import app.download.settings.DownloadedCoursesSyncUseCase
import entities.AgendaItemEntity
import app.entity.CollectionEntity
import app.entity.CourseTagWithDetailsEntity
import app.entity.PrileRaEntity
import app.di9.FeedItem
import app.di9.FeedTab
import jobs.JobCompletion
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import app.log.Logger2 as Logger
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import org.quasania.android.cache.workmanager.course.RemoveDownloadedTrackWorker
import org.quasania.android.cache.workmanager.course.UpdateTracksWorker
import org.quasania.presentation.mediaService.service.PlayerMediaService
import packs.Pack
import paging.BlockKind
import paging.LoadRequest
import paging.MediatorAccessState
import paging.PageData
import paging.PageEventSink
import paging.PageLoadType
import paging.RefreshOutcome
import paging.mapItems
import purchases.PurchaseData
import app.meditation.reminders.DaySelected
import app.meditation.reminders.ReminderProcessorHolder
import repositories.AgendaRepository
import repositories.AvatarRepository
import app.cache2.CollectionBinder
import repositories.FaqRepository
import repositories.ModelComparator
import app.cache2.PackRepository
import repositories.ProgressRepository
import repositories.RepositoryLambda
import app.cache2.TagRepository
import app.cache2.PrileRaRepository
import app.cache2.UserRepository
import app.cache2.UserStatisticsRepository
import app.cache2.WidgetRepository
import app.device.SingleTask
import rxadapters.CallableSupplier
import rxcompletable.CompletableOperator
import rxcompletable.CompletableThenValue
import rxcompletable.CompletedCompletable
import rxcompletable.DeferredCompletable
import rxinterop.RxBridge
import rxschedulers.SchedulerPool
import scrolling.ItemPositionProvider
import scrolling.PageScrollController
import scrolling.ScrollLayoutInfo
import searchdata.SearchRepositoryLambda
import billing.SubscriptionProduct
import tags.TagDataModel
import tasks.TaskHolder
import app.quavevia.QuaveViaData
import widget.QuaveViaState
import wrappers.CompletableFunctionWrapper

/**
 * Single-argument function whose behaviour is chosen by [caseId]; [captured] is the object the chosen branch works on.
 */
class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the pack-mapping case 10, with extras stored as the captured map that case 10 passes
     * to PackRepository.mapPack.
     */
    constructor(packRepository: PackRepository, extras: Map<*, *>) : this(10, extras)

    /**
     * The branches cast to generic List, Map, Pair and function types, whose type arguments cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 28, negative values included, falls through to the download-sync
        // branch at the end.
        return when (caseId) {
            0
            -> {
                val searchHistoryUseCase = captured as SearchHistoryUseCase2
                val isLoggedIn = p1 as Boolean
                // Case 0: when logged out nothing is loaded and an already-completed task is
                // returned; when logged in, the stored searches are loaded and handed to the
                // repository lambda, and that chain is returned early.
                if (isLoggedIn) {
                    val searchRepository = searchHistoryUseCase.searchRepository
                    return CompletableOperator(
                        6,
                        searchRepository.localStore.loadSearches(),
                        FunctionWrapper(SearchRepositoryLambda(searchRepository, 10), 23)
                    )
                }
                CompletedCompletable.INSTANCE
            }
            1
            -> {
                val viewModel = captured as ReminderProcessorHolder
                val daySelected = p1 as DayItem
                // Case 1 forwards the chosen day as a DaySelected event and yields Unit.
                viewModel.sendEvent(DaySelected(daySelected))
                Unit
            }
            2
            -> {
                val details = captured as BillingManager
                // An empty Optional gives null here, so no purchase means a completed task.
                val purchase = (p1 as Optional<*>).getOrNull() as PurchaseData?
                if (purchase != null && !purchase.json.optBoolean("acknowledged", true)) {
                    // Only a purchase whose json says it is not acknowledged is acknowledged;
                    // because the default is true, a json without the flag counts as already
                    // acknowledged.
                    details.acknowledge(purchase)
                } else {
                    CompletedCompletable.INSTANCE
                }
            }
            3
            -> {
                val product = captured as SubscriptionProduct
                // Only the first item is used; an empty list gives an error task naming the
                // product id.
                val item = (p1 as List<*>).firstOrNull() as BillingSubscriptionItem?
                if (item != null) {
                    SingleTask.of(item)
                } else {
                    SingleTask.ofError(BillingException("No subscription found for id=${product.getId()}"))
                }
            }
            4
            -> {
                val provider = captured as ItemPositionProvider
                provider.resolve(p1 as Int, provider.state)
            }
            5
            -> {
                val scrollState = captured as PageScrollController
                // The incoming drag is negated, and the result is negated back, so the caller gets
                // the consumed amount in its own sign.
                var delta = -(p1 as Float)
                // At an edge the list cannot move that way, so nothing is consumed and 0 is
                // returned.
                if (delta < 0.0f && !scrollState.canScrollForward() || delta > 0.0f && !scrollState.canScrollBackward()) {
                    delta = 0.0f
                } else {
                    // Precondition: the leftover from any earlier scroll must be within half a
                    // pixel before a new drag is added.
                    if (!(abs(scrollState.pendingScroll) <= 0.5f)) {
                        Checks.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    scrollState.dragStarted = true
                    // Deltas build up in pendingScroll, and only once the total passes half a
                    // pixel is a whole-pixel step applied, e.g. 3.7 rounds to 4.
                    scrollState.pendingScroll += delta
                    if (abs(scrollState.pendingScroll) > 0.5f) {
                        val pending = scrollState.pendingScroll
                        val rounded = Math.round(pending)
                        var layoutInfo: ScrollLayoutInfo? = null
                        // Tries to shift the current layout by the rounded amount without a full
                        // measure; null means the shift cannot be done this way.
                        val updated = scrollState.layoutInfoState.value.applyScrollDelta(rounded, !scrollState.isLookahead)
                        if (updated != null) {
                            val approach = scrollState.approachLayoutInfo
                            if (approach != null) {
                                // When an approach layout exists it must shift too, otherwise the
                                // shifted main layout is dropped and the remeasure path is taken.
                                val approachUpdated = approach.applyScrollDelta(rounded, true)
                                // Only use the shifted layout when the approach layout could be shifted as well
                                if (approachUpdated != null) {
                                    scrollState.approachLayoutInfo = approachUpdated
                                    layoutInfo = updated
                                }
                            } else {
                                layoutInfo = updated
                            }
                        }
                        if (layoutInfo != null) {
                            scrollState.applyMeasureResult(layoutInfo, scrollState.isLookahead, true)
                            scrollState.measurementInvalidator.value = Unit
                            // The prefetch is told how much the apply step used up: pendingScroll
                            // before it, minus pendingScroll after it.
                            scrollState.notifyPrefetch(pending - scrollState.pendingScroll, layoutInfo)
                        } else {
                            // Fallback when no shifted layout could be used: ask for a remeasure
                            // if a remeasurement hook is set.
                            scrollState.remeasurement?.forceRemeasure()
                            scrollState.notifyPrefetch(pending - scrollState.pendingScroll, scrollState.currentLayoutInfo())
                        }
                    }
                    if (!(abs(scrollState.pendingScroll) <= 0.5f)) {
                        // A leftover still over half a pixel counts as not consumed: with delta
                        // 3.7 and 3.7 still pending, delta drops to 0 and the caller is told
                        // nothing moved.
                        delta -= scrollState.pendingScroll
                        scrollState.pendingScroll = 0.0f
                    }
                }
                -delta
            }
            6
            -> {
                val quaveViaManager = captured as QuaveViaManager
                // Case 6 takes a Pair of login flag and pinned items.
                val (isLoggedIn, pinnedItems) = p1 as Pair<Boolean, List<*>>
                val logTree = Logger.tree
                logTree.debug("QuaveViaManager: isLoggedIn=$isLoggedIn, pinnedItems=${pinnedItems.size}")
                val quaveViaData = when {
                    // Logged out shows Loading and no pinned items shows Empty, so widget data is
                    // loaded only when both hold; runBlocking blocks the calling thread while it
                    // loads.
                    isLoggedIn.not() -> QuaveViaData(state = QuaveViaState.Loading)
                    pinnedItems.isEmpty() -> QuaveViaData(state = QuaveViaState.Empty)
                    else -> runBlocking(EmptyCoroutineContext) {
                        quaveViaManager.loadWidgetData(pinnedItems)
                    }
                }
                logTree.debug("QuaveViaManager: Updating widget with state ${quaveViaData.state}")
                // The widget is updated in every case, again blocking the calling thread.
                runBlocking { quaveViaManager.updateWidget(quaveViaData) }
                Unit
            }
            7
            -> {
                val backgroundAudioCategory = captured as BackgroundAudioCategoryDataModel
                (p1 as List<BackgroundAudioDataModel>).filter { audio ->
                    audio.category.id == backgroundAudioCategory.id
                }.sortedWith(ModelComparator(3))
            }
            8
            -> {
                val collectionBinder = captured as CollectionBinder
                (p1 as List<CollectionEntity>).map {
                    // Each entity is mapped one by one with the binder's mapper, keeping list
                    // order.
                    collectionBinder.mapper.toModel(it)
                }
            }
            9
            -> {
                (captured as FaqRepository).mapper.toModels(p1 as List<*>)
            }
            10
            -> {
                PackRepository.mapPack(p1 as Pack, captured as Map<*, *>)
            }
            11
            -> {
                val transform = captured as Function1<Any?, Any?>
                (p1 as PageData<Any?>).mapItems(transform::invoke)
            }
            12
            -> {
                (captured as UserStatisticsRepository).mapper.toModels(p1 as List<*>)
            }
            13
            -> {
                val tagRepository = captured as TagRepository
                (p1 as Map<Any?, Iterable<CourseTagWithDetailsEntity>>).mapValues { entry ->
                    entry.value.map {
                        tagRepository.mapper.toModel(it) as TagDataModel
                    }.distinctBy { it.id }
                }
            }
            14
            -> {
                val agendaRepository = captured as AgendaRepository
                (p1 as List<AgendaItemEntity>).map {
                    agendaRepository.mapper.toModel(it)
                }
            }
            15
            -> {
                // The argument is ignored; the avatar source is bridged into an Rx type.
                RxBridge.toRx((captured as AvatarRepository).avatar())
            }
            16
            -> {
                val repository = captured as PrileRaRepository
                (p1 as List<PrileRaEntity>).map {
                    repository.mapper.toModel(it)
                }
            }
            17
            -> {
                val userRepository = captured as UserRepository
                val users = p1 as List<*>
                // An empty user list gives Absent; otherwise only the first user is mapped and
                // wrapped in Present.
                if (users.isEmpty()) {
                    Absent
                } else {
                    Present(userRepository.mapper.toModel(users.first()))
                }
            }
            18
            -> {
                (captured as ProgressRepository).mapper.toModels(p1 as List<*>)
            }
            19
            -> {
                (captured as WidgetRepository).mapper.toModels(p1 as List<*>)
            }
            20
            -> {
                val homeTab = captured as FeedTab?
                val timelineWidgets = p1 as List<FeedItem>
                // A null tab means no filtering and the full list is returned; otherwise items are
                // kept only when their tab is the very same object (===), not just an equal one.
                homeTab?.let { currentTab ->
                    timelineWidgets.filter { it.tab() === currentTab }
                } ?: timelineWidgets
            }
            21
            -> {
                val service = captured as PlayerMediaService
                val analyticsTracker = service.analyticsTracker
                val currentIndex = service.playbackManager.currentIndex
                // Records whether the cast player is the active one, next to the current index,
                // before the player is switched.
                val isCastPlayer = service.playbackManager.activePlayer == service.castPlayer
                analyticsTracker.switchingPlayerInfo = SwitchingPlayerInfo(currentIndex, false, isCastPlayer)
                Unit
            }
            22
            -> {
                val worker = captured as DownloadTrackWorker
                val inputCourseData = p1 as InputCourseData
                Logger.tree.debug("Start downloading course audio for ${inputCourseData.course.id}")
                val repository = worker.trackDownloader.value as CourseDownloadRepositoryImpl
                // The course download runs on the background scheduler pool, honouring the
                // Wi-Fi-only choice.
                val download = repository.downloadCourse(
                    inputCourseData.course,
                    inputCourseData.isDownloadRestrictedToWiFi
                ).runOn(SchedulerPool.background)
                // Once the download completes, the value from the RepositoryLambda built with the
                // input data and worker is emitted.
                CompletableThenValue(
                    CallableSupplier(RepositoryLambda(2, inputCourseData, worker), 0),
                    download
                )
            }
            23
            -> {
                val removeDownloadedTrackWorker = captured as RemoveDownloadedTrackWorker
                // An empty Optional gives null, and then nothing is removed and a completed task
                // is returned.
                val courseIds = (p1 as Optional<*>).getOrNull() as List<*>?
                if (courseIds != null) {
                    val repository = removeDownloadedTrackWorker.downloadRemover.value as CourseDownloadRepositoryImpl
                    val removal = repository.dataSource.deleteCourses(courseIds)
                    // After the courses are deleted, the list built from the repository and the
                    // same ids is supplied and passed on to the next repository step.
                    val removedCourses = CompletableThenValue(
                        CallableSupplier(CoursesLambda(repository, courseIds, 0), 0),
                        removal
                    )
                    return CompletableOperator(
                        6,
                        removedCourses,
                        CompletableFunctionWrapper(CourseRepositoryLambda(repository, 3), 23)
                    )
                }
                CompletedCompletable.INSTANCE
            }
            24
            -> {
                val updateTracksWorker = captured as UpdateTracksWorker
                val downloadSettingsModel = p1 as DownloadSettingsModel
                val repository = updateTracksWorker.fileDownloader.value as CourseDownloadRepositoryImpl
                // Loads the downloaded courses and runs the settings lambda over them with the
                // current Wi-Fi-only flag.
                val sync = CompletableOperator(
                    6,
                    repository.dataSource.getDownloadedCourses(),
                    LambdaWrapper(DownloadSettingLambda(repository, downloadSettingsModel.wifiOnly, 0), 5)
                )
                // The second repository step starts only after that sync completes.
                sync.andThen(DeferredCompletable(RepositoryCallable(repository, 2), 0))
            }
            25
            -> {
                (p1 as LoadRequest).loadType === (captured as PageLoadType)
            }
            26
            -> {
                val taskHolder = captured as TaskHolder
                (taskHolder.job as JobCompletion).finish(null)
                Unit
            }
            27
            -> {
                (captured as PageEventSink).close(null)
                Unit
            }
            28
            -> {
                val refreshOutcome = captured as RefreshOutcome
                val state = p1 as MediatorAccessState
                // The refresh request is no longer pending once its outcome arrives.
                state.clearPendingRequest(PageLoadType.REFRESH)
                val errors = state.errors
                // With the end reached, all three load types are marked completed and every queued
                // request is dropped; otherwise prepend and append are unblocked so they can load
                // again.
                if (refreshOutcome.endOfPaginationReached) {
                    state.setBlockState(PageLoadType.REFRESH, BlockKind.COMPLETED)
                    state.setBlockState(PageLoadType.PREPEND, BlockKind.COMPLETED)
                    state.setBlockState(PageLoadType.APPEND, BlockKind.COMPLETED)
                    state.pendingRequests.clear()
                } else {
                    state.setBlockState(PageLoadType.PREPEND, BlockKind.UNBLOCKED)
                    state.setBlockState(PageLoadType.APPEND, BlockKind.UNBLOCKED)
                }
                // Clear the stored prepend and append errors
                errors[1] = null
                errors[2] = null
                // Returns true when another request is still waiting after this update.
                state.nextPendingRequest() != null
            }
            else
            -> {
                val syncUseCase = captured as DownloadedCoursesSyncUseCase
                val (downloadSettings, isSynced) = p1 as Pair<DownloadSettingsModel, Boolean>
                // Nothing runs when the downloads are already synced; otherwise a sync task using
                // the Wi-Fi-only setting is returned.
                if (!isSynced) {
                    val repository = syncUseCase.courseRepository as CourseDownloadRepositoryImpl
                    return DeferredCompletable(SyncCallable(repository, downloadSettings.wifiOnly, 3), 0)
                }
                CompletedCompletable.INSTANCE
            }
        }
    }
}
