/*
 * Runs one of many small function bodies, chosen by an integer selector. Each instance holds a
 * case number and one captured object. invoke casts the captured object and its argument to the
 * types that case expects, then runs that case. The cases cover settings saving, an
 * update-required dialog, drag scrolling of a lazy list, moving through a playback queue, setting
 * up reflection playback, consent and feed streams, and text for collection and map entries. Case
 * 24 builds new instances with case 25, so the switch also feeds itself. A case given the wrong
 * argument type fails with a ClassCastException at its first cast.
 */
package app.download.settings

import access.AccessRules
import agenda.AgendaWidgetActions
import android.app.Activity
import bridges.CompletionFunctionBridge
import bridges.WidgetAnalytics
import checks.Preconditions
import consent.ConsentFlow
import consentactions.ConsentAction
import contentdata.ContentLoader
import contentrepo.ContentRepository
import app.timeline.ContentViewModel
import dialogs.DialogData
import dialogs.DialogHost
import dialogs.TripleCombiner
import durations.DailyDuration
import effects.EffectDisposer
import errors.UnmatchedBranchException
import feed.ContentPointersLoader
import feed.ContentTypeResolver
import feed.DraftPointersHandler
import feed.FeedResult
import feed.FeedResultLoader
import feed.PointerFilter
import app.content3.PointerParams
import feed.PointerUpdate
import feedmapping.ContentResultCombiner
import feedwidgets.WidgetItemsMapper
import filters.ItemFilter
import focus.FocusSettings
import functionadapters.RxFunctionAdapter
import functionadapters.StatelessFunction
import functions.PublisherFunction
import graphics.LogoPainter
import homefeed.HomeFeedLoader
import input.InputModeSource
import input.InputModeSourceImpl
import input.InputModeValue
import items.ItemModel
import itemscreen.ItemScreenViewModel
import itemscreen.ItemSelected
import lazylist.ItemIndexLookup
import lazylist.LazyLayoutInfo
import lazylist.LazyScrollState
import logo.LogoEffect
import logo.LogoStyle
import logobuilder.LogoBuilder
import operators.DeferredCompletion
import operators.EmptyCompletion
import operators.FlatMapCompletion
import operators.IgnoreElementCompletion
import operators.ZipSingle
import optional.Absent
import optional.OptionalValue
import optional.Present
import org.quasania.presentation.analytics.ReflectionSource
import org.quasania.presentation.analytics.ReflectionsScreen
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playables.PlayableTrack
import playbacksource.AnalyticsPlaybackSource
import player.PlayerController
import player.PlayerControllerImpl
import app.course.details.PlayerMode as TrackPlayerMode
import playerinfo.PlayerInfoProvider
import playerscreen.PlaybackChanged
import playerscreen.PlayerScreenViewModel
import playlistdetails.PlaylistDetailsRepository
import pointers.ContentPointer
import preferences.PreferencesStore
import preferences.PreferencesStoreImpl
import reactive.Completion
import reactive.SingleValue
import reactive.Stream
import references.MethodReference
import reflection.ReflectionPlaybackBuilder
import reflectiondata.PlainReflections
import reflectiondata.ReflectionsData
import reflectiondata.ReflectionsWithLeadTrack
import reflectionplayer.StartPlayback
import settingsdata.CompletionFunctionAdapter
import settingsdata.SettingsDeferredAction
import settingsdata.SettingsRepository
import settingsdata.SettingsSaveFunction
import singles.MappedSingle
import streams.ChainedStream
import streams.EmptyStream
import streams.MappedStream
import trackbuild.SingleTrackRequest
import trackdetails.TrackDetailsKey
import trackdetails.TrackDetailsRepository
import trackinfo.TrackInfoMerger
import trackrequests.TrackListRequest
import tracksources.ContentTrackSource
import transfer.TransferTask
import uistate.FieldState
import uistate.SelectionState
import uistate.TrackFlowFunction
import app.flow3.BaseViewModel
import widgets.ContentWidget
import widgets.Widget
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Holds several small function bodies; [caseIndex] selects the one that runs against [captured].
 */
