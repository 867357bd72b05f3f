/*
 * Runs one of many unrelated single-argument callbacks through a single function object, with the
 * integer chosen at construction picking the branch in invoke and the two captured values
 * supplying its context. Each branch casts the captured values and the incoming argument to the
 * types it expects, so a mismatch between the index and the captured objects fails with a
 * ClassCastException at call time. The branches cover text link styling and clipping, layout
 * placement, player mode handling, login and invite redemption, playlist, settings and cache
 * updates, intro course day selection, widget click analytics and author detail loading. Reactive
 * branches return a Completable, Flowable or Optional-like value that the caller subscribes to or
 * inspects, while side-effect branches return Unit. Nothing is kept between calls except the
 * captured values, so one instance can be invoked repeatedly.
 */
package app.lambdas2

import android.content.Context
import author.viewmodel.AuthorDetailsParams
import author.viewmodel.AuthorDetailsViewModel
import author.viewmodel.ViewLoaded
import app.category.PackModel
import caldelix.EnrollCaldeLixUseCase
import caldelix.FunctionAdapter
import caldelix.GetIntroMeditationAvailabilityUseCase
import caldelix.GetIntroPackWithCourseDayUseCase
import caldelix.ObserveCaldeLixDay
import app.localsettings2.LocalSettingsRepository
import app.model.UserLocalSettingsModel
import app.playlist2.CallbackAdapter
import app.playlist2.PlaylistFunction
import app.playlist2.PlaylistRepository
import app.rx.Completable
import app.rx.Flowable
import app.rx.completable.ActionCompletable
import app.rx.completable.CompletableOperator
import app.rx.completable.CompletableThenSingle
import app.rx.completable.DeferredCompletable
import app.rx.completable.MergedOperator
import course3.AuthorContentResult
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.cache7.CacheContract
import cachesync.CacheSyncUseCase
import app.interruption.RunnableAction
import contentrows.ContentItemRow
import course2.CourseModel
import app.bookmark2.ClipWithCourse
import courseclips.CourseFlowHelper
import coursesource.CourseFunction
import coursesource.CourseLoader
import coursesource.CourseLoaderMapper
import app.invite.DispatchCallable
import enrollment.EnrollAction
import app.logging4.WafBlockLogger
import errors.UnexpectedCaseException
import exercise.ExerciseTimer
import flowfunctions.FlowableFunction
import graphics.GraphicsScope
import graphics.Path
import helpers.ListLambda
import homewidgets.AgendaWidget
import homewidgets.HomeWidget
import app.auth.state.DelegatingCallbackAdapter
import app.auth.state.LoggedIn
import app.callbacks4.LoggedInStateObserver
import app.auth.state.SessionEventHandler
import invite.ViewModelAction
import app.startup.tasks.AnalyticsProvider
import jsontypes.JsonType
import lists.IndexedItemSource
import lists.ItemSource
import logger.Logger2
import matchers.CourseIdMatcher
import mediaevents.FirstMediaStarted
import mediaevents.MediaEventBus
import navigation.ClickNotifier
import navigation.EventEmitter
import org.json.JSONObject
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.SubscriptionRedeem
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import placement.Placeable
import placement.PlacementScope
import app.analytics8.PlaybackAnalyticsTracker
import playeractions.PlayerAction
import app.course.details.PlayerModeManager
import app.course.details.MinimizedMode
import playermode.ModeSwitcherImpl
import app.course.details.PlayerMode as TrackPlayerMode
import contentinfo.PlaylistModel
import playlistmodel.PlaylistParams
import contentinfo.PlaylistSession
import playlistusecases.MovePlaylistItemsUseCase
import playlistusecases.ObservePlaylistUseCase
import playlistusecases.PlaylistActionUseCase
import app.profile4.PlaylistIdParams
import playlistusecases.PlaylistResultSupplier
import playlistusecases.PlaylistSessionParams
import playlistusecases.PlaylistUpdateParams
import playlistusecases.SavePlaylistUseCase
import playlistusecases.SyncPlaylistUseCase
import app.profile4.UpdatePlaylistUseCase
import app.program.ProgramDataModel
import app.program.ProgramRepository
import rxflowable.ChainedFlowable
import rxflowable.ConcatCompletable
import rxflowable.EmptyFlowable
import rxflowable.MappedFlowable
import rxsingle.CallableSingle
import rxsingle.MappedSingle
import rxutil.RxSubscriptions
import app.pack.NavigateToSubPack
import screens.PlayerState
import screens.PlaylistItemVm
import settingsdata.SettingsRepository
import settingsmodel.SettingsOption
import settingsmodel.UserSettings
import settingsusecases.SettingsInteractor
import suppliers.IndexedSupplier
import app.navigation7.TabBarManagerImpl
import app.bookmark2.BookmarkedItem
import textlayout.AnnotatedRange
import textlayout.LinkAnnotation
import di.factories.SpanStyle
import textlayout.TextLayoutResult
import textstyle.StyleMergeLambda
import ticks.TimerTick
import kotlinx.datetime.Instant as Timestamp
import typeinfo.TypeDescriptor
import typeutil.TypeResolver
import unit.PackedOffset
import validation.Checks
import valuemappers.ValueSupplier
import widgetanalytics.WidgetClickTrackerImpl
import home.cards.CardClickedEvent
import widgets.WidgetClickTracker

