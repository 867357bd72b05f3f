/*
 * Packs many unrelated one-argument callbacks into one Function1 type. Each instance holds up to
 * three captured values and a caseId, and invoke runs the branch for that caseId. That branch
 * casts the captures and the single input to the types it expects. Branches cover text menus and
 * selection, scroll and fling steps, pin results, download widget clicks, recent-item bookkeeping
 * in preferences, reminder scheduling, deep-link handling, lifecycle observers and UI state
 * updates. Captures stay fixed for the instance's life, so a branch that writes a Ref or a state
 * holder shares that change with every later call and with whoever passed it in. A caseId paired
 * with captures of other types throws ClassCastException at its first cast, and ids without a
 * branch fall through to the semantics branch at the end.
 */
package app.actions

import app.ui.series.SelectionAction

import android.content.Context
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.animation.AnimationRun
import app.audio.AudioTarget
import app.audio.BackgroundAudio
import app.audio.BackgroundAudioConfig
import app.audio.BackgroundAudioState
import app.audiostate.AudioStateReducer
import app.browser.Links
import app.callbacks.ScopedCallback
import app.catalog.ContentSummary
import app.clock.Clocks
import app.completions.CompletedTask
import app.completions.DeferredAction
import app.content.ContentItems
import app.contextmenu.MenuBuilder
import app.coursekinds.CourseKind
import app.courses.Course
import app.dates.DateMath
import app.deeplinks.DeepLinkNavigator
import app.deeplinks.DeepLinkType
import app.deeplinks.ExternalLink
import app.deeplinks.FunctionAdapter
import app.deeplinks.InternalLink
import app.dialogs.DialogBuilder
import app.dimens.SizeValue
import app.disposal.StreamHandles
import app.downloaddialog.CancelDownloadListener
import app.downloaddialog.ConfirmDownloadListener
import app.downloaddialog.DownloadPrompt
import app.downloads.DownloadsViewModel
import app.downloads.OpenPaywall
import app.downloads.OpenPlayer
import app.downloads.WidgetArgs
import app.effects.EffectCallbacks
import app.effects.EffectDisposer
import app.effects.EffectLifecycleObserver
import app.errors.UnexpectedStateException
import app.experiments.ExperimentGroupRequest
import app.experiments.ExperimentRepository
import app.favorites.CompletionCallback
import app.favorites.DrawerState
import app.favorites.FavoritesSheet
import app.flow.AnimateToBlock
import app.fragments.FragmentEntryNavigator
import app.functions.ButtonEntity
import app.functions.LaunchingAction
import app.functions.ValueMapper
import app.functions2.FlingBehavior
import app.functions2.FlingHandler
import app.functions2.ScrollHost
import app.functions2.ScrollSession
import app.functions2.ScrollableNode
import app.geometry.Bounds
import app.geometry.Point
import app.graphics.LayerOrigin
import app.graphics.LayerScope
import app.host.ActivityHost
import app.input.TextInputValue
import app.interop.ObserverAdapter
import app.intro.IntroReminderScheduler
import app.caldelix.CaldeLixProgress
import app.keys.PrefKeys
import app.layout.LayoutBounds
import app.layout.LayoutCoords
import app.share.ShareLink
import app.logging.AppLog
import app.mapping.FailureMapper
import app.menu.MenuItem
import app.menu.MenuItemKeys
import app.menu.MenuSeparator
import app.navhost.EntryNavigator
import app.navigation.BackStackEntry
import app.notifications.ScheduledNotification
import app.pinflow.PinFlowViewModel
import app.pinning.PinContentViewModel
import app.pinning.PinPlaylistViewModel
import app.pinning.PinResultAction
import app.pinning.SnackbarAction
import app.pinoutcomes.PinFailed
import app.pinoutcomes.PinOutcome
import app.pinoutcomes.PinSucceeded
import app.pinresults.AddPinResult
import app.pinresults.PinAdded
import app.pinresults.PinLimitReached
import app.pinscreen.PinPlaybackStarted
import app.pinscreen.PinScreenState
import app.pinscreen.ShowPinFailure
import app.pinstate.PinState
import app.player.PlayRequest
import app.playsource.PlaySource
import app.pointer.PointerChange
import app.prefs.MutablePrefs
import app.prefs.PrefKey
import app.prefsutil.Prefs
import app.reactive.MaybeTask
import app.reactive.SingleTask
import app.reactiveops.MappedTask
import app.recents.RecentItemsStore
import app.reminders.ReminderOptions
import app.rename.RenameDestination
import app.rename.RenameInput
import app.rename.RenameViewModel
import app.result.Absent
import app.result.OptionalValue
import app.result.Present
import app.routing.DestinationTracker
import app.runtime.Scope
import app.runtime.ScopeUtils
import app.runtime.WorkHandle
import app.selection.SelectionController
import app.semantics.LabeledAction
import app.semantics.SemanticKeys
import app.semantics.SemanticsReceiver
import share.ShareViewModel
import app.sharing.ShareTracker
import app.sleeptimer.RunningTimer
import app.sleeptimer.SleepTimerOption
import app.sleeptimer.SleepTimerState
import app.sleepui.SleepTimerController
import app.snackbar.TimerChangeAction
import app.snackmodel.SnackbarModel
import app.snapshot.StateList
import app.analytics5.ShareSource
import app.store.EffectScope
import app.store.MutableValueState
import app.store.ValueState
import app.text.TextRangeUtil
import app.textfield.TextMenuAction
import app.time.DateTime
import app.time.DateUnit
import app.tracking.ShareAnalyticsTracker
import app.units.Sizes
import app.viewitems.PinnableItem
import app.widgets.DownloadItem
import app.winback.WinbackStep