class LambdaSwitch(@JvmField val caseIndex: Int, @JvmField val captured: Any?) : (Any?) -> Any? {

    /**
     * This secondary constructor fixes the selector at case 2 and keeps only the activity as the
     * captured value. The DialogHost parameter is not stored.
     */
    constructor(e: DialogHost, b2: Activity) : this(2, b2)


    /**
     * Each branch casts p0 itself, so a wrongly typed argument fails inside that branch. Every
     * branch returns a value. Any selector not listed below, including those above 28, falls
     * through to the map-entry formatter at the end.
     */
    override fun invoke(p0: Any?): Any? {
        // One shared empty completion. Case 0 returns it when there are no changes, and case 26
        // returns it for an empty pointer list.
        val complete = EmptyCompletion.INSTANCE
        when (caseIndex) {
            // Saves only when the update reports changes. The repository's load result is passed
            // to a FlatMapCompletion whose function saves the captured enabled flag. Without
            // changes, it returns the empty completion straight away.
            0 -> {
                val req = captured as SettingsSyncHandler
                val settings = p0 as SettingsUpdate
                return when {
                    settings.hasChanges -> {
                        val lastValue = req.repository as SettingsRepository
                        val enabled = settings.enabled
                        val loaded = lastValue.load()
                        FlatMapCompletion(
                            6,
                            loaded,
                            CompletionFunctionAdapter(SettingsSaveFunction(lastValue, enabled, 1), 10),
                        )
                    }

                    else -> complete
                }
            }

            // Unlike case 0, this case does not check hasChanges. It always combines a deferred
            // repository action with setEnabled for the new flag into one completion.
            1 -> {
                val handler = captured as SettingsApplyHandler
                val settings = p0 as SettingsUpdate
                val inner = handler.repository as SettingsRepository
                return Completion.combine(
                    DeferredCompletion(SettingsDeferredAction(inner, 6), 0),
                    inner.setEnabled(settings.enabled),
                )
            }

            // Turns an optional remote-settings value into an optional dialog. Absent passes
            // through unchanged. Any present value gives the same update-required dialog, built
            // from the activity's string resources. The content of the present value is never
            // read.
            2 -> {
                val context = captured as Activity
                val remoteSettings = p0 as OptionalValue
                if (remoteSettings is Absent) return Absent
                return Present(
                    DialogData(
                        context.getString(org.quasania.android.R.string.update_required),
                        context.getString(org.quasania.android.R.string.beta_version_out_of_date),
                        context.getString(org.quasania.android.R.string.update_app),
                        null,
                        24,
                    ),
                )
            }

            // Passes a non-null throwable to the captured object's b(), but only when a() returns
            // false. A null throwable, or a() returning true, does nothing. The case always
            // returns Unit.
            3 -> {
                val channel = captured as io.ktor.utils.io.k_2
                val throwable = p0 as Throwable?
                if (throwable != null && !channel.a()) {
                    channel.b(throwable)
                }
                return Unit
            }

            // Passes the argument straight to the lookup. The cast to Int? lets a null index
            // through.
            4 -> {
                val delegate = captured as ItemIndexLookup
                return delegate.find(p0 as Int?)
            }

            5 -> {
                // Applies a drag delta to the list and returns the part that was consumed.
                val state = captured as LazyScrollState
                // The incoming value is negated here, and the result is negated again at the end.
                // The caller therefore gets the consumed amount in its own sign.
                var availableDelta = -(p0 as Float)
                // A delta toward an edge the list cannot move past is dropped, and the case
                // returns 0. For example, p0 = 10 gives -10 here; if canScrollForward is false,
                // nothing is consumed.
                val isScrollBlocked =
                    availableDelta < 0f && !state.canScrollForward() || availableDelta > 0f && !state.canScrollBackward()
                if (isScrollBlocked) {
                    availableDelta = 0f
                } else {
                    val pendingScroll = state.scrollToBeConsumed
                    // On entry, the pending scroll must be within half a pixel of zero. A larger
                    // value throws an IllegalStateException through Preconditions.
                    val noPendingScroll = Math.abs(pendingScroll) <= 0.5f
                    if (!noPendingScroll) Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    // Adds the delta to the pending amount. If the total is half a pixel or less,
                    // it stays pending and no layout is touched.
                    state.scrollToBeConsumed = pendingScroll + availableDelta
                    val canApplyScroll = Math.abs(state.scrollToBeConsumed) > 0.5f
                    if (canApplyScroll) {
                        val scrollBefore = state.scrollToBeConsumed
                        // Rounds to whole pixels before copying the layout. For example, 3.7
                        // becomes 4.
                        val preConsumed = scrollBefore.roundToInt()
                        // Tries to shift the current layout by the rounded amount without
                        // measuring. A null result sends control to the remeasure path below.
                        var node = (state.layoutInfoState.value as LazyLayoutInfo)
                            .copyWithScrollDelta(preConsumed, !state.hasLookaheadOccurred)
                        if (node != null) {
                            val approach = state.approachLayoutInfo
                            // If an approach layout exists, it must shift by the same amount. When
                            // it cannot, the main node is discarded as well and the remeasure path
                            // runs instead.
                            if (approach != null) {
                                val approachNode = approach.copyWithScrollDelta(preConsumed, true)
                                if (approachNode != null) {
                                    state.approachLayoutInfo = approachNode
                                } else {
                                    node = null
                                }
                            }
                        }
                        if (node != null) {
                            // Applies the shifted layout and writes Unit to the invalidator state.
                            // Prefetch is then told the difference between scrollBefore and
                            // whatever is still pending after the apply.
                            state.applyMeasureResult(node, state.hasLookaheadOccurred, true)
                            state.measurementInvalidator.value = Unit
                            state.notifyPrefetchOnScroll(scrollBefore - state.scrollToBeConsumed, node)
                        } else {
                            // Without a usable shifted layout, this forces a remeasure when a
                            // remeasurement handle exists. It then reports prefetch against the
                            // current layout.
                            state.remeasurement?.forceRemeasure()
                            state.notifyPrefetchOnScroll(scrollBefore - state.scrollToBeConsumed, state.currentLayoutInfo())
                        }
                    }
                    // Any leftover above half a pixel counts as not consumed: it is taken off the
                    // delta and the pending amount is cleared. For example, a delta of -10 with -2
                    // still pending leaves -8, which is returned as 8.
                    if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
                        availableDelta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                }
                return -availableDelta
            }

            // A null playback state stops the player. Otherwise the player moves to a queue index
            // chosen below and plays the track there.
            6 -> {
                val playerController = (captured as AgendaWidgetActions).playerController as PlayerController
                val playback = p0 as TrackPlaybackState?
                if (playback == null) {
                    (playerController as PlayerControllerImpl).stop()
                } else {
                    // If the state has no current index, this stays 0 and the first queue entry
                    // plays without any lock check.
                    var currentTrackIndex = 0
                    val currentIndex = playback.currentIndex()
                    if (currentIndex != null) {
                        // The search starts one past the current track. If every later track is
                        // locked, the index stays at current + 1. For example, with current 1,
                        // track 2 locked and track 3 unlocked, track 3 plays; if tracks 2 to 4 are
                        // all locked, track 2 plays.
                        currentTrackIndex = currentIndex + 1
                        // Skip forward to the next track that is not locked.
                        val found = playback.queue.withIndex().drop(currentTrackIndex)
                            .firstOrNull { !AccessRules.isLocked((it.value as TrackPlaybackState).accessLevel) }
                        val foundIndex = found?.index
                        if (foundIndex != null) {
                            currentTrackIndex = foundIndex
                        }
                    }
                    (playerController as PlayerControllerImpl).playTrackAt(currentTrackIndex)
                }
                return Unit
            }

            7 -> {
                // Builds the event that starts reflection playback. Reflection tracks are built
                // with the reflection source. A lead track, when present, goes in front of them.
                // The start index then picks the first track from that combined list.
                val db = captured as ReflectionPlaybackBuilder
                val request = p0 as ReflectionsData
                val trackDao = (db).trackFactory
                val miniTracks = request.tracks()
                val locallyAvailableMiniTracks = trackDao.buildTracks(
                    TrackListRequest(miniTracks, null, ReflectionSource, null, 26),
                )
                val trackPoolSource = request.startIndex()
                // Any ReflectionsData subtype other than the two below throws
                // UnmatchedBranchException.
                val mapMiniTracks = when (request) {
                    is ReflectionsWithLeadTrack -> {
                        val userTracksDao = db.trackFactory
                        val playlists = request.leadTrack
                        val userTracks =
                            ContentTrackSource(playlists)
                        val usedMiniTracks = userTracksDao.buildTrack(
                            SingleTrackRequest(
                                userTracks,
                                null,
                                ReflectionSource,
                                null,
                                false,
                                26,
                            ),
                        )
                        // With the lead track in front, each reflection track moves up one place,
                        // so startIndex 0 selects the lead track.
                        listOf(usedMiniTracks) + locallyAvailableMiniTracks
                    }

                    is PlainReflections -> locallyAvailableMiniTracks
                    else -> throw UnmatchedBranchException(0)
                }
                val startTrack = (when {
                    // A start index out of range, including a negative one, is replaced by the
                    // result of U() on the list.
                    trackPoolSource in (0 until mapMiniTracks.size) -> {
                        mapMiniTracks[trackPoolSource]
                    }

                    else -> mapMiniTracks.U()
                }) as PlayableTrack
                val trackRepository = db.playbackStateFactory
                val trackContext = AnalyticsPlaybackSource(ReflectionsScreen)
                val trackProvider = DailyDuration.TenMinutes
                val position = request.startPositionMs()
                // Creates the playback state with the ten-minute daily duration and the
                // ReflectionsScreen analytics source. Its start position is overwritten below.
                val updatedTrackPlaybackState = trackRepository.create(
                    startTrack,
                    trackContext,
                    mapMiniTracks,
                    trackProvider,
                    true,
                )
                // The duration counts as 0 when the new state has no progress.
                val realDuration = updatedTrackPlaybackState.progress?.durationMs ?: 0L
                // A positive requested position has the duration subtracted and is clamped at
                // zero. For example, position 90000 with duration 60000 gives 30000, and with
                // duration 120000 gives 0. A zero or negative position starts at 0.
                val realStartPosition = when {
                    position > 0L -> max(0L, position - realDuration)
                    else -> max(0L, 0L)
                }
                // startPositionMs and positionMs get the same value, so the state's current
                // position equals its start position.
                val stateWithChangedStartPositionMs =
                    updatedTrackPlaybackState.copy(
                        startPositionMs = realStartPosition,
                        positionMs = realStartPosition,
                    )
                return SingleValue.just(StartPlayback(stateWithChangedStartPositionMs))
            }

            8 -> {
                // Writes the flag map through the concrete store's applyFlags. The cast requires
                // the captured store to be PreferencesStoreImpl.
                val p = captured as PreferencesStore
                val arg = p0 as Map<String, Boolean>
                (p as PreferencesStoreImpl).applyFlags(arg)
                return Unit
            }

            9 -> {
                // Sends a top-agenda-settings analytics event for the widget. A null widget, or
                // one that is not a ContentWidget, reports an empty id, position 0 and an empty
                // type tag. Null fields of a content widget default the same way.
                val data = captured as AgendaWidgetActions

                var safeGroupContext: ContentWidget? = null
                val widget = p0 as Widget?

                if (widget is ContentWidget) {
                    safeGroupContext = widget
                }
                val groupContext = safeGroupContext?.info

                val analytics = data.analytics
                val uid =
                    groupContext?.widgetId() ?: ""
                val position = groupContext?.position() ?: 0
                val sessionId = groupContext?.typeTag() ?: ""

                val gid = analytics as WidgetAnalytics
                with(gid) {
                    topAgendaSettings(uid, position, sessionId)
                }
                return Unit
            }

            10 -> {
                // The pair holds a flag and a switch. When the switch is false, the consent store
                // is fetched, the fetch result goes to a ConsentAction carrying the flag, and that
                // completion is chained with a stream of true. When the switch is true, the case
                // returns a stream of false and never touches the store.
                val callData = captured as ConsentFlow

                val form = p0 as Pair<*, *>

                val first = form.first as Boolean

                val newCallData =
                    if (!(form.second as Boolean)) {
                        val fetched = callData.consentStore.fetch(true)
                        val action = ConsentAction(first, callData, 7)
                        val completion = FlatMapCompletion(6, fetched, CompletionFunctionBridge(action, 21))
                        ChainedStream(1, completion, Stream.just(true))
                    } else {
                        Stream.just(false)
                    }

                return newCallData
            }

            11 -> {
                // Ignores its argument and starts a new load from the loader's source on every
                // call.
                val c = captured as HomeFeedLoader
                return c.source.load()
            }

            12 -> {
                // Dispatches PlaybackChanged only when the optional holds a state. An empty
                // optional is ignored.
                val c = captured as PlayerScreenViewModel
                val p = p0 as OptionalValue
                val s = p.orNull() as TrackPlaybackState?
                if (s != null) {
                    c.dispatch(PlaybackChanged(s))
                }
                return Unit
            }

            13 -> {
                // Wraps the item in ItemSelected and sends it to the view model. The case always
                // returns Unit.
                val c = captured as ItemScreenViewModel
                val item = p0 as ItemModel
                val b = ItemSelected(item)
                c.send(b)
                return Unit
            }

            14 -> {
                // Focus is allowed for every input mode value other than 1. The value is read from
                // the concrete source's current mode state.
                val c = captured as InputModeSource
                val properties = p0 as FocusSettings
                properties.setCanFocus(((c as InputModeSourceImpl).modeState.value as InputModeValue).value != 1)
                return Unit
            }

            15 -> {
                // Writes the builder's config holder three times, in order: first with the
                // captured painter, then with a new LogoEffect, then once more with neither. Each
                // copy starts from the value just written.
                val builder = captured as LogoPainter
                val configureContext = p0 as LogoBuilder
                val painterHolder = configureContext.config
                painterHolder.value = LogoStyle.copyWith(painterHolder.value as LogoStyle, builder, null, 14)
                val registryRegistrar = LogoEffect()
                val effectHolder = configureContext.config
                val withEffect = LogoStyle.copyWith(effectHolder.value as LogoStyle, null, registryRegistrar, 11)
                effectHolder.value = withEffect
                effectHolder.value = LogoStyle.copyWith(withEffect, null, null, 13)
                return Unit
            }

            16 -> {
                // Unwraps the optional with value() and returns whatever the loader produces for
                // it.
                val callback = captured as ContentViewModel
                val optional = p0 as OptionalValue

                val value = optional.value()
                return (callback.loader as ContentLoader).load(value)
            }

            17 -> {
                // Returns a disposer bound to the captured field state. The argument is ignored.
                val c = captured as FieldState
                return EffectDisposer(6, c)
            }

            18 -> {
                // Returns a disposer bound to the captured selection state. The argument is
                // ignored.
                val c = captured as SelectionState
                return EffectDisposer(8, c)
            }

            19 -> {
                // A null filter accepts every item. Otherwise the filter's test decides.
                val consumer = captured as ItemFilter?
                return if (consumer != null) consumer.test(p0) else true
            }

            20 -> {
                // With no playback state, calls onNoPlayback and returns an empty stream.
                // Otherwise it combines the latest track details, playlist details and player
                // state, takes the first combined value, and maps it through a TrackFlowFunction
                // bound to this provider and the track id.
                val consumer = captured as PlayerInfoProvider
                val trackPlaybackUiState = p0 as TrackPlayerMode
                val processed = trackPlaybackUiState.playbackState
                return if (processed == null) {
                    BaseViewModel.onNoPlayback()
                    EmptyStream.INSTANCE
                } else {
                    val trackId = processed.track.id

                    val playlistId = processed.playlist.id

                    val trackReactions = (consumer.trackDetailsSource as TrackDetailsRepository).observe(
                        TrackDetailsKey(trackId, playlistId),
                    )

                    val trackComments = (consumer.playlistDetailsSource as PlaylistDetailsRepository).observe(
                        playlistId ?: ""
                    )

                    val collaboratorIds = (consumer.playerController as PlayerControllerImpl).observeState()

                    val trackPlays = TrackInfoMerger

                    val onSuccess = Stream.combineLatest(
                        trackReactions,
                        trackComments,
                        collaboratorIds,
                        TripleCombiner(10),
                    ).firstOrError()

                    val onSuccess1 = TrackFlowFunction(
                        1,
                        consumer,
                        trackId,
                    )
                    val map = PublisherFunction(
                        11,
                        onSuccess1,
                    )
                    ChainedStream(
                        2,
                        onSuccess,
                        map,
                    )
                }
            }

            21 -> {
                // Marks the transfer task as failed. The argument is ignored.
                val imageCapture = captured as TransferTask

                imageCapture.failed = true
                return Unit
            }

            22 -> {
                // Reads position, widget id, type tag and label from a content widget. Any other
                // widget, or a missing field, gives 0 or an empty string instead. These four
                // values tag the widget items built at the end of the stream.
                val replaceDraftPointersInFeed = captured as ContentPointersLoader

                val widget = p0 as Widget

                var safeGroupContext: ContentWidget? = null

                if (widget is ContentWidget) {
                    safeGroupContext = widget
                }
                val groupContext = safeGroupContext?.info

                var publisherId = 0

                if (groupContext != null) {
                    publisherId =
                        groupContext.position()
                }
                var draftPointerId = ""

                if (groupContext != null) {
                    draftPointerId = groupContext.widgetId() ?: ""
                }
                var pointerHash = ""

                if (groupContext != null) {
                    pointerHash = groupContext.typeTag() ?: ""
                }
                var liveVideoId = ""

                if (groupContext != null) {
                    liveVideoId = groupContext.label() ?: ""
                }

                // The selected index is read once, at the moment this stream is built.
                val find = replaceDraftPointersInFeed.pointerRepository.observe(
                    replaceDraftPointersInFeed.selectedIndex.value as Int?,
                )

                // The inner MappedStream runs first: the method reference turns each repository
                // result into content through getContentFromPointers. The outer mapper then builds
                // widget items carrying the four values read above.
                val onSuccess = MappedStream(
                    MappedStream(
                        find,
                        RxFunctionAdapter(
                            MethodReference(
                                1,
                                replaceDraftPointersInFeed,
                                ContentPointersLoader::class.java,
                                "getContentFromPointers",
                                "getContentFromPointers(Lorg/quasania/android/domain/home/interactor/prilera/GetPrileRaContentUseCase\$Result;)Ljava/util/List;",
                                0,
                                6,
                            ),
                            15,
                        ),
                        0,
                    ),
                    RxFunctionAdapter(
                        WidgetItemsMapper(
                            draftPointerId,
                            publisherId,
                            pointerHash,
                            liveVideoId,
                        ),
                        16,
                    ),
                    0,
                )
                return onSuccess
            }

            23 -> {
                // Observes contents, pointers and drafts for the ids in the feed result. Pointer
                // results first pass through a stateless function. The latest of all three are
                // then combined by a ContentResultCombiner that also holds the original feed
                // result.
                val l = captured as FeedResultLoader
                val n = p0 as FeedResult
                val user = (l.contentSource as ContentRepository).observeContents(
                    n.contentIds,
                )
                val pointers = l.pointerSource.observe(
                    n.pointerIds,
                )

                val pointers_1 = MappedStream(
                    pointers,
                    RxFunctionAdapter(StatelessFunction(20), 20),
                    0,
                )
                val drafts = l.draftSource.observe(
                    n.draftIds,
                )
                val a = ContentResultCombiner(13, n)
                return Stream.combineLatest(
                    user,
                    pointers_1,
                    drafts,
                    RxFunctionAdapter(a, 21),
                )
            }

            24 -> {
                val q = captured as ContentTypeResolver
                val pointers = p0 as List<ContentPointer>
                // An empty list gives a stream of one empty map, and no type is fetched.
                if (pointers.isEmpty()) return SingleValue.just(emptyMap<Any?, Any?>()).toStream()
                // Each lookup pairs the pointer with its resolved content type.
                val singles = pointers.map {
                    // For each pointer, fetches its content type and pairs it with the pointer
                    // through case 25. ZipSingle then merges all the pairs with a stateless
                    // combiner.
                    MappedSingle(
                        q.contentTypeSource.fetchType(it.id),
                        RxFunctionAdapter(LambdaSwitch(25, it), 27),
                        1,
                    )
                }
                return ZipSingle(
                    6,
                    singles,
                    RxFunctionAdapter(StatelessFunction(22), 22),
                ).toStream()
            }

            25 -> {
                // Pairs the captured pointer with the fetched type, or with null when the optional
                // is empty.
                val q = captured as ContentPointer
                val contentType = p0 as OptionalValue

                return Pair(q, contentType.orNull())
            }

            26 -> {
                // For each pointer, saves a PointerUpdate with flags true and false, then drops
                // any emitted elements. All saves are combined into one completion. An empty list
                // returns the empty completion.
                val q = captured as DraftPointersHandler
                val pointers = p0 as List<ContentPointer>
                return if (pointers.isEmpty()) complete else {
                    Completion.combineAll(pointers.map {
                        val draftPointersDraftRepository1 = q.saver
                        val id = it.id
                        val type = it.type
                        val s = PointerParams(id, type)
                        val k = draftPointersDraftRepository1.repository.save(
                            PointerUpdate(id, type, true, false),
                        )
                        IgnoreElementCompletion(5, k)
                    })
                }
            }

            27 -> {
                // Keeps only the pointers whose id equals the filter's pointer id. Several matches
                // are all kept, and the result may be empty.
                val jsonRequest = captured as PointerFilter

                val pointers = (p0 as List<ContentPointer>).filter {
                    it.id == jsonRequest.pointer.id
                }
                return pointers
            }

            28 -> {
                // Formats one collection element. An element that is the captured collection
                // itself, checked by identity rather than equality, prints a placeholder instead
                // of recursing. A null element becomes the string null.
                return if (p0 === captured) "(this Collection)" else p0.toString()
            }

            else -> {
                // Formats a map entry as key=value. A key or value that is the captured map
                // itself, by identity, prints the placeholder instead. For example, an entry with
                // key a and value 1 gives a=1, and null keys or values print as null.
                val entry = p0 as Map.Entry<*, *>
                val rm = (if (entry.key === captured) "(this Map)" else entry.key.toString())
                val x = (if (entry.value === captured) "(this Map)" else entry.value.toString())

                return StringBuilder()
                    .append(rm)
                    .append('=')
                    .append(x)
                    .toString()
            }
        }
    }
}
