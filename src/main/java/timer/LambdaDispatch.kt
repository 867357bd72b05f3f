/*
 * Packs many unrelated two-argument callbacks into one Function2 class. A caller builds an
 * instance with a case number and one captured object. invoke casts both arguments and the capture
 * to the types that case expects, then runs that case's body. The cases include composable bodies
 * that check the composer's changed flags before drawing, header forwarding, retry delays,
 * bottom-sheet anchors, alignment offsets, view-model state merging, dependency lookup from a
 * scope and state-change notifications. Cases share no state with one another; whatever a case
 * reads or writes lives in its captured object or its arguments, and any case number not listed
 * runs the final derived-state branch.
 */
package timer

import androidx.compose.ui.res.stringResource
import app.actions.DispatchLambda
import anchors.DraggableAnchorsMap
import app.backgroundaudio3.AudioType
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.bookmark2.GetBookmarkedSessions
import app.profile4.UnbookmarkPlaylistUseCase
import bookmarkstate.BookmarkStateUseCase
import callbacks.ElementCallback
import channels.SubscriptionHolder
import app.chart.ChartWeekEmptyViewItem
import app.chart.WeekChartKt
import client.HeaderAppender
import com.bumptech.glide.f_2
import composable.ComposableLambdaTracker
import composable.ComposableLambdas
import app.content3.DeletePrileRaUseCase
import app.content3.SkipUpNextSessionUseCase
import app.mapping6.ContentViewMapper
import app.settings3.CooldownCheckUseCase
import app.course.download.ConnectionCallable
import app.profile4.CoursePlayerUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.meditation.usecase.LoadAllCoursesUseCase
import app.meditation.usecase.ObserveContentFlowUseCase
import app.course.usecases.ObserveCourseUseCase
import app.download.settings.CourseWidgetResult
import app.activity.Scope2
import app.course.events.CourseState
import app.course.events.DownloadedCoursesViewModel
import downloads.ViewLoadedState
import zx.FeatureFlags
import geometry.DragVelocity
import gestures.ContentBottomSheetViewModelHolder
import gestures.DragNode
import graphics.ImagePosition
import graphics.TransformPivot
import headers.HeaderNames
import insets.InsetsHostView
import insetsui.ResolveHelper
import kotlin.collections.b0_2
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import lander.PlaylistLanderArgs
import logging.Logger2
import app.mapping6.SavedSessionsMapper
import app.mapper.Mapper
import material.BottomSheetStateHolder
import material.ComposableEventHandler
import material.ConnectionCallableHelper
import material.SheetDragNode
import material.SheetPosition
import app.ui.common.ListFactory
import app.ui7.NavigationHelpers
import app.home.navigation.DeferredNotificationHandler
import onboarding.OnboardingComplete
import onboarding.OnboardingSkipped
import onboarding.OnboardingState
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.R
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.features.profile.ProfileFragment
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import overscroll.OverscrollController
import pinned.PinnedItemsEditorEvent
import fenvitec.PinnedItemsEditorViewModel
import pinned.PinnedSeriesHeader
import app.pinned.PinnedItemExistsUseCase
import app.pinned.PinnedItemUseCase
import playbackspeed.PlaybackSpeed
import playbackspeed.PlaybackSpeedViewItem
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager
import app.mapping6.ContentViewModelMapper
import playlistlander.PlaylistLanderDependencies
import playlistlander.PlaylistLanderViewModel
import app.profile4.ObservePlaylistCoursesUseCase
import app.playlist.PlaylistModelMapper
import app.profile4.SessionPlaylistUpdateUseCase
import app.profile.LoadedState
import app.profile.ProfileViewItem
import app.profile.ProfileViewModel
import profiledefaults.ProfileDefaults
import app.remote.RemoteNotificationModel
import app.network.body.ResponseHolder
import retry.RetryDelay
import routing.ContentNavigator
import routing.CourseNavigator
import routing.PlaylistNavigator
import routing.SessionNavigator
import runtime.ChangedFlags
import runtime.DerivedStateWatcher
import runtime.Listener
import runtime.ListItem
import runtime.MutableValue
import runtime.ObservedStateRegistry
import runtime.RecompositionLoop
import runtime.RunState
import runtime.ScopeHandle
import runtime.UiComposer
import runtime.UiComposerImpl
import scatter.ListItemStore
import screens.ScreenModel
import sessions.SessionRepository
import sets.StoreBackedSet
import app.share.ShareContentRepository
import app.mapping6.SleepRepository
import sleepoptions.SleepOption
import belnevio.SleepTimerViewModel
import sleeptimer.SetState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerState2
import app.runtime.actions.SnackBarController
import snapshots.TrackedStateObject
import app.storage3.PlaybackSupport
import tabbar.HiddenTabBarState
import app.course.tags.CourseTagsExecutor
import brilanex.CountdownState
import brilanex.BrilaNexEmpty
import brilanex.BrilaNexNoTrack
import brilanex.BrilaNexViewItemHelper
import brilanex.BrilaNexViewItemWrapper
import brilanex.BrilaNexViewModel
import brilanex.TrackPlayerContent
import brilanex.TrackPlayerViewItem
import app.ui.typography.TypographyProvider
import ui.Aligner
import ui.HorizontalAligner
import ui.ModifierCompanion
import ui.VerticalAligner
import app.ui.helpers.UiUtils
import unit.BoxAlignment
import unit.Direction
import unit.PackedConstraints
import unit.PackedOffset
import unit.PackedSize
import app.pinned.UnpinItemUseCase