import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.jetpackcompose.contentcards.ContentCardsListKt
import com.braze.jetpackcompose.contentcards.cards.ContentCardKt
import com.braze.models.cards.Card
import com.braze.ui.UserJavascriptInterfaceBase

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.analytics.events.BasePinnedEvent
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.events.ContentPinFailed
import org.quasania.android.analytics.events.ContentPinned
import org.quasania.android.analytics.events.MediaShareContent
import org.quasania.android.analytics.events.WidgetClick
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.WidgetSource
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * UNCHECKED_CAST is suppressed because generic casts such as StateList<Card>, Map<String, String>
 * and Function1<String, Unit> cannot be checked at run time, so a wrong element type only shows up
 * later where an element is used. The four public JVM fields are read only by invoke.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Maps to case 8, keeping itemId, groupName and groupKey as the three captures in that order.
     * The branch reaches the stored keys through RecentItemsStore's static members.
     */
    constructor(store: RecentItemsStore, itemId: String, groupName: String, groupKey: PrefKey) :
        this(itemId, groupName, groupKey, 8)

    /**
     * Maps to case 9, capturing the node, the job and the session in that order. The branch takes
     * its direction and scroll logic from the node and cancels the job.
     */
    constructor(node: ScrollableNode, host: ScrollHost, job: WorkHandle, session: ScrollSession) :
        this(node, job, session, 9)

    /**
     * Maps to case 10. Both FloatRefs and the handler become captures, so the branch's writes to
     * the refs are visible to the code that created them.
     */
    constructor(
        previousValue: Ref.FloatRef,
        flingHandler: FlingHandler,
        lastVelocity: Ref.FloatRef,
        flingBehavior: FlingBehavior,
    ) : this(previousValue, flingHandler, lastVelocity, 10)

    /**
     * Maps to case 5 with the state, config and target as captures. The branch reaches the reducer
     * through AudioStateReducer's static withBackground.
     */
    constructor(
        state: BackgroundAudioState?,
        config: BackgroundAudioConfig,
        reducer: AudioStateReducer,
        target: AudioTarget,
    ) : this(state, config, target, 5)

    /**
     * What the input means depends on caseId: for example a lifecycle owner, an effect scope, a
     * pin outcome, an animation run, preferences, a menu builder or a pointer change. The result
     * is Unit, null, a state, a task or a disposer, depending on the branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            19 -> {
                val viewModel = capture1 as FragmentEntryNavigator
                val fragment = capture2 as Fragment
                val tabFactory = capture3 as BackStackEntry
                // Only this branch casts its input to a nullable type. A null owner skips
                // registration entirely.
                val lifecycleOwner = input as LifecycleOwner?

                // Fragments whose tag is among the pending operations get no observer here
                val alreadyRegistered = viewModel.pendingOps.any {
                    (it as Pair<*, *>).first == fragment.tag
                }

                // An observer is added only when an owner was supplied and no pair in pendingOps
                // has this fragment's tag as its first element. For example, if the tag is already
                // listed, the lifecycle is left untouched.
                if (lifecycleOwner != null && !alreadyRegistered) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // This branch reads the fragment's view lifecycle, not the fragment's own.
                    // Fragment.viewLifecycleOwner throws when the fragment has no view, so this
                    // path needs a created view.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        // A new observer is built from the captured entry on each qualifying call.
                        // Two qualifying calls therefore register two observers.
                        val inner = viewModel.viewObserverFactory.invoke(tabFactory) as LifecycleObserver
                        lifecycle.addObserver(inner)
                    }
                }
                Unit
            }

            // Passes the captured list, card and string plus the effect scope straight to
            // ContentCardsListKt.u and returns its result unchanged.
            14 -> ContentCardsListKt.u(
                capture1 as StateList<Card>,
                capture2 as Card,
                capture3 as String,
                input as EffectScope,
            )

            // Passes the captured owner, card and state holder plus the effect scope to
            // ContentCardKt.d and returns its result unchanged.
            15 -> ContentCardKt.d(
                capture1 as LifecycleOwner,
                capture2 as Card,
                capture3 as MutableValueState<*>,
                input as EffectScope,
            )

            22 -> {
                val scrollParent = capture1 as Scope
                val scrollState = capture2 as DrawerState
                val isScrollEnabled = capture3 as Function0<*>
                val target = input as Float
                // Launches AnimateToBlock on the captured scope, moving the drawer state toward
                // the input value. The completion callback is attached to the launched handle and
                // is given the same drawer state and the isScrollEnabled function.
                ScopeUtils.launch(scrollParent, null, null, AnimateToBlock(scrollState, target, null, 2), 3)
                    .onCompletion(CompletionCallback(scrollState, isScrollEnabled, 1))
                // Returns at once after launching and does not wait for the animation.
                Unit
            }

            13 -> {
                val viewModel = capture1 as PinContentViewModel
                val pinnableContent = capture2 as PinnableItem
                val trackPlaybackState = capture3 as TrackPlaybackState
                val result = input as PinOutcome
                // On failure, the reason goes through FailureMapper, and the message, mapped
                // failure and content id are dispatched together as one ShowPinFailure.
                if (result is PinFailed) {
                    val message = result.message
                    val failure = FailureMapper.map(result.reason)
                    val contentId = pinnableContent.id
                    viewModel.dispatch(ShowPinFailure(message, failure, contentId))
                } else {
                    // Success is recognised only by equality with the PinSucceeded singleton. Any
                    // outcome that is neither PinFailed nor that instance throws
                    // UnexpectedStateException.
                    if (result != PinSucceeded.instance) {
                        throw UnexpectedStateException(0)
                    }
                    // Success carries the captured playback state, not anything taken from the
                    // outcome.
                    viewModel.dispatch(PinPlaybackStarted(trackPlaybackState))
                }
                Unit
            }

            12 -> {
                val viewModel = capture1 as PinFlowViewModel
                val capturePinnableContent = capture2 as PinnableItem
                val trackPlaybackState = capture3 as TrackPlaybackState
                val result = input as PinOutcome
                // Nothing is dispatched here. The outcome and the captures are bundled into a
                // PinResultAction, wrapped in a DeferredAction and returned, so the caller has to
                // run the returned value for the result to take effect.
                val action = PinResultAction(result, viewModel, capturePinnableContent, trackPlaybackState, 0)
                DeferredAction(2, action)
            }

            11 -> {
                val viewModel = capture1 as PinPlaylistViewModel
                val snackbarHost = viewModel.snackbars
                val analytics = viewModel.analytics
                val pinnableContent = capture2 as PinnableItem
                val currentState = capture3 as PinScreenState
                val pinnableContentResult = input as AddPinResult
                // Three outcomes are handled. PinAdded logs, shows a snackbar and emits a new
                // state. The PinLimitReached singleton logs and shows a different snackbar.
                // Anything else emits currentState with no log, event or snackbar.
                if (pinnableContentResult is PinAdded) {
                    AppLog.instance.debug("Successfully added playlist to pinned list")
                    // The position carried by PinAdded is logged with the event. The limit branch
                    // logs ContentPinFailed without a position.
                    analytics.logEvent(
                        ContentPinned(
                            MediaParameters(pinnableContent, Playlist(pinnableContent.id, false)),
                            BasePinnedEvent.ContentType.Playlist,
                            pinnableContentResult.position,
                        ),
                    )
                    // The snackbar action here is SnackbarAction(viewModel, 1), while the limit
                    // case uses SnackbarAction(viewModel, 2).
                    snackbarHost.show(
                        SnackbarModel(
                            R.string.pinned_toast_playlist_added_to_my_list,
                            R.drawable.ic_pin_filled,
                            R.string.pinned_toast_added_to_my_list_action,
                            null,
                            null,
                            482,
                        ),
                        SnackbarAction(viewModel, 1),
                    )
                    // The refresh is triggered before the new state is built and emitted.
                    viewModel.refreshTrigger.refresh()
                    // The emitted state wraps a copy of the item with a copied pinState, not the
                    // captured item. The trailing integers are passed as they stand. On success,
                    // currentState is not used.
                    val updated = PinnableItem.copy(
                        pinnableContent,
                        null,
                        false,
                        null,
                        PinState.copy(pinnableContent.pinState, true, false, 1019),
                        false,
                        null,
                        1048319,
                    )
                    // All side effects above have already run when invoke returns. SingleTask.just
                    // only carries the finished state to subscribers.
                    SingleTask.just(PinScreenState(updated))
                } else if (pinnableContentResult == PinLimitReached.instance) {
                    AppLog.instance.debug("Maximum pinned item count reached")
                    analytics.logEvent(
                        ContentPinFailed(
                            MediaParameters(pinnableContent, Playlist(pinnableContent.id, false)),
                            BasePinnedEvent.ContentType.Playlist,
                        ),
                    )
                    snackbarHost.show(
                        SnackbarModel(
                            R.string.pinned_toast_my_list_full,
                            R.drawable.ic_snackbar_info,
                            R.string.pinned_toast_my_list_full_action,
                            null,
                            null,
                            482,
                        ),
                        SnackbarAction(viewModel, 2),
                    )
                    // When the limit is reached, the screen keeps its previous state, so the item
                    // is not shown as pinned.
                    SingleTask.just(currentState)
                } else {
                    // Unrecognised results change nothing and log nothing.
                    SingleTask.just(currentState)
                }
            }

            10 -> {
                val targetOffset = capture1 as Ref.FloatRef
                val decayAnimation = capture2 as FlingHandler
                val otherOffset = capture3 as Ref.FloatRef
                val animationScope = input as AnimationRun
                // Each frame requests only the change since the last recorded value. For example,
                // an animated value of 40 with targetOffset at 30 gives a diff of 10.
                val diff = (animationScope.valueState.getValue() as Number).toFloat() - targetOffset.element
                val remainingDiff = decayAnimation.scrollBy(diff)
                // The recorded value is updated to the animated value whatever scrollBy returned,
                // so the next frame's diff starts from here.
                targetOffset.element = (animationScope.valueState.getValue() as Number).toFloat()
                // The latest velocity is left in otherOffset, so the creator of the refs can read
                // it after the animation stops.
                otherOffset.element = (animationScope.velocity() as Number).toFloat()
                // Worked numbers: with a diff of 10 and a scrollBy result of 3, the gap is 7 and
                // the animation is cancelled. A result of 9.8 gives a gap of 0.2 and it keeps
                // running.
                if (Math.abs(diff - remainingDiff) > 0.5f) {
                    animationScope.cancel()
                }
                Unit
            }

            9 -> {
                val scrollNode = capture1 as ScrollableNode
                val animationJob = capture2 as WorkHandle
                val session = capture3 as ScrollSession
                val initialVelocity = input as Float
                // The sign is -1 unless reverseDirection is set. It is applied both before
                // scrolling and to the consumed value, so consumed comes back in the same sign
                // convention as initialVelocity.
                val direction = if (scrollNode.reverseDirection) 1.0f else -1.0f
                val scaledVelocity = direction * initialVelocity
                val logic = scrollNode.scrollLogic
                // The scaled value is turned into an offset by the node's logic, and the session
                // scrolls by that offset.
                val offset = logic.reverse(logic.toOffset(scaledVelocity))
                val sessionLogic = session.logic
                val consumed = logic.toAxisValue(
                    logic.reverse(sessionLogic.scroll(sessionLogic.scrollScope, offset, 1)),
                ) * direction
                // Only magnitudes are compared. For example, a velocity of 200 with 150 consumed
                // cancels the job with a message naming both numbers, while 200 consumed leaves it
                // running.
                if (Math.abs(consumed) < Math.abs(initialVelocity)) {
                    animationJob.cancel(
                        ScopeUtils.cancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $initialVelocity)",
                            null,
                        ),
                    )
                }
                Unit
            }

            18 -> {
                val viewModel = capture1 as ShareViewModel
                val trackPlaybackState = capture2 as TrackPlaybackState
                val shareLink = capture3 as ShareLink
                // These tags go into MediaParameters together with the playback state.
                val tags = input as Map<String, String>
                // The tracker is cast twice, so viewModel.tracker must be both a ShareTracker and
                // a ShareAnalyticsTracker or this branch throws.
                val tracker = viewModel.tracker as ShareTracker
                val source = ShareSource.SHARE_OVERLAY
                val shareId = shareLink.shareId
                val shareUrl = shareLink.shareUrl
                val analyticsTracker = tracker as ShareAnalyticsTracker
                val parameters = MediaParameters(trackPlaybackState, tags)
                // The source is always SHARE_OVERLAY. Share id and URL come from the captured
                // link.
                analyticsTracker.analytics.logEvent(MediaShareContent(parameters, source, shareId, shareUrl))
                Unit
            }

            // Passes the captured string, the two nullable doubles and the user to
            // UserJavascriptInterfaceBase.C, and returns its result unchanged.
            17 -> UserJavascriptInterfaceBase.C(
                capture1 as String,
                capture2 as Double?,
                capture3 as Double?,
                input as BrazeUser,
            )

            // Passes the captured ints, the month and the user to UserJavascriptInterfaceBase.u,
            // and returns its result unchanged.
            16 -> UserJavascriptInterfaceBase.u(
                capture1 as Int?,
                capture2 as Month,
                capture3 as Int?,
                input as BrazeUser,
            )

            // There are two paths. If the item is the one last recorded, it may only be moved
            // between groups. Otherwise it is added as new, and the oldest entry may be trimmed
            // first. The branch returns null.
            8 -> {
                val itemId = capture1 as String
                val groupName = capture2 as String
                val groupKey = capture3 as PrefKey
                val prefs = input as MutablePrefs
                val zero: Long = 0L
                val countKey = RecentItemsStore.countKey
                val lastItemKey = RecentItemsStore.lastItemKey
                var oldestKeyName = ""
                // If itemId equals the stored last item, the count and the last-item key are left
                // alone.
                if ((Prefs.getOrDefault(prefs, lastItemKey, "") as String) == itemId) {
                    val currentKey = RecentItemsStore.findKey(prefs, itemId)
                    // A null key, meaning the item was not found under any key, or an item already
                    // under groupName leaves the preferences unchanged.
                    if (currentKey != null && currentKey.name != groupName) {
                        // Removal from the old key comes first. Then the id is added to a fresh
                        // HashSet copy of the group, and that copy is written back in place of the
                        // stored set.
                        RecentItemsStore.remove(prefs, itemId)
                        val group = HashSet<Any?>(
                            Prefs.getOrDefault(prefs, groupKey, HashSet<Any?>()) as Collection<*>,
                        )
                        group.add(itemId)
                        prefs.set(group, groupKey)
                    }
                } else {
                    // New item path. A missing count reads as zero.
                    var count = Prefs.getOrDefault(prefs, countKey, zero) as Long
                    // At 30 stored items the alphabetically first entry of any set is dropped
                    if (count + 1L == 30L) {
                        // The trim runs only when the stored count is exactly 29. For example, 29
                        // drops one entry and writes 28, and the new item below brings the count
                        // back to 29.
                        val storedCount = Prefs.getOrDefault(prefs, countKey, zero) as Long
                        var oldestGroup: Set<*> = HashSet<Any?>()
                        var oldest: String? = null
                        // Every Set value in the preferences is scanned, keeping the smallest
                        // string by compareTo together with its set and key name. Ties keep the
                        // first one found. For example, given {"b","d"} and {"a"}, "a" is chosen.
                        for ((key, value) in prefs.asMap() as Map<*, *>) {
                            if (value is Set<*>) {
                                for (candidate in value as Set<String>) {
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestKeyName = (key as PrefKey).name
                                    oldest = candidate
                                    oldestGroup = value
                                }
                            }
                        }
                        // The chosen set is copied, the entry removed, and the copy written under
                        // a string-set key rebuilt from the key name found in the scan.
                        val trimmed = HashSet<Any?>(oldestGroup)
                        trimmed.remove(oldest)
                        val oldestKey = PrefKeys.stringSetKey(oldestKeyName)
                        prefs.set(trimmed, oldestKey)
                        // The new count comes from the value re-read above minus one. That is the
                        // count the increment below starts from.
                        count = storedCount - 1L
                        prefs.set(count, countKey)
                    }
                    // The id joins a fresh copy of the group set. The count goes up by one even if
                    // the id was already in the set and the set did not grow.
                    val group = HashSet<Any?>(
                        Prefs.getOrDefault(prefs, groupKey, HashSet<Any?>()) as Collection<*>,
                    )
                    group.add(itemId)
                    prefs.set(group, groupKey)
                    prefs.set(count + 1L, countKey)
                    // The last-item key is written last, so the next call with the same id takes
                    // the move-only path.
                    prefs.set(itemId, lastItemKey)
                }
                null
            }

            7 -> {
                val option = capture1 as ReminderOption
                val scheduler = capture2 as IntroReminderScheduler
                val caldeLix = capture3 as CaldeLixProgress
                val isIc3 = input as Boolean
                // If reminders are disabled or no weekdays are chosen, the branch returns
                // CompletedTask and schedules nothing.
                var result: Any? = CompletedTask.instance
                if (option.isEnabled && !ReminderOptions.weekdays(option).isEmpty()) {
                    val strings = scheduler.strings
                    val startTimes = ReminderOptions.startTimes(option) as List<DateTime>
                    ContentItems.applyZone(Clocks.systemZone())
                    val times = startTimes.toMutableList()
                    // One time is needed for the intro notification, one for each WinbackStep and
                    // one for the closing notification. With three steps, that is five.
                    val needed = WinbackStep.entries.size + 2
                    // Repeat the start times on the following days until every notification has one
                    var dayOffset = 1
                    // Worked example: two start times and five needed. Day +1 copies raise the
                    // list to 4, day +2 copies raise it to 6, and the loop stops.
                    while (times.size < needed) {
                        for (time in startTimes) {
                            val date = DateMath.plus(time.date(), dayOffset, DateUnit.day)
                            times.add(DateTime(date, time.time()))
                        }
                        dayOffset++
                    }
                    // After sorting, the earliest time goes to the intro, the next ones to the
                    // winbacks in entry order, and the last kept one to the closing notification.
                    val scheduled = times.sorted().take(needed)
                    // isIc3 picks which string arrays are used. The entries within them are chosen
                    // by the indices stored in caldeLix.
                    val notificationTexts = if (isIc3) {
                        val title = strings.stringList(R.array.intro_course_3_notification_titles)
                            .get(caldeLix.titleIndex) as String
                        val body = strings.stringList(R.array.intro_course_3_notification_subtitles)
                            .get(caldeLix.subtitleIndex) as String
                        Pair(title, body)
                    } else {
                        val title = strings.stringList(R.array.intro_course_notification_titles)
                            .get(caldeLix.titleIndex) as String
                        val body = strings.stringList(R.array.intro_course_notification_subtitles)
                            .get(caldeLix.subtitleIndex) as String
                        Pair(title, body)
                    }
                    val caldeLixId = caldeLix.course.id
                    val title = notificationTexts.first
                    val body = notificationTexts.second
                    val weekdays = ReminderOptions.weekdays(option)
                    val remaining = scheduled.toMutableList()
                    val factory = scheduler.notifications
                    // Times are taken from the front of the list. The list holds exactly the
                    // number needed, so each removeAt(0) below finds an entry.
                    val startDate = remaining.removeAt(0)
                    // The intro and each winback get a deep link built from the same course id and
                    // flag.
                    val deepLink = factory.deepLinkFor(caldeLixId, isIc3)
                    val notifications = mutableListOf(
                        ScheduledNotification(title, body, startDate, emptyList(), deepLink),
                    )
                    val winbackTexts = if (isIc3) {
                        Pair(
                            strings.stringList(R.array.intro_course_3_winback_titles),
                            strings.stringList(R.array.intro_course_3_winback_subtitles),
                        )
                    } else {
                        Pair(
                            strings.stringList(R.array.intro_course_winback_titles),
                            strings.stringList(R.array.intro_course_winback_subtitles),
                        )
                    }
                    val winbackTitles = winbackTexts.first
                    val winbackBodies = winbackTexts.second
                    // Each step takes the next time, plus the title and subtitle at step.index, so
                    // that index must be within both arrays.
                    val winbacks = WinbackStep.entries.map { step ->
                        val date = remaining.removeAt(0)
                        val winbackTitle = winbackTitles.get(step.index) as String
                        val winbackBody = winbackBodies.get(step.index) as String
                        val winbackLink = factory.deepLinkFor(caldeLixId, isIc3)
                        ScheduledNotification(winbackTitle, winbackBody, date, emptyList(), winbackLink)
                    }
                    notifications.addAll(winbacks)
                    // The closing notification takes the last remaining time and the chosen
                    // weekdays.
                    notifications.add(factory.closingNotification(remaining.removeAt(0), weekdays))
                    val scheduling = scheduler.scheduler.schedule(notifications)
                    // The schedule request is built here but wrapped in a DeferredAction and
                    // returned instead of being awaited.
                    result = DeferredAction(5, scheduling)
                }
                result
            }

            6 -> {
                val viewModel = capture1 as DownloadsViewModel
                val analytics = viewModel.analytics
                val widget = (capture2 as WidgetArgs).widget
                val item = capture3 as DownloadItem
                // An empty optional returns Unit with no analytics and no navigation.
                val course = (input as OptionalValue).orNull() as Course?
                if (course == null) {
                    Unit
                } else {
                    val widgetId = widget.id
                    val position = widget.position
                    val summary: ContentSummary = item.content
                    val itemIndex = summary.itemIndex()
                    val itemTitle = summary.title()
                    val duration = summary.durationMillis()
                    val courseTitle = course.title
                    val courseSubtitle = course.subtitle
                    val category = WidgetClick.Category.fromCourse(course)
                    val contentId = summary.contentId()
                    val type = WidgetClick.ContentType.fromContentItemType(ContentItems.itemTypeOf(course))
                    val screen = WidgetClick.Screen.fromDestination(
                        (viewModel.destinations as DestinationTracker).destination().current() as Int?,
                    )
                    val sourceId = widget.sourceId
                    // The click is logged before any navigation, with a fixed "Downloaded Content"
                    // label, a vertical medium layout and the screen taken from the current
                    // destination.
                    analytics.logEvent(
                        WidgetClick(
                            widgetId,
                            "Downloaded Content",
                            position,
                            itemIndex,
                            category,
                            itemTitle,
                            type,
                            null,
                            WidgetClick.Layout.Vertical,
                            WidgetClick.ImageSize.Medium,
                            courseTitle,
                            courseSubtitle,
                            contentId,
                            null,
                            duration,
                            screen,
                            sourceId = sourceId,
                        ),
                    )
                    // A locked course logs a button press and opens the paywall, flagged by
                    // whether its kind is LESSON. An unlocked course with audio starts playback
                    // and opens the player. An unlocked course without audio only gets the click
                    // event.
                    if (!course.isUnlocked) {
                        val rootType = AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.Home
                        analytics.logEvent(ButtonPress(ButtonPress.Type.TelteRio(rootType)))
                        viewModel.dispatch(OpenPaywall(summary.contentId(), course.kind == CourseKind.LESSON))
                    } else if (course.audio != null) {
                        val player = viewModel.player
                        val source = WidgetSource(null)
                        val state = player.play(PlayRequest(course, PlaySource(source, source)))
                        viewModel.dispatch(OpenPlayer(state))
                    }
                    // The view model's subscription is disposed only after a course was found. The
                    // empty-optional path leaves it alone.
                    val subscription = viewModel.subscription
                    if (subscription != null) {
                        StreamHandles.dispose(subscription)
                    }
                    Unit
                }
            }

            5 -> {
                // The state is replaced only when a background audio value is present.
                var state = capture1 as BackgroundAudioState?
                val config = capture2 as BackgroundAudioConfig
                val target = capture3 as AudioTarget
                val backupBackgroundAudio = input as OptionalValue
                val backgroundAudio = backupBackgroundAudio.orNull() as BackgroundAudio?
                if (backgroundAudio != null) {
                    // The copied config lists the found background as its only entry. The integer
                    // arguments are passed unchanged.
                    val updated = BackgroundAudioConfig.copy(
                        config,
                        false,
                        BackgroundAudio.copy(backgroundAudio, 0, 0L, null, 126),
                        false,
                        listOf(backgroundAudio),
                        83,
                    )
                    // withBackground receives the captured state asserted non-null, so a null
                    // capture throws here.
                    state = AudioStateReducer.withBackground(state!!, target, updated)
                }
                // With no background, the captured state is returned unchanged. A null state
                // throws at this assertion too.
                state!!
            }

            1 -> {
                val menuProvider = capture1 as TextSelectionManager
                val scope = capture2 as Scope
                val context = capture3 as Context
                val builder = input as MenuBuilder
                // The same separator instance is added before and after the items. Each item below
                // is added only if its condition holds, so the menu can end up holding nothing but
                // the two separators.
                val items = builder.items
                val separator = MenuSeparator.instance
                items.add(separator)

                // Cut needs a non-collapsed selection, an editable field and a clipboard.
                val canCut = !TextRangeUtil.isCollapsed(menuProvider.currentValue().selection) &&
                    menuProvider.isEditable() && menuProvider.clipboard != null
                // Each action and click wrapper is built whether or not its item is added.
                val cutAction = LaunchingAction(scope, ClipboardActionBlock(menuProvider, null, 1))
                val cutResources = context.resources
                val cutClick = MenuItemClick(cutAction, null, 0)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(MenuItem(MenuItemKeys.cut, label, android.R.attr.actionModeCutDrawable, cutClick))
                }

                // Copy needs a non-collapsed selection and a clipboard, but works on read-only
                // text.
                val canCopy = !TextRangeUtil.isCollapsed(menuProvider.currentValue().selection) &&
                    menuProvider.clipboard != null
                val copyAction = LaunchingAction(scope, ClipboardActionBlock(menuProvider, null, 2))
                val copyResources = context.resources
                val copyClick = MenuItemClick(copyAction, null, 0)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(MenuItem(MenuItemKeys.copy, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }

                // Paste looks only at editability, the pasteAvailable state and the clipboard, not
                // at the selection.
                val canPaste = menuProvider.isEditable() &&
                    (menuProvider.pasteAvailable.getValue() as Boolean) && menuProvider.clipboard != null
                val pasteAction = LaunchingAction(scope, ClipboardActionBlock(menuProvider, null, 3))
                val pasteResources = context.resources
                val pasteClick = MenuItemClick(pasteAction, null, 0)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(MenuItem(MenuItemKeys.paste, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // For example, selecting 3 of 10 characters shows Select all, selecting all 10
                // hides it, and empty text with an empty selection also hides it.
                val canSelectAll = TextRangeUtil.length(menuProvider.currentValue().selection) !=
                    menuProvider.currentValue().annotatedText.text.length
                val selectAllDone = SelectionAction(menuProvider, 0)
                val selectAll = SelectionAction(menuProvider, 1)
                val selectAllResources = context.resources
                // Unlike the other items, this click carries a second action,
                // SelectionAction(menuProvider, 0), next to the select-all action.
                val selectAllClick = MenuItemClick(selectAll, selectAllDone, 0)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(
                        MenuItem(MenuItemKeys.selectAll, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick),
                    )
                }

                val autofill = TextMenuAction.Autofill
                // Autofill requires a collapsed selection and cut a non-collapsed one, so the two
                // never appear together.
                val canAutofill = menuProvider.isEditable() &&
                    TextRangeUtil.isCollapsed(menuProvider.currentValue().selection)
                val autofillAction = SelectionAction(menuProvider, 2)
                val autofillResources = context.resources
                val autofillClick = MenuItemClick(autofillAction, null, 0)
                if (canAutofill) {
                    val key = autofill.key
                    val label = autofillResources.getString(autofill.labelRes)
                    val icon = autofill.iconAttr
                    items.add(MenuItem(key, label, icon, autofillClick))
                }
                items.add(separator)
                Unit
            }

            0 -> {
                val viewModel = capture1 as SelectionController
                val parent = capture2 as ButtonEntity
                val containsLink = capture3 as Ref.BooleanRef
                val request = input as PointerChange
                val position = request.position
                val manager = viewModel.owner as TextSelectionManager
                // All three checks must pass. For example, empty text or a missing layout result
                // leaves the event unconsumed and the flag unchanged.
                val handled = if (manager.isEnabled() &&
                    manager.currentValue().annotatedText.text.length != 0 &&
                    manager.fieldState?.layoutResult() != null
                ) {
                    viewModel.updateSelection(manager.currentValue(), position, false, parent)
                    true
                } else {
                    false
                }
                // A handled change is consumed and sets the shared flag to true. This branch never
                // sets it back to false.
                if (handled) {
                    request.consume()
                    containsLink.element = true
                }
                Unit
            }

            3 -> {
                val card = capture1 as MutableValueState<*>
                val clip = capture2 as ValueState<*>
                val onClick = capture3 as ValueState<*>
                val cardShape = input as LayerScope
                // Both scale axes read the same value from clip, alpha is read from onClick, and
                // the transform origin is taken from card's packed value.
                cardShape.setScaleX((clip.getValue() as Number).toFloat())
                cardShape.setScaleY((clip.getValue() as Number).toFloat())
                cardShape.setAlpha((onClick.getValue() as Number).toFloat())
                cardShape.setTransformOrigin((card.getValue() as LayerOrigin).packedValue)
                Unit
            }

            21 -> {
                val input2 = capture1 as Regex
                val serviceUatMode = capture2 as Function1<String, Unit>
                val textFieldValue = capture3 as MutableValueState<Any?>
                val it = input as TextInputValue
                val text = it.annotatedText.text
                // Empty text is always accepted, even if the regex would reject it. Otherwise
                // Regex.matches needs the whole text to match. For example, a digits-only pattern
                // accepts "12" and rejects "12a", which keeps the previous value.
                if (text.length == 0 || input2.matches(text)) {
                    // The state holder is updated before the callback receives the text.
                    textFieldValue.setValue(it)
                    serviceUatMode.invoke(text)
                }
                Unit
            }

            2 -> {
                val lifecycle = capture1 as LifecycleOwner
                val owner = capture2 as EffectCallbacks
                val onClick = capture3 as Function1<*, *>
                // One holder instance is shared by the observer and the returned disposer.
                val holder = kotlin.jvm.internal.l0_2(0)
                val observer = EffectLifecycleObserver(owner, holder, onClick, 0)
                lifecycle.lifecycle.addObserver(observer)
                // The observer has already been added when the disposer is returned. The disposer
                // holds the same lifecycle owner, observer and holder.
                EffectDisposer(lifecycle, observer, holder, 0)
            }

            4 -> {
                val inputConnectionScope = capture1 as StateList<Any?>
                val entry = capture2 as BackStackEntry
                val navigator = capture3 as EntryNavigator
                // The input is not used. The entry is appended to the captured list immediately,
                // and the disposer receives the navigator, that entry and the list.
                inputConnectionScope.add(entry)
                EffectDisposer(navigator, entry, inputConnectionScope, 1)
            }

            20 -> {
                val selected = capture1 as SleepTimerOption
                val upscaleListener = capture2 as SleepTimerController
                val trackPlaybackState = capture3 as TrackPlaybackState
                val result = input as SleepTimerState
                val running = result as? RunningTimer
                // Anything other than a RunningTimer counts as OFF. For example, choosing OFF with
                // nothing running returns CompletedTask, and choosing another option returns the
                // deferred change.
                val current = running?.option ?: SleepTimerOption.OFF
                if (selected != current) {
                    DeferredAction(2, TimerChangeAction(upscaleListener, selected, trackPlaybackState, 4))
                } else {
                    CompletedTask.instance
                }
            }

            27 -> {
                val useCase = capture1 as RenameViewModel
                val renameInput = capture2 as RenameInput
                val behavior = capture3 as RenameContentFinishBehavior
                val deps = input as OptionalValue
                val router = useCase.router
                // The optional's content is cast to a nullable Course, so the rename destination
                // may be built with no course.
                val course = deps.get() as Course?
                val destination = router.navigate(RenameDestination(course, renameInput, behavior))
                // A null navigation result becomes Absent; otherwise the destination is wrapped in
                // Present.
                if (destination != null) Present(destination) else Absent.instance
            }

            26 -> {
                val experimentRepository = capture1 as ExperimentRepository
                val experimentName = capture2 as String
                val groupName = capture3 as String
                val deps = input as OptionalValue
                // An absent value returns the registration call's result directly. A present one
                // returns a MappedTask over it, so callers receive two different kinds of result.
                if (deps is Absent) {
                    experimentRepository.api.register(ExperimentGroupRequest(experimentName, groupName))
                } else {
                    val source = MaybeTask.fromOptional(deps)
                    val mapper = FunctionAdapter(27, ValueMapper(experimentName, 24))
                    MappedTask(source, mapper, 0)
                }
            }

            25 -> {
                val uri = capture1 as Uri
                val coordinator = capture2 as DeepLinkNavigator
                val activityState = capture3 as ActivityHost
                val result = input as DeepLinkType
                AppLog.instance.debug("Performing navigation for $uri $result")
                // External links reset the navigation state and mark it handled before opening the
                // target URI. activityState must be a MainActivity.
                if (result is ExternalLink) {
                    val target = result.uri
                    val activity = (activityState as MainActivity).activity
                    coordinator.resetNavigation()
                    coordinator.markHandled()
                    Links.open(activity, target)
                }
                // Only internal links with resetStack are marked handled. Other internal links
                // skip both calls.
                if (result is InternalLink && result.resetStack) {
                    coordinator.markHandled()
                }
                // For every link type, the navigating flag is cleared and any pending subscription
                // is disposed and dropped, in that order.
                coordinator.navigating.value = false
                val subscription = coordinator.pendingSubscription
                if (subscription != null) {
                    StreamHandles.dispose(subscription)
                }
                coordinator.pendingSubscription = null
                Unit
            }

            24 -> {
                val message = capture1 as String
                val dialogData = capture2 as DownloadPrompt
                val glide = capture3 as com.bumptech.glide.g_2
                val dialog = input as DialogBuilder
                // The positive button gets the prompt data and the captured glide value. The
                // negative one gets only the prompt data.
                dialog.setTitle(R.string.large_download_warning_title)
                dialog.setMessage(message)
                dialog.setPositiveButton(ConfirmDownloadListener(dialogData, glide, 0), R.string.download)
                dialog.setNegativeButton(CancelDownloadListener(dialogData, 0), R.string.cancel)
                Unit
            }

            23 -> {
                val sizeState = capture1 as MutableValueState<Any?>
                val boundsState = capture2 as MutableValueState<Any?>
                val positionState = capture3 as MutableValueState<Any?>
                val coordinates = input as LayoutCoords
                val parent = coordinates.parentCoords()
                // Without a parent, the stored size is 0L.
                val size = if (parent != null) Sizes.toSize(parent.size()) else 0L
                sizeState.setValue(SizeValue(size))
                boundsState.setValue(LayoutBounds.boundsInWindow(coordinates))
                // The top-left point is read back from the bounds just written, so positionState
                // always follows boundsState.
                val topLeft = (boundsState.getValue() as Bounds).topLeft()
                positionState.setValue(Point(topLeft))
                Unit
            }

            28 -> {
                val lifecycleOwner = capture1 as LifecycleOwner
                val eventListenerState = capture2 as Function1<*, *>
                val rvListenerState = capture3 as Function0<*>
                // The listener is wrapped and registered at once. The disposer receives the
                // captured function, the owner and the same observer.
                val observer = ObserverAdapter(4, eventListenerState)
                lifecycleOwner.lifecycle.addObserver(observer)
                EffectDisposer(rvListenerState, lifecycleOwner, observer)
            }

            else -> {
                // This branch runs for every caseId with no branch of its own. It sets an onClick
                // semantics action labelled with the captured string, whose callback holds the
                // scope and the favorites sheet.
                val label = capture1 as String
                val scope = capture2 as Scope
                val favoritesSheet = capture3 as FavoritesSheet
                val builder = input as SemanticsReceiver
                val callback = ScopedCallback(28, scope, favoritesSheet)
                builder.set(
                    SemanticKeys.onClick,
                    LabeledAction(label, callback),
                )
                Unit
            }
        }
    }
}