/**
 * Several single-argument lambdas merged into one class; [caseIndex] selects the body.
 */
class SwitchLambda(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,

    ) : (Any?) -> Any? {
    /**
     * Builds the link-style branch (case 0), keeping the annotated range as the first captured
     * value and the style node as the second.
     */
    constructor(
        owner: MutableState2,
        range: AnnotatedRange<*>,
        node: LinkStyleNode
    ) : this(0, range, node)

    /**
     * Builds the link-clip branch (case 1), keeping the range first and the owning state holder
     * second, which case 1 reads back as its owner.
     */
    constructor(
        owner: MutableState2,
        range: AnnotatedRange<*>
    ) : this(1, range, owner)

    /**
     * Dispatches on caseIndex; the argument's expected type depends on the branch, and the return
     * is Unit, a reactive type, an Optional-like result or null.
     */
    override fun invoke(o: Any?): Any? {
        // Sentinel -1 means "not found"; cases 26 and 27 overwrite it when a sub-pack or day
        // matches, and any value below zero sends them to their empty or zero-part result.
        var foundIndex: Int = -1
        // Default "no value" result returned by the Optional-producing branches (17, 24) and
        // wrapped by cases 26 and 27 when no day applies.
        var empty: Any = Empty.INSTANCE
        // Already-completed default that conditional branches return when they have nothing to do,
        // so callers always get a subscribable Completable rather than null.
        var complete: Completable = io.reactivex.rxjava3.core.Completable.complete()
        val second: Any? = this.secondCaptured
        val first: Any? = this.firstCaptured
        when (this.caseIndex) {
            // Resolves the span style of a link from its interaction flags, with bit 1 as focused,
            // bit 2 as hovered and bit 4 as pressed, each layered over the previous result.
            0 -> {
                var pressedStyle: SpanStyle? = null
                val range = first as AnnotatedRange<*>
                val interactionState = (second as LinkStyleNode).interactionState
                val scope = o as StyleScope
                val link = range.item as LinkAnnotation
                val style: SpanStyle? = link.styles()?.style
                // Example: flags 5 (focused and pressed) picks the focused style here, skips
                // hovered, and later adds the pressed style, so the result is base merged with
                // focused, then with null, then with pressed.
                var focusedStyle: SpanStyle? =
                    if ((interactionState.flags() and 1) != 0) link.styles()?.focusedStyle else null
                // Merging only happens when the base style exists; with no base, the focused style
                // (or null) carries forward unchanged.
                if (style != null) {
                    focusedStyle = style.merge(focusedStyle)
                }
                var hoveredStyle: SpanStyle? =
                    if ((2 and interactionState.flags()) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                if ((interactionState.flags() and 4) != 0) {
                    pressedStyle = link.styles()?.pressedStyle
                }
                // When all earlier layers are null, the pressed style alone, or null, becomes the
                // result.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val counter = kotlin.jvm.internal.h0_2(0)
                // The merged style and the range are handed to the scope's builder, and the built
                // value is stored back on the scope as its result.
                scope.result = scope.builder.build(StyleMergeLambda(counter, range, mergedStyle, 24))
                return Unit
            }

            // Builds a clip path around the laid-out text of one link range and applies it as the
            // shape of the graphics layer.
            1 -> {
                val owner = second as MutableState2
                val range = first as AnnotatedRange<*>
                val scope = o as GraphicsScope
                val text = owner.text
                val layoutState = owner.layoutState
                val layout = layoutState.value as TextLayoutResult?
                val layoutText = layout?.layoutInput?.text
                var path: Path? = null
                // Comparing the owner's text with the layout input skips the path whenever the
                // layout is stale, so a range is never measured against different text.
                if (text == layoutText) {
                    val currentLayout = layoutState.value as TextLayoutResult?
                    if (currentLayout != null) {
                        val paragraph = currentLayout.paragraph
                        // A null result means the range is not present in this layout, leaving the
                        // path null and the layer unclipped.
                        val found = MutableState2.findRange(range, currentLayout)
                        if (found != null) {
                            val end = found.end
                            val start = found.start
                            val rangePath = currentLayout.getPathForRange(start, end)
                            path = rangePath
                            val startBox = currentLayout.getBoundingBox(start)
                            // The end offset is exclusive, so the last character sits at end - 1;
                            // for a range from 3 to 8 the boxes of characters 3 and 7 are
                            // measured.
                            val lastIndex = end - 1
                            val endBox = currentLayout.getBoundingBox(lastIndex)
                            // On a single line the path is shifted left to the smaller of the two
                            // box edges; when the range spans lines the x shift is 0, because the
                            // line start is the left edge.
                            val left =
                                if (paragraph.getLineForOffset(start) == paragraph.getLineForOffset(lastIndex)) Math.min(
                                    endBox.left,
                                    startBox.left
                                ) else 0.0f
                            // The top of the first character's box becomes the vertical shift, so
                            // the path starts at y = 0 for this layer.
                            val top = startBox.top
                            val leftBits: Long = java.lang.Float.floatToRawIntBits(left).toLong()
                            // moves the path by (-left, -top), both packed into one long
                            rangePath.translate(
                                ((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or (leftBits shl 32)) xor -0x7fffffff80000000L
                            )
                        }
                    }
                }
                // Shape and clipping are set only when a path was built; otherwise the scope keeps
                // whatever shape it already had.
                val shape = if (path != null) PathShape(path) else null
                if (shape != null) {
                    scope.setShape(shape)
                    scope.setClip(true)
                }
                return Unit
            }

            // Places two lists of children: the first with fixed packed offsets, the second with
            // offsets computed on demand at placement time.
            2 -> {
                val placeables = first as List<*>?
                val lazyPlaceables = second as List<*>?
                val scope = o as PlacementScope
                // Either list may be null, and a null list is skipped rather than treated as
                // empty.
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val pair = placeables[index] as Pair<*, *>
                        // Index loops over the list avoid creating an iterator, and each entry
                        // must be a Pair of a Placeable and its packed offset.
                        PlacementScope.placeAt(scope, pair.first as Placeable, (pair.second as PackedOffset).packedValue)
                    }
                }
                if (lazyPlaceables != null) {
                    val size = lazyPlaceables.size
                    for (index in 0 until size) {
                        val pair = lazyPlaceables[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        // A null offset provider places the child at packed offset 0L instead of
                        // calling a function.
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementScope.placeAt(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                return Unit
            }

            // Responds to a player mode change: a minimized player that should stay minimized is
            // restored directly, otherwise a deferred action is returned.
            3 -> {
                val playerState = first as PlayerState
                val manager = second as PlayerModeManager
                val trackPlayerMode = o as TrackPlayerMode
                // Restoring happens synchronously here and the branch returns the
                // already-completed default, so the caller's subscription does no more work.
                if (trackPlayerMode is MinimizedMode && playerState.keepMinimized) {
                    (manager.modeSwitcher as ModeSwitcherImpl).restore()
                } else {
                    // The action is only wrapped here; it runs when the caller subscribes to the
                    // returned Completable.
                    val action = PlayerAction(16, playerState, manager)
                    complete = ActionCompletable(2, action)
                }
                return complete
            }

            // Reports the first media start only while the stored flag is still false, then saves
            // true so later calls fall through to the completed default.
            4 -> {
                val tracker = first as PlaybackAnalyticsTracker
                val playbackState = second as TrackPlaybackState
                val firstMediaPlayed = o as Boolean
                if (!firstMediaPlayed) {
                    val mediaEvents = tracker.mediaEvents as MediaEventBus
                    // The event is published before the save is subscribed, so listeners hear
                    // about the start even if persisting the flag later fails.
                    mediaEvents.events.onNext(FirstMediaStarted(playbackState))
                    complete = tracker.firstMediaPlayed.save(true)
                }
                return complete
            }

            // Handles a redeemed invite link: logs it, records an analytics event for the token,
            // starts redemption when none is running, then updates the login state.
            5 -> {
                val observer = first as LoggedInStateObserver
                val token = second as String
                Logger2.tree.info("Redeemed invite Link")
                val analytics = observer.inviteAnalytics as AnalyticsProvider
                val analyticsManager: AnalyticsManager = analytics.analyticsManager
                val source = SubscriptionRedeem.Source.APP_SHARE
                analyticsManager.logEvent(SubscriptionRedeem(token, source))
                // Holding the disposable stops a second invite from starting a parallel redemption
                // while one is still subscribed.
                if (observer.redeemDisposable == null) {
                    val redemption = observer.inviteRedeemer.redeem(null)
                    val onComplete = RunnableAction(18, observer)
                    val handler = SessionEventHandler(observer, 6)
                    // The subscription gets a completion action and an error handler, both bound
                    // to the same observer.
                    observer.redeemDisposable =
                        RxSubscriptions.subscribeBy(redemption, onComplete, DelegatingCallbackAdapter(6, handler))
                }
                // This state update runs whether or not a new redemption was started.
                val state = observer.state
                val userState = observer.userState()
                state.j(LoggedIn(userState, true, false))
                return Unit
            }

            // Builds the post-login chain: sync progress as of the current wall-clock millis, then
            // two deferred steps that depend on the observer and flag, then a stream derived from
            // the flag.
            6 -> {
                val observer = first as LoggedInStateObserver
                val flag = second as Boolean
                val now = Timestamp.SYSTEM.now().toMillis()
                val sync = observer.progressSyncer.sync(now)
                // Each andThen waits for the previous step, so the deferred steps run only after a
                // successful sync and in this fixed order.
                val afterSync = sync.andThen(DeferredCompletable(ViewModelAction(observer, 2), 0))
                val chained = afterSync.andThen(DeferredCompletable(IndexedSupplier(12, flag, observer), 0))
                val valueSupplier = ValueSupplier(flag, 1)
                val bufferSize = Flowable.BUFFER_SIZE
                val operator = MergedOperator(3, valueSupplier)
                // The completable chain is joined to the merged value stream, so the flag value
                // follows the chain's steps.
                return ChainedFlowable(1, chained, operator)
            }

            // Looks up an item by the clicked index in an indexed source and forwards it to the
            // captured callback.
            7 -> {
                val callback = first as (Any?) -> Any?
                val items = second as ItemSource
                val index = o as Int
                callback.invoke((items as IndexedItemSource).get(index))
                return Unit
            }

            // Builds the course flow from the first course of the list, using the captured course
            // when the list is empty.
            8 -> {
                val helper = first as CourseFlowHelper
                val fallback = second as CourseModel
                val courses = o as List<*>
                val firstCourse = courses.firstOrNull() as CourseModel?
                return CourseFlowHelper.forCourse(helper, firstCourse ?: fallback)
            }

            // Resolves a list of course ids against courses already held in packs, loading only
            // those not found.
            9 -> {
                val courseIds = first as ArrayList<*>
                val loader = second as CourseLoader
                val packs = o as List<*>
                // Courses from every pack are flattened first, so a course id is found regardless
                // of which pack holds it.
                val allCourses = packs.flatMap { (it as PackModel).courses }
                val matching = ArrayList<Any?>()
                for (course in allCourses) {
                    if (courseIds.contains((course as CourseModel).id)) {
                        matching.add(course)
                    }
                }
                val matchingIds = ArrayList<Any?>(matching.size)
                for (course in matching) {
                    matchingIds.add((course as CourseModel).id)
                }
                // Example: ids [a, b, c] with packs holding a and c give matching [a, c] and
                // missing [b].
                val missingIds = ArrayList<Any?>()
                for (id in courseIds) {
                    if (!matchingIds.contains(id as String)) {
                        missingIds.add(id)
                    }
                }
                // When every id is found the matching list is emitted at once and the loader is
                // not touched.
                return if (missingIds.isEmpty())
                    Flowable.just(matching)
                else {
                    // Missing ids are observed from the repository, mapped through the loader, and
                    // then combined with the already-matched list by the second mapping.
                    val loaded = loader.courseRepository.observeCourses(missingIds)
                    val mapped = MappedFlowable(loaded, CourseFunction(CourseLoaderMapper(loader, 22), 0), 0)
                    MappedFlowable(mapped, CourseFunction(ListLambda(14, matching), 1), 0)
                }
            }

            // Rebuilds a playlist from a fresh list of course ids: removes the stored playlist,
            // replaces the stored course ids, then runs a deferred step with the playlist and
            // client ids.
            10 -> {
                val useCase = first as SyncPlaylistUseCase
                val ids = second as PlaylistIdParams
                val playlistCourseIds = o as List<*>
                val repository = useCase.repository as PlaylistRepository
                val playlistId = ids.playlistId
                val playlist = repository.playlistDao.getPlaylist(playlistId)
                val callback = CallbackAdapter(repository, 9)
                val deletion = CompletableOperator(6, playlist, PlaylistFunction(0, callback))
                val replaceIds = useCase.courseIdsStore.replace(playlistCourseIds)
                val id = ids.playlistId
                val clientId = ids.clientId
                val deferred = DeferredCompletable(BookmarkedItem(repository, id, clientId, 14), 0)
                // The three steps are concatenated in this order, so the deferred step sees the
                // replaced ids and each step starts only after the previous one.
                return Completable.concatArray(deletion, replaceIds, deferred)
            }

            // Returns the repository's removal of the playlist with the captured id.
            11 -> {
                val useCase = first as PlaylistActionUseCase
                val playlistId = second as String
                return (useCase.repository as PlaylistRepository).removePlaylist(playlistId)
            }

            // Observes one playlist and maps each emission through two repository-bound functions.
            12 -> {
                val useCase = first as ObservePlaylistUseCase
                val id = second as String
                val repository = useCase.repository as PlaylistRepository
                // distinctUntilChanged drops repeated equal emissions, so the switchMap below is
                // not restarted by no-op updates.
                val playlists = repository.playlistStore.observePlaylist(id).distinctUntilChanged()
                // switchMap cancels the inner stream of the previous playlist when a new one
                // arrives, so only the newest playlist is mapped.
                val switched = playlists.switchMap(FlowableFunction(CallbackAdapter(repository, 4), 15))
                return MappedFlowable(switched, FlowableFunction(CallbackAdapter(repository, 5), 16), 0)
            }

            // Saves the updated playlist, then runs a deferred step given the use case, the update
            // and the playlist state from before the save.
            13 -> {
                val useCase = first as UpdatePlaylistUseCase
                val updateParams = second as PlaylistUpdateParams
                val originalPlaylistOp = o as Optional2<*>
                val saved = (useCase.repository as PlaylistRepository).savePlaylist(updateParams.params)
                return saved.andThen(
                    DeferredCompletable(BookmarkedItem(useCase, updateParams, originalPlaylistOp, 17), 0)
                )
            }

            // Adds the current course to every playlist in addToPlaylistIds and removes it from
            // every playlist in removeFromPlaylistIds, producing one save per touched playlist.
            14 -> {
                val useCase = first as MovePlaylistItemsUseCase
                val params = second as PlaylistSessionParams
                val playlists = o as List<*>
                val addToIds = params.addToPlaylistIds
                val courseId = params.courseId
                val additions = ArrayList<Any?>()
                // Ids with no matching playlist in the list give null and are skipped, so unknown
                // ids are ignored rather than failing.
                for (playlistId in addToIds) {
                    val playlist = playlists.firstOrNull { (it as PlaylistModel).id == playlistId } as PlaylistModel?
                    val addition = if (playlist == null) null else {
                        val clips = playlist.clips
                        val id = playlist.id
                        val source = params.source
                        clips.size
                        val session = PlaylistSession(courseId, id, source)
                        val newClips = clips.mapIndexed { _, clip ->
                            MovePlaylistItemsUseCase.toClip(clip as ClipWithCourse, id)
                        }
                        // The existing clips are kept in order and the new session is appended at
                        // the end of the clip list.
                        val playlistParams = MovePlaylistItemsUseCase.toParams(playlist, newClips + session)
                        val saver = useCase.saver
                        val saved = (saver.repository as PlaylistRepository).savePlaylist(playlistParams)
                        // Each addition first saves the playlist and then supplies a result built
                        // from the same parameters.
                        CompletableThenSingle(CallableSingle(PlaylistResultSupplier(playlistParams, 0), 0), saved)
                    }
                    if (addition != null) {
                        additions.add(addition)
                    }
                }
                val removeFromIds = params.removeFromPlaylistIds
                val removals = ArrayList<Any?>()
                for (playlistId in removeFromIds) {
                    val playlist = playlists.firstOrNull { (it as PlaylistModel).id == playlistId } as PlaylistModel?
                    val removal = if (playlist == null) null else {
                        // Removal keeps every clip whose course id differs from the current one,
                        // so duplicate clips of that course are all removed.
                        val remaining = playlist.clips.filter { (it as ClipWithCourse).courseId() != courseId }
                        val newClips = remaining.mapIndexed { _, clip ->
                            MovePlaylistItemsUseCase.toClip(clip as ClipWithCourse, playlist.id)
                        }
                        val playlistParams = MovePlaylistItemsUseCase.toParams(playlist, newClips)
                        // Removals go through the update use case with the removed course id,
                        // unlike additions, which save directly.
                        val updateParams = PlaylistUpdateParams(playlistParams, listOf(courseId))
                        val updated = useCase.updater.update(updateParams)
                        CompletableThenSingle(CallableSingle(PlaylistResultSupplier(playlistParams, 1), 0), updated)
                    }
                    if (removal != null) {
                        removals.add(removal)
                    }
                }
                // Additions come before removals in the combined list, and both are handed on as
                // one stream of results.
                val merged = Flowable.fromIterable(additions + removals)
                Checks.verifyPositive(2, "prefetch")
                return ConcatCompletable(MergedOperator(2, merged))
            }

            // Saves a playlist and, when a previous version existed, handles the course ids no
            // longer present.
            15 -> {
                val params = first as PlaylistParams
                val useCase = second as SavePlaylistUseCase
                val playlistOp = o as Optional2<*>
                val playlist = playlistOp.orNull() as PlaylistModel?
                if (playlist != null) {
                    val clipCourseIds = playlist.clips.map { (it as ClipWithCourse).courseId() }
                    val sessionIds = params.sessions.map { (it as PlaylistSession).courseId }
                    // Example: stored clips for courses [a, b, c] and new sessions for [a, c] give
                    // removedIds [b].
                    val removedIds = clipCourseIds - sessionIds.toSet()
                    val saved = (useCase.repository as PlaylistRepository).savePlaylist(params)
                    val afterSave = saved.andThen(DeferredCompletable(IndexedSupplier(17, removedIds, useCase), 0))
                    // Both follow-up steps run only after the save completes; with no previous
                    // playlist nothing is saved and the completed default is returned.
                    complete = afterSave.andThen(DeferredCompletable(BookmarkedItem(useCase, playlist, params, 18), 0))
                }
                return complete
            }

            // Persists a copy of the current settings in which the chosen option is set, keeping
            // the rest from the given settings.
            16 -> {
                val interactor = first as SettingsInteractor
                val option = second as SettingsOption
                val settings = o as UserSettings
                return (interactor.settingsRepository as SettingsRepository).save(
                    UserSettings.copyWith(
                        settings,
                        0,
                        false,
                        null,
                        false,
                        0,
                        null,
                        option,
                        null,
                        3071
                    )
                )
            }

            // Decodes a cached map into a typed value through JSON, returning Success when
            // decoding worked and Empty otherwise.
            17 -> {
                val descriptor = first as TypeDescriptor
                val cache = second as CacheContract
                val optional = o as Optional2<*>
                val map = optional.orNull() as Map<*, *>?
                if (map != null) {
                    val type = TypeResolver.resolve(descriptor)
                    if (type != null) {
                        // JSONObject turns the map into a JSON string so the cache's adapter can
                        // parse it into the resolved type.
                        val json = JSONObject(map).toString()
                        val parsed = cache.jsonAdapter.fromJson(json, type as JsonType)
                        if (parsed != null) {
                            empty = Success(parsed)
                        }
                    }
                }
                return empty
            }

            // Writes local settings only when they differ from what is cached, and marks them for
            // syncing.
            18 -> {
                val repository = first as LocalSettingsRepository
                val settings = second as UserLocalSettingsModel
                val cachedOp = o as Optional2<*>
                // The domain settings are mapped to the data model first so both sides of the
                // fingerprint comparison are the same type.
                val model = repository.mapper.map(settings) as UserLocalSettingsDataModel
                val cached = cachedOp.orNull() as UserLocalSettingsDataModel?
                if (cached == null || LocalSettingsRepository.fingerprint(model) != LocalSettingsRepository.fingerprint(cached)) {
                    val save = repository.settingsStore.add(model)
                    val syncedFlag = repository.syncedFlag
                    val flag = true
                    // The settings are saved, then both flags are set to true, and the completion
                    // action runs only after all three succeed.
                    complete = Completable.concatArray(save, syncedFlag.add(flag), repository.dirtyFlag.add(flag))
                        .doOnComplete(RunnableAction(19, repository))
                }
                return complete
            }

            // Writes the given value through the cache writer and then runs a deferred step bound
            // to the context.
            19 -> {
                val useCase = first as CacheSyncUseCase
                val context = second as Context
                val optional = o as Optional2<*>
                val write = useCase.cacheWriter.write(optional)
                val deferred = DeferredCompletable(DispatchCallable(23, context), 0)
                return Completable.concatArray(write, deferred)
            }

            // Logs the failure with the captured message.
            20 -> {
                val logger = first as WafBlockLogger
                val message = second as String
                val error = o as Throwable
                logger.log(message, error)
                return Unit
            }

            // Cancels the tick runnable pending on the timer's handler.
            21 -> {
                val timer = first as ExerciseTimer
                val tick = second as TimerTick
                timer.handler.removeCallbacks(tick)
                return Unit
            }

            // Navigates to a sub-pack using the clicked row's id and name together with the
            // captured source.
            22 -> {
                val emitter: EventEmitter = first as PlaylistItemVm
                val source = second as String
                val row = o as ContentItemRow
                val id = row.id
                val name = row.name
                emitter.emit(NavigateToSubPack(id, name, source))
                return Unit
            }

            // Records an analytics event for a hero card clicked inside a home widget, then
            // signals the click.
            23 -> {
                val interactor = first as SettingsInteractor
                val event = second as CardClickedEvent
                val widget = o as HomeWidget
                // Widgets that are not agenda widgets yield no data, which gives an empty id,
                // position 0 and an empty type tag.
                val agendaWidget = if (widget is AgendaWidget) widget else null
                val data = agendaWidget?.data
                val tracker = interactor.widgetTracker as WidgetClickTracker
                var widgetTypeTag = ""
                val widgetId = data?.widgetId() ?: ""
                val position = data?.position() ?: 0
                if (data != null) {
                    val tag = data.typeTag()
                    if (tag != null) {
                        widgetTypeTag = tag
                    }
                }
                val heroCard = event.heroCard
                val trackerImpl = tracker as WidgetClickTrackerImpl
                // Hero card ordinals 0 to 4 map to button names in order; any other ordinal
                // throws, so a new card value must be added here.
                val buttonName = when (heroCard.ordinal) {
                    0 -> WidgetClick.ButtonName.Timer
                    1 -> WidgetClick.ButtonName.Moment
                    2 -> WidgetClick.ButtonName.Reflections
                    3 -> WidgetClick.ButtonName.Quote
                    4 -> WidgetClick.ButtonName.Sleep
                    else -> throw UnexpectedCaseException(0)
                }
                // Only the quote button is reported as quote content; every other button counts as
                // a session.
                val contentType = if (buttonName == WidgetClick.ButtonName.Quote) WidgetClick.ContentType.Quote
                else WidgetClick.ContentType.Session
                val analyticsManager: AnalyticsManager = trackerImpl.analyticsManager
                // The screen is derived from the tab bar's current destination at the moment of
                // the click.
                val screen = WidgetClick.Screen.fromDestination(
                    (trackerImpl.tabBarManager as TabBarManagerImpl).destination().current() as Int?
                )
                analyticsManager.logEvent(
                    WidgetClick(
                        widgetId = widgetId,
                        widgetLocation = "Top Agenda",
                        position = position,
                        programId = 0,
                        trackingId = "",
                        contentType = contentType,
                        screenName = screen,
                        buttonName = buttonName,
                        widgetTypeTag = widgetTypeTag
                    )
                )
                ClickNotifier.notifyClicked()
                // The returned stream is empty, so the caller gets no items from this branch.
                return EmptyFlowable.INSTANCE
            }

            // Maps a program and its courses keyed by hash into a domain model, returning Empty
            // when the mapper yields null.
            24 -> {
                val repository = first as ProgramRepository
                val program = second as ProgramDataModel
                val coursesByHash = o as Map<*, *>
                val mapped = repository.mapper.map(Pair(program, coursesByHash))
                return if (mapped != null) Success(mapped) else empty
            }

            // Chooses which source observes the pack's intro availability, depending on the
            // feature flag passed in.
            25 -> {
                val useCase = first as GetIntroMeditationAvailabilityUseCase
                val pack = second as PackModel
                val isIc3Enabled = o as Boolean
                return if (isIc3Enabled) {
                    useCase.ic3Source.observe(pack)
                } else {
                    useCase.legacySource.observe(pack)
                }
            }

            // Picks which intro course day to show: finds the first day not fully completed and
            // may step back to the previous day.
            26 -> {
                val useCase = first as ObserveCaldeLixDay
                val pack = second as PackModel
                val lastUnlockedICPartOptional = o as Optional2<*>
                val lastUnlockedPart = lastUnlockedICPartOptional.orNull() as Int?
                val dateRules = useCase.dateRules
                val courseDayMapper = useCase.courseDayMapper
                // Courses of all sub-packs are flattened in order and split into days of two; an
                // odd count leaves a last day of one course, whose first and last are then the
                // same course.
                val days = pack.subPacks.flatMap { (it as PackModel).courses }.chunked(2)
                val iterator = days.iterator()
                var dayIndex = 0
                // Example: days [done, done], [done, open], [open, open] stop at dayIndex 1; if
                // every day is complete the index becomes -1.
                while (true) {
                    if (!iterator.hasNext()) {
                        dayIndex = -1
                        break
                    }
                    val day = iterator.next()
                    if (!(day.first() as CourseModel).isCompleted || !(day.last() as CourseModel).isCompleted) {
                        break
                    }
                    dayIndex++
                }
                // With every day complete an empty value is emitted; with no day complete day 0 is
                // shown directly.
                val result = if (dayIndex <= -1) {
                    Flowable.just(empty)
                } else if (dayIndex == 0) {
                    courseDayMapper.forDay(dayIndex)
                } else {
                    val previousIndex = dayIndex - 1
                    // Each day must hold one meditation and one non-meditation course, or first
                    // throws NoSuchElementException.
                    val previousSession = days[previousIndex].first { !(it as CourseModel).type.isMeditation() } as CourseModel
                    val previousSessionDate = previousSession.completedDate
                    // The previous day counts as done today only when both its session and
                    // meditation were completed today.
                    val previousDayDoneToday = if (previousSessionDate != null) {
                        val previousMeditation =
                            days[previousIndex].first { (it as CourseModel).type.isMeditation() } as CourseModel
                        val previousMeditationDate = previousMeditation.completedDate
                        previousMeditationDate != null && dateRules.isToday(previousSessionDate) && dateRules.isToday(
                            previousMeditationDate
                        )
                    } else false
                    val meditation = days[dayIndex].first { (it as CourseModel).type.isMeditation() } as CourseModel
                    // A missing completion date falls back to the course's fallback date before
                    // the recency check.
                    var meditationDate = meditation.completedDate
                    if (meditationDate == null) {
                        meditationDate = meditation.fallbackDate
                    }
                    val session = days[dayIndex].first { !(it as CourseModel).type.isMeditation() } as CourseModel
                    var sessionDate = session.completedDate
                    if (sessionDate == null) {
                        sessionDate = session.fallbackDate
                    }
                    val currentDayRecent =
                        meditationDate != null && dateRules.isRecent(meditationDate) || sessionDate != null && dateRules.isRecent(
                            sessionDate
                        )
                    val currentDay = days.getOrNull(dayIndex)
                    var partNumber = 0
                    // partNumber is the 1-based position of the sub-pack holding the current day's
                    // first course, or 0 when that pack is missing or unknown.
                    if (currentDay != null) {
                        val firstCourse = currentDay.firstOrNull() as CourseModel?
                        if (firstCourse != null) {
                            val packId = firstCourse.packId
                            if (packId != null) {
                                var index = 0
                                for (subPack in pack.subPacks) {
                                    if ((subPack as PackModel).id == packId) {
                                        foundIndex = index
                                        break
                                    }
                                    index++
                                }
                                partNumber = if (foundIndex >= 0) foundIndex + 1 else 0
                            }
                        }
                    }
                    // The previous day is shown only when the current day is not recent, the last
                    // unlocked part differs from partNumber, and the previous day was not finished
                    // today; otherwise the current day is shown.
                    courseDayMapper.forDay(
                        if (!currentDayRecent && (lastUnlockedPart == null || lastUnlockedPart != partNumber) && !previousDayDoneToday) previousIndex else dayIndex
                    )
                }
                return result
            }

            // Finds the day, in pairs of courses across all sub-packs, that contains the given
            // course and emits that day.
            27 -> {
                val useCase = first as GetIntroPackWithCourseDayUseCase
                val courseId = second as String
                val introPack = o as PackModel
                val days = introPack.subPacks.flatMap { (it as PackModel).courses }.chunked(2)
                var dayIndex = 0
                for (day in days) {
                    // The first day that contains the course wins, so a course listed twice maps
                    // to its earlier day.
                    if (day.any { (it as CourseModel).id == courseId }) {
                        foundIndex = dayIndex
                        break
                    }
                    dayIndex++
                }
                // A course not found in any day keeps foundIndex at -1 and emits the empty value.
                return if (foundIndex < 0) {
                    Flowable.just(empty)
                } else {
                    useCase.courseDaySource.forDay(foundIndex)
                }
            }

            // Enrolls in the course only when a last unlocked part is known, using that part as
            // the day.
            28 -> {
                val useCase = first as EnrollCaldeLixUseCase
                val courseId = second as String
                val lastUnlockedICPartOptional = o as Optional2<*>
                val lastUnlockedPart = lastUnlockedICPartOptional.orNull() as Int?
                if (lastUnlockedPart != null) {
                    val day: Int = lastUnlockedPart
                    // Only the first settings emission is used, turning the observed stream into a
                    // single value.
                    val settings = useCase.settingsSource.observe().firstOrError()
                    val mapped = MappedSingle(settings, FunctionAdapter(CourseIdMatcher(courseId, 16), 7), 1)
                    // The settings are matched against the course id and then the enroll action
                    // runs with the day; without a known part the completed default is returned.
                    complete = CompletableOperator(6, mapped, FunctionAdapter(EnrollAction(day, useCase, 7), 6))
                }
                return complete
            }

            else -> {
                // Default branch for any other index: builds the loaded author view state from the
                // content and the current player mode.
                val viewModel = first as AuthorDetailsViewModel
                val item = second as AuthorDetailsViewItem
                val pair = o as Pair<*, *>
                val contentOp = pair.first as Optional2<*>
                val mode = pair.second as TrackPlayerMode
                val content = contentOp.orNull() as AuthorContentResult?
                val loaded = if (content != null) {
                    val mapper = viewModel.mapper
                    // The player mode supplies the playback state so the mapped view reflects what
                    // is currently playing.
                    val playbackState: TrackPlaybackState = mode.playbackState
                    ViewLoaded(mapper.map(AuthorDetailsParams(item, content, playbackState)))
                } else null
                return loaded
            }
        }
    }
}