/**
 * Two-argument function whose behaviour is chosen by [caseId]; [captured] is the value each case works on.
 */
class LambdaDispatch(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Extra constructor that drops its arity argument; only captured and caseId are kept, so arity
     * has no effect on which case runs.
     */
    constructor(captured: Any?, arity: Int, caseId: Int) : this(caseId, captured)

    /**
     * Picks a branch by caseId. Each branch returns either Unit or a value it builds, and an
     * argument that a branch does not read is ignored. A wrong argument type for the chosen case
     * fails with ClassCastException at that case's cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseId) {
            0 -> {
                val timerProvider = arg1 as Optional2
                val backgroundAudioPreferences = arg2 as BackgroundAudioPreferencesModel

                // When the optional holds no settings, a default model is built. Its
                // background-audio field is replaced just below in both paths, so only the
                // practice preference from the second argument reaches the result.
                val timerSettings = timerProvider.getOrNull() as TimerSettingsModel? ?: TimerSettingsModel(
                    10,
                    IntervalTime.None,
                    false,
                    0,
                    null,
                    false,
                    null,
                    BackgroundAudioTypeSettingsModel.DEFAULT,
                )

                return timerSettings.copy(
                    backgroundAudio = backgroundAudioPreferences.practice,
                )
            }

            1 -> {
                val mode = captured as ChartWeekEmptyViewItem
                val remoteMessageSender = arg1 as UiComposer

                // Case 1 reads only its first argument, as the composer, and draws the empty week
                // chart for the captured item with ChangedFlags.update(1) as its changed value.
                WeekChartKt.emptyChartState(mode, remoteMessageSender, ChangedFlags.update(1))
                return Unit
            }

            2 -> {
                val valueForName = captured as HeaderAppender
                val key = arg1 as String
                val values = arg2 as List<String>

                // Content-Length and Content-Type are never passed to valueForName; the case
                // returns before emitting anything for them.
                if ("Content-Length" == key) {
                    return Unit
                }
                if ("Content-Type" == key) {
                    return Unit
                }
                // Headers listed in perValueHeaders are emitted once per value, so a key with
                // three values makes three calls and an empty list makes none.
                if (HeaderNames.perValueHeaders.contains(key)) {
                    for (value in values) {
                        valueForName.invoke(key, value)
                    }
                } else {
                    // Other headers are merged into a single call. Cookie values are joined with
                    // "; " and every other header with a comma. Example: Accept with ["a", "b"]
                    // becomes "a,b", and an empty list yields an empty string.
                    val separator = if ("Cookie" == key) {
                        "; "
                    } else {
                        ","
                    }
                    valueForName.invoke(key, values.joinToString(separator))
                }
                return Unit
            }

            3 -> {
                val bounds = captured as MutableValue
                val intrinsicSize = arg1 as BoxAlignment
                val anchorBounds = arg2 as BoxAlignment

                // Pivot at the middle of the overlap, relative to anchorBounds
                val fillWidth = if (anchorBounds.left < intrinsicSize.right) {
                    // An anchor that ends at or before the intrinsic's left edge gives pivot 1. An
                    // anchor that starts at or after the intrinsic's right edge takes the outer
                    // else and gives 0.
                    if (anchorBounds.right <= intrinsicSize.left) {
                        1f
                    } else if (anchorBounds.width != 0) {
                        val lo = max(intrinsicSize.left, anchorBounds.left)
                        val hi = min(intrinsicSize.right, anchorBounds.right)
                        // The overlap's centre uses integer division, so an odd sum is truncated
                        // before the fraction is taken. Example: anchor 100..300 (width 200) and
                        // intrinsic 200..400 overlap on 200..300, giving centre 250 and pivot
                        // (250-100)/200 = 0.75.
                        val viewportCenterX = (hi + lo) / 2
                        (viewportCenterX - anchorBounds.left).toFloat() / anchorBounds.width
                    } else {
                        // A zero-width anchor that still overlaps gives 0 instead of dividing by
                        // zero.
                        0f
                    }
                } else {
                    0f
                }
                val fillHeight = if (anchorBounds.top < intrinsicSize.bottom) {
                    // Applies the same rule on the vertical axis using top, bottom and height; a
                    // zero-height anchor yields 0.
                    if (anchorBounds.bottom <= intrinsicSize.top) {
                        1f
                    } else if (anchorBounds.height != 0) {
                        val lo = max(intrinsicSize.top, anchorBounds.top)
                        val hi = min(intrinsicSize.bottom, anchorBounds.bottom)
                        val viewportCenterY = (hi + lo) / 2
                        (viewportCenterY - anchorBounds.top).toFloat() / anchorBounds.height
                    } else {
                        0f
                    }
                } else {
                    0f
                }
                // Both fractions are packed into one ImagePosition and written to the captured
                // MutableValue, replacing any earlier pivot.
                bounds.value = TransformPivot(ImagePosition.pack(fillWidth, fillHeight))
                return Unit
            }

            4 -> {
                val dispatcher = captured as ProfileFragment
                val remoteMessageSender = arg1 as UiComposer
                val changed = arg2 as Int

                val composerImpl = remoteMessageSender as UiComposerImpl
                // The body runs only when shouldExecute agrees, given bit 0 of changed and whether
                // its low two bits differ from 2. Otherwise skipToGroupEnd is called and nothing
                // is drawn. Cases 10, 18 and 26 use the same check.
                if (composerImpl.shouldExecute(
                        changed and 1,
                        (changed and 3) != 2,
                    )
                ) {
                    // A navigator is derived from the fragment. It is wrapped with the fragment in
                    // a DispatchLambda with case 10, remembered under a fixed key, and that lambda
                    // becomes the content passed to TypographyProvider.
                    val script = NavigationHelpers.navigatorOf(dispatcher)

                    TypographyProvider.provide(
                        null,
                        null,
                        false,
                        ComposableLambdas.remember(
                            -379939684,
                            DispatchLambda(
                                10,
                                script,
                                dispatcher
                            ), remoteMessageSender
                        ),
                        remoteMessageSender,
                        3072,
                        7
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val profileViewModel = captured as ProfileViewModel
                val profileState = arg1 as Optional2
                val input = arg2 as ProfileViewItem

                // When the profile optional holds a HiddenTabBarState, the watched total comes
                // from ProfileDefaults. Otherwise it is read from the current state if that state
                // is LoadedState, and is 0 if it is not.
                val totalPractice =
                    if (profileState.getOrNull() is HiddenTabBarState) {
                        ProfileDefaults.DEFAULT.totalWatched()
                    } else {
                        val currentState = profileViewModel.state.d()
                        (currentState as? LoadedState)?.totalWatched ?: 0
                    }

                // The practice total is always read from the current state, and is 0 when that
                // state is not LoadedState. A hidden tab bar therefore replaces only the watched
                // figure.
                val currentStreak = profileViewModel.state.d()
                    .let { state -> (state as? LoadedState)?.totalPractice ?: 0 }

                // The local named totalPractice holds the watched figure and fills totalWatched,
                // while currentStreak fills totalPractice; the new user item always replaces the
                // old one.
                return LoadedState(
                    user = input,
                    totalPractice = currentStreak,
                    totalWatched = totalPractice,
                )
            }

            6 -> {
                val contentRepository = captured as ScreenModel
                val remoteMessageSender = arg1 as UiComposer

                // Case 6 draws the captured screen model through NavigationHelpers.screen with
                // ChangedFlags.update(1).
                NavigationHelpers.screen(contentRepository, remoteMessageSender, ChangedFlags.update(1))
                return Unit
            }

            7 -> {
                val downloadedCoursesViewModel = captured as DownloadedCoursesViewModel
                val recentSessions = arg1 as CourseWidgetResult
                val course = arg2 as Boolean

                // A loaded result needs both a false flag and at least one session. Example: flag
                // false with two sessions maps them into ViewLoadedState, while flag true or an
                // empty list returns CourseState.
                val isLimitReached =
                    !course && recentSessions.sessions.isNotEmpty()
                return if (isLimitReached) {
                    val widgetViewItems =
                        downloadedCoursesViewModel.widgetMapper.map(recentSessions)
                    ViewLoadedState(widgetViewItems)
                } else CourseState
            }

            8 -> {
                val layoutHelper = captured as DragNode
                val totalExpandableHeight =
                    arg1 as Float
                val dragAmount = arg2 as Float

                // Starts a coroutine in the node's launch scope, carrying the node, both floats
                // and a null. The case returns true at once without waiting for that coroutine.
                ConnectionCallable.launch(
                    layoutHelper.launchScope(),
                    null,
                    null,
                    ContentBottomSheetViewModelHolder(
                        layoutHelper,
                        totalExpandableHeight,
                        dragAmount,
                        null
                    ),
                    3
                )
                return true
            }

            9 -> {
                val overscrollController = captured as OverscrollController
                val launch = arg1 as Float

                // Case 9 passes the float straight to the scroll target's applyDelta and returns
                // Unit, not any consumed amount.
                overscrollController.scrollTarget.applyDelta(launch)
                return Unit
            }

            10 -> {
                val insetsHostView = captured as InsetsHostView
                val remoteMessageSender = arg1 as UiComposer
                val changed = arg2 as Int

                val composerImpl = remoteMessageSender as UiComposerImpl
                // Uses the same changed-flag check as case 4; when it passes, the host view's
                // content is shown through ResolveHelper.
                if (composerImpl.shouldExecute(
                        changed and 1,
                        (changed and 3) != 2,
                    )
                ) {
                    ResolveHelper.show(insetsHostView.content, null, remoteMessageSender, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val playerModeManager = captured as BrilaNexViewModel
                val mode = arg1 as PlayerMode
                val timestamp = arg2 as Pair<*, *>

                // No track yields BrilaNexNoTrack. Countdown audio ignores the timestamp pair
                // and starts from the helper's countdown duration.
                val sessionDomain = mode.trackPlaybackState
                val audioMode = if (sessionDomain == null) {
                    BrilaNexNoTrack
                } else if (sessionDomain.audioType == AudioType.Countdown) {
                    val initialDurationMs = BrilaNexViewItemHelper.countdownTimer()
                    val countdownState = CountdownState(
                        sessionDomain,
                        initialDurationMs
                    )
                    BrilaNexViewItemWrapper(countdownState)
                } else {
                    // The pair is read as (total, position). Example: (600000, 120000) sets
                    // positionMs 120000 and totalPlaybackMs 600000. A null mapping shows
                    // BrilaNexEmpty.
                    val currentPositionMs = (timestamp.first as Number).toLong()
                    val trackPlaybackState: TrackPlaybackState = sessionDomain.copy(
                        positionMs = (timestamp.second as Number).toLong(),
                        totalPlaybackMs = currentPositionMs,
                    )
                    val playerViewItem =
                        playerModeManager.playbackMapper.map(trackPlaybackState) as TrackPlayerViewItem?
                    if (playerViewItem == null) {
                        BrilaNexEmpty
                    } else {
                        BrilaNexViewItemWrapper(TrackPlayerContent(playerViewItem))
                    }
                }
                // Every path returns a BrilaNex view state: BrilaNexNoTrack, BrilaNexEmpty, or a
                // BrilaNexViewItemWrapper around countdown or track content.
                return audioMode
            }

            12 -> {
                // Case 12 combines a retry policy with the server's Retry-After header; the
                // captured RetryDelay is called with the same holder and attempt number.
                val next = captured as RetryDelay
                val remoteMessageSender = arg1 as ResponseHolder
                val attempt = arg2 as Int

                // Retry-After is read only as whole seconds and scaled to milliseconds. A missing
                // response, a missing header or a non-numeric value gives null.
                val retryAfter = remoteMessageSender.response?.headers()?.get("Retry-After")
                    ?.toLongOrNull()?.let { seconds -> seconds * 1000 }

                // The longer of the computed backoff and the server hint wins. Example: next
                // returns 2000 for this attempt and the header says 5, giving 5000; with no usable
                // header the result is 2000.
                return maxOf(
                    (next.invoke(
                        remoteMessageSender,
                        attempt
                    ) as Number).toLong(), retryAfter ?: 0L
                )
            }

            13 -> {
                val holder = captured as SleepTimerViewModel
                val sleepTimerState = arg1 as SleepTimerState2
                val sleepTimer = arg2 as Optional2

                // A selected option that maps to a timer wins. When the optional is empty or the
                // mapper returns null, a SetState keeps its own timer and any other state yields
                // SleepTimer.OFF.
                return (sleepTimer.getOrNull() as SleepOption?)
                    ?.let { option -> holder.optionMapper.map(option) as SleepTimer? }
                    ?: when (sleepTimerState) {
                        is SetState -> sleepTimerState.timer
                        else -> SleepTimer.OFF
                    }
            }

            14 -> {
                val dispatcher = captured as SheetDragNode
                // Case 14 reads only the velocity; its first argument is not used.
                val velocity = arg2 as DragVelocity

                dispatcher.let {
                    // Launches the settle work in the node's scope and returns Unit immediately;
                    // the caller never receives the job.
                    ConnectionCallable.launch(
                        dispatcher.nodeScope(),
                        null,
                        null,
                        ConnectionCallableHelper(dispatcher, velocity, null, 0),
                        3
                    )
                }
                return Unit
            }

            15 -> {
                val eventHandler = captured as ComposableEventHandler
                val remoteMessageSender = arg1 as UiComposer

                // Case 15 renders the captured handler with ChangedFlags.update(1) as its changed
                // value.
                eventHandler.render(remoteMessageSender, ChangedFlags.update(1))
                return Unit
            }

            16 -> {
                // Case 16 builds draggable anchors for a bottom sheet from the content size and
                // the constraints' maximum height.
                val sheetState = captured as BottomSheetStateHolder
                val remainingTime = arg1 as PackedSize
                // Anchors are offsets from the top of the available space, so Hidden sits at the
                // full maximum height.
                val contentScope = (arg2 as PackedConstraints).maxHeight.toFloat()

                val definedValues =
                    mutableMapOf<SheetPosition, Float>(SheetPosition.Hidden to contentScope)

                // PartiallyExpanded exists only when the content is taller than half the space and
                // the state does not skip it; that anchor sits at half the height. The size's low
                // 32 bits are used, the same half that case 22 aligns as the vertical size.
                if (remainingTime.packedValue.toInt() > contentScope / 2 && !sheetState.skipPartiallyExpanded) {
                    definedValues[SheetPosition.PartiallyExpanded] = contentScope / 2
                }

                // Expanded places the top so the whole content shows, clamped at 0 for content
                // taller than the space. Example: height 1000 with content 800 gives Hidden 1000,
                // PartiallyExpanded 500 and Expanded 200. Content 300 gives Hidden 1000 and
                // Expanded 700, and content 0 leaves only Hidden.
                if (remainingTime.packedValue.toInt() != 0) {
                    definedValues[SheetPosition.Expanded] =
                        max(0f, contentScope - remainingTime.packedValue.toInt())
                }

                val sheetValue = DraggableAnchorsMap(definedValues)

                // The current value is kept if its anchor still exists. A missing
                // PartiallyExpanded falls back to Expanded and then to Hidden, and a missing
                // Expanded falls back to Hidden.
                val currentTargetValue = when (sheetState.anchoredState.currentValueState.value as SheetPosition) {
                    SheetPosition.Hidden -> SheetPosition.Hidden
                    SheetPosition.PartiallyExpanded -> if (definedValues.containsKey(SheetPosition.PartiallyExpanded)) {
                        SheetPosition.PartiallyExpanded
                    } else if (definedValues.containsKey(SheetPosition.Expanded)) {
                        SheetPosition.Expanded
                    } else {
                        SheetPosition.Hidden
                    }

                    SheetPosition.Expanded -> if (definedValues.containsKey(SheetPosition.Expanded)) {
                        SheetPosition.Expanded
                    } else {
                        SheetPosition.Hidden
                    }
                }

                // Returns the new anchor map paired with the value the sheet should now target.
                return Pair(sheetValue, currentTargetValue)
            }

            17 -> {
                val viewModel = captured as PinnedItemsEditorViewModel
                val count = arg1 as Int
                val limit = arg2 as Int

                // Case 17 forwards both ints unchanged as a single editor event to the captured
                // view model.
                viewModel.onEvent(
                    PinnedItemsEditorEvent(
                        count,
                        limit,
                    )
                )
                return Unit
            }

            18 -> {
                val header = captured as PinnedSeriesHeader
                val remoteMessageSender = arg1 as UiComposer
                val changed = arg2 as Int

                val composerImpl = remoteMessageSender as UiComposerImpl
                if (composerImpl.shouldExecute(
                        changed and 1,
                        (changed and 3) != 2,
                    )
                ) {
                    // The header receives the title string, a pill count formatted with the number
                    // of pinned items, the captured edit click handler and a modifier tagged
                    // pinnedIndicator.
                    UiUtils.header(
                        null,
                        f_2.a0(
                            remoteMessageSender,
                            R.string.pinned_series_title
                        ),
                        stringResource(R.string.pinned_series_pill_count, arrayOf<Any>(header.items.size), remoteMessageSender, ),
                        header.onEditClick,
                        ListFactory.withTag(
                            ModifierCompanion,
                            "pinnedIndicator"
                        ), remoteMessageSender, 0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val playbackSpeed = arg1 as Float
                val sessionPlaylistDomain = arg2 as PlayerMode

                // Case 19 ignores its captured value. The view item lists every speed in
                // PlaybackSpeed.options, with the current float converted by
                // PlaybackSupport.fromValue, and is paired with the mode's track state, which may
                // be null.
                val speeds = PlaybackSpeed.options
                val playbackSpeedViewItem = PlaybackSpeedViewItem(
                    speeds,
                    PlaybackSupport.fromValue(playbackSpeed)
                )

                return Pair(
                    first = playbackSpeedViewItem,
                    second = sessionPlaylistDomain.trackPlaybackState
                )
            }

            20 -> {
                val handler = captured as DeferredNotificationHandler
                val launch = arg1 as Optional2
                val backPress = arg2 as OnboardingState

                var result: Optional2 = Empty
                // Both inputs are logged on every call, whether or not a notification is produced.
                Logger2.tree.debug("Remote notification $launch onboarding state $backPress")

                // A notification is mapped only when one is present and onboarding is
                // OnboardingComplete or OnboardingSkipped. Any other onboarding state returns
                // Empty, even when a notification is pending.
                if (launch !is Empty &&
                    b0_2.k(arrayOf<OnboardingState>(OnboardingComplete, OnboardingSkipped)).contains(backPress)
                ) {
                    result = Success(
                        handler.notificationMapper.map(launch.get() as RemoteNotificationModel)
                    )
                }
                return result
            }

            21 -> {
                val parent = captured as HorizontalAligner
                val s1 = arg1 as PackedSize
                val s2 = arg2 as Direction

                // The width, taken from the high 32 bits of the size, is aligned horizontally from
                // 0 using the layout direction. The result goes into the offset's high half, and y
                // is left at 0.
                return PackedOffset(
                    (parent.align(0, (s1.packedValue shr 32).toInt(), s2).toLong() shl 32) or
                        (0L and 0xffffffffL)
                )
            }

            22 -> {
                val holder = captured as VerticalAligner
                val s1 = arg1 as PackedSize

                // Only the vertical axis is aligned: the height from the low 32 bits gives y in
                // the low half. The mask stops a negative result's sign extension from spilling
                // into x, which stays 0.
                return PackedOffset(
                    (0L shl 32) or
                        (holder.align(0, s1.packedValue.toInt()).toLong() and 0xffffffffL)
                )
            }

            23 -> {
                val factory = captured as Aligner
                val instance = arg1 as PackedSize
                val cancelCues = arg2 as Direction

                // A two-axis aligner takes the whole packed size and returns an already packed
                // offset, so this case needs no bit shifting.
                return PackedOffset(
                    factory.align(
                        0L,
                        instance.packedValue,
                        cancelCues
                    )
                )
            }

            24 -> {
                val helper = captured as PlaylistLanderArgs
                val scope = arg1 as Scope2

                // Each dependency is looked up from the scope by its class, with no qualifier or
                // parameters, and then cast to that type.
                val getBookmarkedSessions =
                    scope.get(GetBookmarkedSessions::class, null, null) as GetBookmarkedSessions
                val getCourseById = scope.get(GetCourseByIdUseCase::class, null, null) as GetCourseByIdUseCase
                val deletePrileRa =
                    scope.get(DeletePrileRaUseCase::class, null, null) as DeletePrileRaUseCase
                val skipUpNextSession =
                    scope.get(SkipUpNextSessionUseCase::class, null, null) as SkipUpNextSessionUseCase
                val observeCourse = scope.get(ObserveCourseUseCase::class, null, null) as ObserveCourseUseCase
                val loadAllCourses = scope.get(LoadAllCoursesUseCase::class, null, null) as LoadAllCoursesUseCase
                val observeContentFlow =
                    scope.get(ObserveContentFlowUseCase::class, null, null) as ObserveContentFlowUseCase
                val courseTagsExecutor = scope.get(CourseTagsExecutor::class, null, null) as CourseTagsExecutor
                val pinnedItemExists =
                    scope.get(PinnedItemExistsUseCase::class, null, null) as PinnedItemExistsUseCase
                val pinnedItem = scope.get(PinnedItemUseCase::class, null, null) as PinnedItemUseCase
                val observePlaylistCourses =
                    scope.get(ObservePlaylistCoursesUseCase::class, null, null) as ObservePlaylistCoursesUseCase
                val sessionPlaylistUpdate =
                    scope.get(SessionPlaylistUpdateUseCase::class, null, null) as SessionPlaylistUpdateUseCase
                val shareContentRepository =
                    scope.get(ShareContentRepository::class, null, null) as ShareContentRepository
                val savedSessionsMapper = scope.get(SavedSessionsMapper::class, null, null) as Mapper
                val snackBarController = scope.get(SnackBarController::class, null, null) as SnackBarController
                val sleepRepository = scope.get(SleepRepository::class, null, null) as SleepRepository
                val cooldownCheck = scope.get(CooldownCheckUseCase::class, null, null) as CooldownCheckUseCase
                val contentViewMapper = scope.get(ContentViewMapper::class, null, null) as ContentViewMapper
                val coursePlayer = scope.get(CoursePlayerUseCase::class, null, null) as CoursePlayerUseCase
                // The captured PlaylistLanderArgs goes into the dependency bundle and is also
                // passed directly to the view model.
                val dependencies = PlaylistLanderDependencies(
                    getBookmarkedSessions, getCourseById, deletePrileRa, skipUpNextSession,
                    observeCourse, loadAllCourses, observeContentFlow, courseTagsExecutor, pinnedItemExists,
                    pinnedItem, observePlaylistCourses, sessionPlaylistUpdate, shareContentRepository,
                    savedSessionsMapper, snackBarController, sleepRepository, helper, cooldownCheck,
                    contentViewMapper, coursePlayer
                )
                // A second set of lookups feeds the view model itself. GetBookmarkedSessions,
                // GetCourseByIdUseCase and CooldownCheckUseCase are requested again here rather
                // than reused from above.
                val sessionRepository = scope.get(SessionRepository::class, null, null) as SessionRepository
                val bookmarkedSessions =
                    scope.get(GetBookmarkedSessions::class, null, null) as GetBookmarkedSessions
                val unpinItem = scope.get(UnpinItemUseCase::class, null, null) as UnpinItemUseCase
                val unbookmarkPlaylist =
                    scope.get(UnbookmarkPlaylistUseCase::class, null, null) as UnbookmarkPlaylistUseCase
                val courseById = scope.get(GetCourseByIdUseCase::class, null, null) as GetCourseByIdUseCase
                val playlistModelMapper = scope.get(PlaylistModelMapper::class, null, null) as PlaylistModelMapper
                val playlistNavigator = scope.get(PlaylistNavigator::class, null, null) as PlaylistNavigator
                val courseNavigator = scope.get(CourseNavigator::class, null, null) as CourseNavigator
                val sessionNavigator = scope.get(SessionNavigator::class, null, null) as SessionNavigator
                val contentViewModelMapper =
                    scope.get(ContentViewModelMapper::class, null, null) as ContentViewModelMapper
                val bookmarkState = scope.get(BookmarkStateUseCase::class, null, null) as BookmarkStateUseCase
                val contentNavigator = scope.get(ContentNavigator::class, null, null) as ContentNavigator
                val playerModeManager = scope.get(PlayerModeManager::class, null, null) as PlayerModeManager
                val sessionCooldownCheck =
                    scope.get(CooldownCheckUseCase::class, null, null) as CooldownCheckUseCase
                val featureFlags = scope.get(FeatureFlags::class, null, null) as FeatureFlags

                return PlaylistLanderViewModel(
                    dependencies, sessionRepository, bookmarkedSessions, unpinItem, unbookmarkPlaylist,
                    courseById, playlistModelMapper, bookmarkState, featureFlags, contentNavigator,
                    playlistNavigator, courseNavigator, sessionNavigator, contentViewModelMapper, helper,
                    playerModeManager, sessionCooldownCheck
                )
            }

            25 -> {
                val observer = captured as ComposableLambdaTracker

                // Case 25 ignores its first argument. A ListItem is added to a store created on
                // first use and saved on the tracker, then registered. The three checks are
                // independent, so a value of several types takes every matching step in order.
                if (arg2 is ListItem) {
                    (observer.scopes ?: ListItemStore().apply { observer.scopes = this }).put(arg2)
                    observer.registry.register(arg2)
                }
                if (arg2 is ScopeHandle) {
                    // A ScopeHandle is handed to the tracker's track method.
                    observer.track(arg2)
                }
                if (arg2 is Listener) {
                    // A Listener is disposed as soon as it arrives here.
                    arg2.dispose()
                }
                return Unit
            }

            26 -> {
                val logger = arg1 as UiComposer
                val changed = arg2 as Int

                val composerImpl = logger as UiComposerImpl
                if (composerImpl.shouldExecute(
                        changed and 1,
                        (changed and 3) != 2,
                    )
                ) {
                    throw NullPointerException()
                }
                // This line is reached only when shouldExecute declines, so the group is skipped
                // and Unit is returned.
                composerImpl.skipToGroupEnd()
                return Unit
            }

            27 -> {
                val scrollState = captured as ObservedStateRegistry
                val initialSnapshot = arg1 as Set<Any?>

                // All work in case 27 happens while holding the registry's lock.
                synchronized(scrollState.lock) {
                    // Each pending state is passed through an ElementCallback with case 12, built
                    // with the changed set and the registry.
                    val callback = ElementCallback(12, initialSnapshot, scrollState)
                    scrollState.pendingStates.forEach {
                        callback.invoke(it)
                    }
                    // Every subscriber is offered one Unit and the list is then cleared, so each
                    // current subscriber is woken once by this call; subscribers added later wait
                    // for a following call.
                    scrollState.subscribers.forEach {
                        (it as SubscriptionHolder).offer(Unit)
                    }
                    scrollState.subscribers.clear()
                }
                return Unit
            }

            28 -> {
                val scrollState = captured as RecompositionLoop
                val modifiedValues = arg1 as Set<Any?>

                val action = synchronized(scrollState.stateLock) {
                    // Changes are collected only while the run state is Idle or later in RunState
                    // order. Earlier states drop the set and wake nothing.
                    return@synchronized if ((scrollState.runState.value as RunState) >= RunState.Idle) {
                        val invalidated = scrollState.invalidatedStates
                        // A StoreBackedSet is walked through its store directly, and both paths
                        // apply the same filter.
                        if (modifiedValues is StoreBackedSet) {
                            modifiedValues.store.forEach { value ->
                                if (value !is TrackedStateObject || value.hasReadFlag(1)) {
                                    invalidated.add(value)
                                }
                            }
                        } else {
                            for (value in modifiedValues) {
                                // A TrackedStateObject without read flag 1 is skipped; any other
                                // value, including untracked objects, is added to
                                // invalidatedStates.
                                if (value is TrackedStateObject && !value.hasReadFlag(1)) {
                                    continue
                                }
                                invalidated.add(value)
                            }
                        }
                        // The waiting continuation is taken inside the lock and resumed only after
                        // the lock is released. Null means the state was too early or takeAwaiter
                        // returned nothing.
                        scrollState.takeAwaiter()
                    } else {
                        null
                    }
                }
                action?.resume(Unit)
                return Unit
            }

            else -> {
                // Every caseId not matched above, including negative ones, runs this branch.
                val dependencyGraph = captured as DerivedStateWatcher
                val modifiedValues = arg1 as Set<Any?>

                val action = synchronized(dependencyGraph.lock) {
                    val targetGraph = dependencyGraph.dependencies
                    // With no dependency set, only the single dependency is checked; otherwise
                    // modifying any member of the set counts. Example: dependencies {a, b} and
                    // modified {b, c} count as a change.
                    val changed = if (targetGraph == null) {
                        modifiedValues.contains(dependencyGraph.dependency)
                    } else {
                        targetGraph.any { modifiedValues.contains(it) }
                    }
                    if (changed) dependencyGraph.channel else null
                }
                // The channel is offered a Unit outside the lock, and only when a watched value
                // changed.
                if (action != null) {
                    action.offer(Unit)
                }
                return Unit
            }
        }
    }
}
