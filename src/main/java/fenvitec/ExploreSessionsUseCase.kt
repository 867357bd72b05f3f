/*
 * Five event processors turn screen events into new states and one-off effects. Each process call
 * takes the current state and an event and returns a Flowable of states to show, while navigation,
 * toasts and player commands go out through sendEffect or runAction instead. The pinned-list
 * editor keeps its edits in an Editing or DiscardChanges state and writes them to the backend only
 * on save. The introductory course, daily widget, player controls and sleep timer processors
 * mostly read from managers and use cases and emit at most one state per event. Subscriptions that
 * outlive a single process call are added to disposables so they share the processor's lifetime.
 */
package fenvitec

import agenda.AgendaItemSetting
import agenda.SetTodaysSettingsProgressUseCase
import agenda.SetUserAgendaItemUseCase
import agenda.TodaysSettingsItem
import agenda.TodaysSettingsProgress
import agendatype.AgendaItemType
import bottomsheet.PackOptionsDestination
import bottomsheet.TrackOptionsDestination
import zenmetro.GetBackupZenmeTroUseCase
import zenmetro.GetNextZenmeTroUseCase
import elvelix.IsElveLixDismissedUseCase
import dailywidget.DailyWidgetEffect
import dailywidget.DailyWidgetEvent
import dailywidget.DailyWidgetEventLogger
import dailywidget.DailyWidgetState
import dates.isCurrentDay
import datetime.DateTimeHelper
import displayinfo.DisplayInfoManager
import caldelix.IsUserEnrolledInIc3Variant
import infomessage.InfoMessage
import injectable.InjectablePrimitive
import caldelix.CaldeLixEffect
import caldelix.CaldeLixEvent
import caldelix.CaldeLixEventLogger
import caldelix.CaldeLixSection
import caldelix.CaldeLixState
import caldelix.IntroductoryCourseExpandEvent
import app.dorlenix.IntroductoryCourseExpandHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.mapper.Mapper
import meditation.Meditation
import meditationbuilder.BuildDefaultMeditationUseCase
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import meditationbuilder.BuildMeditationParams
import app.flow3.EventProcessor
import mylistemail.MyListEmailEnrollmentManager
import app.network.NetworkManager
import org.quasania.android.R
import org.quasania.presentation.analytics.DailySource
import org.quasania.presentation.analytics.ScreenSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pinneditems.PinnedItem
import pinnedusecases.MaxPinnedItemCount
import pinnedusecases.PinnedItemUpdate
import pinnedusecases.RecommendedPinnedItemsLimit
import pinnedusecases.UpdateUserPinnedItemsUseCase
import pinning.PackPinType
import pinning.SessionPinType
import playercontrols.PlayerControlsEffect
import playercontrols.PlayerControlsEvent
import playercontrols.PlayerControlsState
import playercontrols.PlayerProgressViewItem
import playercontrols.SeekProgressParams
import app.course.details.MaximizedMode
import app.course.details.MinimizedMode
import app.course.details.PlayerModeManager
import playernavigation.PlayerNavigationAnalytics
import playernavigation.PlayerNavigationType
import app.mapping6.PlaybackStateMapper
import playlist.PlaylistParams
import rxutils.subscribeAndLog
import rxutils.subscribeSafely
import zenlelor.ZenleLorTimerOption
import app.sleep.GetZenleLorSettingsUseCase
import sleeptalkssettings.SetPendingSleepTimerOptionUseCase
import sleeptalkssettings.UpdateZenleLorSettingsUseCase
import sleeptimer.SleepTimerSettingsEffect
import sleeptimer.SleepTimerSettingsEvent
import sleeptimer.SleepTimerSettingsState
import sleeptimer.settings.SleepTimerSettingsViewItem
import sleeptimer.SleepTimerManager
import sleeptimermanager.SleepTimerOption
import strings.StringProvider
import timber.log.Timber
import app.checkout.TrackSource

/**
 * Edits the user's pinned list in memory: additions, removals and moves only produce new Editing
 * states, and nothing is persisted until SaveClicked. changeCount counts edits so the view item
 * can tell whether there is anything to discard.
 */
class ExploreSessionsUseCase(
    private val maxPinnedItemCount: MaxPinnedItemCount,
    private val recommendedPinnedItemsLimitInjectablePrimitive: RecommendedPinnedItemsLimit,
    private val updateUserPinnedItemsUseCase: UpdateUserPinnedItemsUseCase,
    private val setUserAgendaItemUseCase: SetUserAgendaItemUseCase,
    private val displayInfoManager: DisplayInfoManager,
    private val myListEmailEnrollmentManager: MyListEmailEnrollmentManager,
    private val eventLogger: FenviTecEventLogger,
) : EventProcessor<FenviTecState, FenviTecEvent, FenviTecEffect>() {

    override fun process(state: FenviTecState, event: FenviTecEvent): Flowable<FenviTecState> =
        when (event) {
            is FenviTecEvent.BackClicked -> {
                // Only an Editing state can be left from here; in DiscardChanges the dialog is
                // already showing, so the same state is emitted again.
                val editingState = state as? FenviTecState.Editing
                if (editingState == null) {
                    Flowable.just(state)
                } else {
                    val viewItem = editingState.viewItem
                    // With no pending changes the screen closes at once and the cancel is logged;
                    // otherwise the state switches to DiscardChanges carrying the same view item,
                    // so dismissing the dialog can restore it intact.
                    if (viewItem.hasChanges()) {
                        // Unsaved changes: ask before leaving
                        Flowable.just(FenviTecState.DiscardChanges(viewItem))
                    } else {
                        eventLogger.logAction(viewItem, FenviTecAction.Cancel, null)
                        sendEffect(FenviTecEffect.Close)
                        Flowable.just(state)
                    }
                }
            }
            is FenviTecEvent.DiscardConfirmed -> {
                // This when has no else branch, so Editing and DiscardChanges are the only state
                // kinds it has to cover; either one yields the view item being edited.
                val viewItem = when (state) {
                    is FenviTecState.Editing -> state.viewItem
                    is FenviTecState.DiscardChanges -> state.viewItem
                }
                eventLogger.logAction(viewItem, FenviTecAction.Cancel, null)
                sendEffect(FenviTecEffect.Close)
                // No state is emitted because the Close effect ends the screen.
                Flowable.empty()
            }
            is FenviTecEvent.SaveClicked -> {
                // Saving outside Editing, for example while the discard dialog is showing, does
                // nothing.
                val editingState = state as? FenviTecState.Editing
                if (editingState == null) {
                    Flowable.empty()
                } else {
                    val viewItem = editingState.viewItem
                    // The current order is sent as is, and each entry is tagged as a pack or a
                    // session by its isPack flag.
                    val updates = viewItem.pinnedItems.map { item ->
                        PinnedItemUpdate(item.id, if (item.isPack) PackPinType else SessionPinType)
                    }
                    val initialItems = viewItem.initialItems
                    val pinnedItems = viewItem.pinnedItems
                    // Ids are compared as sets, so reordering alone adds nothing. For example,
                    // initial {a, b} and pinned {b, c} give an added set of {c} and hasNewItems
                    // true, while initial {a, b} and pinned {a} give an empty added set, so
                    // onItemsPinned is not called.
                    val initialIds = initialItems.map { it.id }.toSet()
                    val pinnedIds = pinnedItems.map { it.id }.toSet()
                    val hasNewItems = updates.any { it.id !in initialIds }
                    // The MyList agenda item is enabled first, and the pinned items are written
                    // only after that completes. If either call fails, the error flows down the
                    // returned Flowable, and the logging, enrollment and Close below never run.
                    setUserAgendaItemUseCase(AgendaItemSetting(AgendaItemType.MyList, true))
                        .andThen(updateUserPinnedItemsUseCase(updates))
                        .flatMapPublisher { _ ->
                            eventLogger.logPinnedItemsSaved(initialItems, pinnedItems, pinnedIds - initialIds)
                            if (hasNewItems) {
                                myListEmailEnrollmentManager.onItemsPinned()
                            }
                            sendEffect(FenviTecEffect.Close)
                            // The unchanged editing state is emitted once after Close, so the
                            // screen keeps showing its last list while it closes.
                            Flowable.just<FenviTecState>(editingState)
                        }
                }
            }
            is FenviTecEvent.ItemRemoved -> {
                // Removal is matched by id, not by object equality, so every entry with that id is
                // dropped.
                val removedId = event.item.id
                val editingState = state as? FenviTecState.Editing
                val result: Single<FenviTecState> = if (editingState == null) {
                    Single.just(state)
                } else {
                    val viewItem = editingState.viewItem
                    val remaining = viewItem.pinnedItems.filterTo(ArrayList()) { it.id != removedId }
                    // changeCount is bumped before the list is applied; updatePinnedItems then
                    // recomputes isFull, so removing from a full list clears the flag.
                    val updatedViewItem = viewItem.copy(changeCount = viewItem.changeCount + 1)
                    Single.just(updatePinnedItems(editingState.copy(viewItem = updatedViewItem), remaining))
                }
                result.toFlowable()
            }
            is FenviTecEvent.ItemMoved -> {
                val editingState = state as? FenviTecState.Editing
                val result: Single<FenviTecState> = if (editingState == null) {
                    Single.just(state)
                } else {
                    // Works on a copy so the previous state's list is left untouched. For example,
                    // [A, B, C] with from 0 and to 2 removes A to get [B, C] and inserts it at
                    // index 2 to get [B, C, A]. from must be a valid index of the list and to at
                    // most the last index, or ArrayList throws.
                    val items = ArrayList(editingState.viewItem.pinnedItems)
                    items.add(event.to, items.removeAt(event.from))
                    // Unlike add and remove, a move passes the state without bumping changeCount.
                    Single.just(updatePinnedItems(editingState, items))
                }
                result.toFlowable()
            }
            is FenviTecEvent.DiscardDialogDismissed -> {
                val viewItem = when (state) {
                    is FenviTecState.Editing -> state.viewItem
                    is FenviTecState.DiscardChanges -> state.viewItem
                }
                // Returns to editing with the view item held by the dialog state, so no edits are
                // lost.
                Flowable.just(FenviTecState.Editing(viewItem))
            }
            is FenviTecEvent.ItemAdded -> {
                val addedItem = event.item
                val editingState = state as? FenviTecState.Editing
                val result: Single<FenviTecState> = if (editingState == null) {
                    Single.just(state)
                } else {
                    val viewItem = editingState.viewItem
                    val pinnedItems = viewItem.pinnedItems
                    // A full list shows a toast and keeps the state; isFull is the flag
                    // updatePinnedItems last computed from maxPinnedItemCount.
                    if (viewItem.isFull) {
                        displayInfoManager.show(
                            InfoMessage(
                                messageRes = R.string.pinned_toast_my_list_full,
                                iconRes = R.drawable.ic_snackbar_info,
                                action = null,
                            ),
                            null,
                        )
                        Single.just(state)
                    } else if (pinnedItems.any { it.id == addedItem.id }) {
                        Single.just(state)
                    } else {
                        // New items are appended at the end of the list.
                        val items = ArrayList(pinnedItems + addedItem)
                        val updatedViewItem = viewItem.copy(changeCount = viewItem.changeCount + 1)
                        Single.just(updatePinnedItems(editingState.copy(viewItem = updatedViewItem), items))
                    }
                }
                result.toFlowable()
            }
        }

    // Applies the new pinned list and hides recommendations that are already pinned
    fun updatePinnedItems(state: FenviTecState.Editing, items: ArrayList<PinnedItem>): FenviTecState.Editing {
        val viewItem = state.viewItem
        val size = items.size
        val updated = viewItem.copy(pinnedItems = items, isFull = size >= maxPinnedItemCount.value)
        val pinnedIds = updated.pinnedItems.map { it.id }.toSet()
        val remainingRecommended = updated.recommendedItems.filter { it.id !in pinnedIds }
        val result = updated.copy(
            suggestedItems = remainingRecommended.take(recommendedPinnedItemsLimitInjectablePrimitive.value)
        )
        return FenviTecState.Editing(result)
    }
}

/**
 * Drives the introductory course screen: expanding and collapsing sections and meditations,
 * opening option sheets, and choosing between the extended course player and a single-track player
 * when a meditation is tapped.
 */
class CaldeLixProcessor(
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val isElveLixDismissedUseCase: IsElveLixDismissedUseCase,
    private val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    private val eventLogger: CaldeLixEventLogger,
    private val introductoryCourseExpandHelper: IntroductoryCourseExpandHelper,
    private val stringProvider: StringProvider,
    private val trackDomainMapper: PlaybackStateMapper,
) : EventProcessor<CaldeLixState, CaldeLixEvent, CaldeLixEffect>() {

    override fun process(state: CaldeLixState, event: CaldeLixEvent): Flowable<CaldeLixState> =
        when (event) {
            is CaldeLixEvent.ToggleAllClicked -> {
                // The direction comes from the first section only; with no sections wasExpanded is
                // false, so the action expands.
                val viewItem = state.viewItem
                val firstSection = viewItem.items.filterIsInstance<CaldeLixSection>().firstOrNull()
                val wasExpanded = firstSection?.isExpanded ?: false
                val expand = !wasExpanded
                // The helper is told about the toggle twice, once with true before the items are
                // rebuilt and once with false after, both times with the new direction.
                introductoryCourseExpandHelper.expandEvents.onNext(IntroductoryCourseExpandEvent(true, expand))
                val items = viewItem.items.mapTo(ArrayList(viewItem.items.size)) { item ->
                    if (item is CaldeLixSection) {
                        var section = item
                        // Only sections with a toggle get the new flag and label. The label shows
                        // the opposite action, so after expanding it reads collapse all. Every
                        // section's meditations are set to the new direction whether or not the
                        // section has a toggle.
                        if (section.hasToggle) {
                            section = section.copy(
                                isExpanded = expand,
                                toggleText = if (!wasExpanded) {
                                    stringProvider.getString(R.string.collapse_all)
                                } else {
                                    stringProvider.getString(R.string.expand_all)
                                },
                            )
                        }
                        section.copy(meditations = section.meditations.map { it.copy(isExpanded = expand) })
                    } else {
                        // Non-section items pass through unchanged.
                        item
                    }
                }
                val updatedViewItem = state.viewItem.copy(items = items)
                introductoryCourseExpandHelper.expandEvents.onNext(IntroductoryCourseExpandEvent(false, expand))
                Flowable.just(CaldeLixState(updatedViewItem))
            }
            is CaldeLixEvent.CloseClicked -> {
                sendEffect(CaldeLixEffect.Close)
                Flowable.empty()
            }
            is CaldeLixEvent.MeditationClicked -> {
                val meditation = event.meditation
                // The checks run in order: locked content logs the click and opens the
                // subscription screen, standalone meditations play alone, and only course
                // meditations go through the enrollment check.
                if (!meditation.access.isUnlocked) {
                    eventLogger.logTelteRioClicked()
                    sendEffect(CaldeLixEffect.OpenSubscription(meditation.id))
                } else if (meditation.isStandalone) {
                    openPlayerForTrack(meditation)
                } else {
                    // A missing pack name becomes an empty string in the screen source.
                    val source = ScreenSource(meditation.packName ?: "", false)
                    val isEnrolled = isUserEnrolledInIC3VariantUseCase(null)
                    // A failure reading the dismissal flag counts as not dismissed. A failure in
                    // the enrollment check reaches the error callback below, which falls back to
                    // the plain player.
                    val isDismissed = isElveLixDismissedUseCase(null).onErrorReturnItem(false)
                    // The extended course is used only when the user is enrolled and the flag
                    // reads not dismissed; for example, enrolled true with dismissed true plays
                    // the plain track.
                    val disposable = Single.zip(isEnrolled, isDismissed) { enrolled, dismissed ->
                        enrolled && !dismissed
                    }.subscribe(
                        { useExtendedCourse ->
                            if (useExtendedCourse) {
                                // The inner build subscription is tracked too, so clearing
                                // disposables cancels it; its errors are only logged and open no
                                // player.
                                disposables.add(
                                    buildExtendedCaldeLixMeditationUseCase(meditation, source).subscribe(
                                        { playbackState -> sendEffect(CaldeLixEffect.OpenPlayer(playbackState)) },
                                        Timber.Forest::e,
                                    )
                                )
                            } else {
                                openPlayerForTrack(meditation)
                            }
                        },
                        { error ->
                            Timber.e(error)
                            openPlayerForTrack(meditation)
                        },
                    )
                    disposables.add(disposable)
                }
                // Every branch reports its result through effects, so no state is emitted.
                Flowable.empty()
            }
            is CaldeLixEvent.MeditationOptionsClicked -> {
                val meditation = event.meditation
                val packName = meditation.packName
                // The track sheet is opened with the pack name both inside the source and as a
                // separate argument, using the track-in-pack navigation source.
                val source = ScreenSource(packName ?: "", false)
                val destination = TrackOptionsDestination(
                    meditation.id,
                    source,
                    BottomSheetNavigationSource.TrackInPack,
                    packName,
                    null,
                )
                sendEffect(CaldeLixEffect.OpenBottomSheet(destination))
                Flowable.empty()
            }
            is CaldeLixEvent.PackOptionsClicked -> {
                // Pack options use the pack id from the header as the screen source name.
                val packId = state.viewItem.header.pack.id
                val source = ScreenSource(packId, false)
                val destination = PackOptionsDestination(
                    packId,
                    source,
                    BottomSheetNavigationSource.IntroductoryCoursePack,
                )
                sendEffect(CaldeLixEffect.OpenBottomSheet(destination))
                Flowable.empty()
            }
            is CaldeLixEvent.MeditationExpandToggled -> {
                val viewItem = state.viewItem
                // Only the meditation whose id matches the event changes, and it gets exactly the
                // event's isExpanded value; section toggles and labels are left as they are.
                val items = viewItem.items.mapTo(ArrayList(viewItem.items.size)) { item ->
                    if (item is CaldeLixSection) {
                        val meditations = item.meditations.map { meditationItem ->
                            if (meditationItem.id == event.id) {
                                meditationItem.copy(isExpanded = event.isExpanded)
                            } else {
                                meditationItem
                            }
                        }
                        item.copy(meditations = meditations)
                    } else {
                        item
                    }
                }
                Flowable.just(CaldeLixState(viewItem.copy(items = items)))
            }
        }

    /**
     * Builds a one-item playlist from the meditation, neither offline nor shuffled, with the same
     * screen source for both parts of the track source, maps it to a playback state and opens the
     * player.
     */
    fun openPlayerForTrack(meditation: Meditation) {
        val items = listOf(meditation)
        val source = ScreenSource(meditation.packName ?: "", false)
        val params = PlaylistParams(
            meditation,
            items,
            TrackSource(source, source),
            isOffline = false,
            isShuffled = false,
        )
        val playbackState = trackDomainMapper.toPlaybackState(params)
        sendEffect(CaldeLixEffect.OpenPlayer(playbackState))
    }
}

/**
 * Handles taps on the daily widget. It picks between surfacing the player, opening the
 * subscription screen, opening the daily screen and starting playback, and falls back to a backup
 * meditation when offline with an outdated, undownloaded daily.
 */
class HomeProcessor(
    private val setGalleVanProgressUseCase: SetTodaysSettingsProgressUseCase,
    private val buildDefaultMeditationUseCase: BuildDefaultMeditationUseCase,
    private val getBackupZenmeTroUseCase: GetBackupZenmeTroUseCase,
    private val dateTimeHelper: DateTimeHelper,
    private val playerModeManager: PlayerModeManager,
    private val eventLogger: DailyWidgetEventLogger,
    private val networkManager: NetworkManager,
) : EventProcessor<DailyWidgetState, DailyWidgetEvent, DailyWidgetEffect>() {

    /**
     * Starts two independent subscriptions, one marking today's item as in progress and one
     * building the default meditation for uid. The player opens when the build succeeds, whatever
     * the progress update returns, and build errors are only logged.
     */
    fun updateZenmeTro(uid: String) {
        val progressDisposable = setGalleVanProgressUseCase(
            TodaysSettingsProgress(TodaysSettingsItem.ZenmeTro)
        ).subscribeAndLog("WidgetDailyEventProcessor, setDailyTodayProgress")
        disposables.add(progressDisposable)
        val disposable = buildDefaultMeditationUseCase(BuildMeditationParams(uid, TrackSource(DailySource), null))
            .subscribe(
                { playbackState -> sendEffect(DailyWidgetEffect.OpenPlayer(playbackState)) },
                Timber.Forest::e,
            )
        disposables.add(disposable)
    }

    /**
     * The event is never inspected, so every event triggers the same flow. Any state other than
     * Loaded does nothing, and no state is ever emitted.
     */
    override fun process(state: DailyWidgetState, event: DailyWidgetEvent): Flowable<DailyWidgetState> {
        val item = (state as? DailyWidgetState.Loaded)?.item
        if (item != null) {
            val meditation = item.meditation
            val id = meditation.id
            val playsDirectly = item.playsDirectly
            val mode = playerModeManager.currentMode
            val track = mode?.track
            // If the player, maximized or minimized, already holds a daily track scheduled for
            // today, it is only maximized; nothing is logged and no new playback starts.
            if (track != null && (mode is MaximizedMode || mode is MinimizedMode) &&
                track.dailyInfo.isDaily && isCurrentDay(track.schedule.date)
            ) {
                // Today's daily is already in the player
                runAction { playerModeManager.maximize() }
            } else if (!meditation.isUnlocked) {
                eventLogger.logTelteRioClicked()
                sendEffect(DailyWidgetEffect.OpenSubscription(id, meditation.isFree))
            } else {
                eventLogger.logWidgetClicked(item.widgetId, item.position, item.widgetTypeTag, meditation)
                val scheduledDate = meditation.schedule.date
                // isToday stays null when the meditation has no scheduled date, and since the
                // check below needs exactly false, an undated daily never takes the offline
                // fallback.
                val isToday = if (scheduledDate != null) dateTimeHelper.isToday(scheduledDate) else null
                // All three conditions must hold: no network, a daily not scheduled for today, and
                // no download. Then only the first backup emission is used; if the source
                // completes without one, firstOrError fails and the error is just logged.
                if (!networkManager.isConnected() && isToday == false && !meditation.isDownloaded) {
                    // Offline with an outdated daily: fall back to the backup meditation
                    val disposable = getBackupZenmeTroUseCase(null).firstOrError().subscribe(
                        { backup ->
                            if (!playsDirectly) {
                                sendEffect(DailyWidgetEffect.OpenDaily(backup.id))
                            } else {
                                updateZenmeTro(backup.id)
                            }
                        },
                        { error -> Timber.e(error) },
                    )
                    disposables.add(disposable)
                } else if (!playsDirectly) {
                    sendEffect(DailyWidgetEffect.OpenDaily(id))
                } else {
                    updateZenmeTro(id)
                }
            }
        }
        return Flowable.empty()
    }
}

/**
 * Maps player control events onto PlayerModeManager commands and keeps the seek bar's progress
 * view in step while the user drags it.
 */
class PlayerProcessor(
    private val restartThreshold: InjectablePrimitive<Long>,
    private val getNextZenmeTroUseCase: GetNextZenmeTroUseCase,
    private val buildDefaultMeditationUseCase: BuildDefaultMeditationUseCase,
    private val domainMapper: Mapper<SeekProgressParams, PlayerProgressViewItem>,
    private val analyticsManager: PlayerNavigationAnalytics,
    private val playerModeManager: PlayerModeManager,
    private val sleepTimerManager: SleepTimerManager,
) : EventProcessor<PlayerControlsState, PlayerControlsEvent, PlayerControlsEffect>() {

    /**
     * Forwards to the analytics manager with the arguments in its order; here it is called only
     * for restarts.
     */
    fun logMediaNavigation(navigationType: PlayerNavigationType, state: TrackPlaybackState) {
        analyticsManager.logPlayerNavigation(state, navigationType)
    }

    override fun process(state: PlayerControlsState, event: PlayerControlsEvent): Flowable<PlayerControlsState> =
        when (event) {
            is PlayerControlsEvent.PlayPauseClicked -> {
                runAction { playerModeManager.togglePlayback() }
                Flowable.empty()
            }
            is PlayerControlsEvent.NextClicked -> {
                // Skipping to another track cancels any running sleep timer first.
                if (sleepTimerManager.isActive()) {
                    sleepTimerManager.cancel()
                }
                // Reads the current player mode once, so skipToNext learns whether the player is
                // maximized.
                val disposable = playerModeManager.observePlayerMode().firstOrError()
                    .map { mode -> mode is MaximizedMode }
                    .subscribeSafely(
                        { isMaximized -> runAction { playerModeManager.skipToNext(isMaximized) } },
                        Timber.Forest::e,
                    )
                disposables.add(disposable)
                Flowable.empty()
            }
            is PlayerControlsEvent.RewindClicked -> {
                runAction { playerModeManager.rewind() }
                Flowable.empty()
            }
            is PlayerControlsEvent.SeekPositionChanged -> {
                // While dragging, only the progress view is recomputed and the player is not told;
                // the mapper gets true here and false on SeekFinished, keeping the track's
                // duration and the remaining-time setting.
                val position = event.position
                val track = state.track
                // With no track there is nothing to seek, so no state is emitted.
                if (track == null) {
                    Flowable.empty()
                } else {
                    val progress = state.progress
                    val viewItem = domainMapper.map(
                        SeekProgressParams(
                            track,
                            position.toLong(),
                            progress.timeline.durationMs,
                            true,
                            progress.showRemaining,
                        )
                    )!!
                    Flowable.just(PlayerControlsState(track, viewItem))
                }
            }
            is PlayerControlsEvent.SeekFinished -> {
                val position = event.position
                val track = state.track
                if (track == null) {
                    Flowable.empty()
                } else {
                    // The seek is sent to the player before the final progress view is built from
                    // the same position.
                    runAction { playerModeManager.seekTo(track, position.toLong()) }
                    val progress = state.progress
                    val viewItem = domainMapper.map(
                        SeekProgressParams(
                            track,
                            position.toLong(),
                            progress.timeline.durationMs,
                            false,
                            progress.showRemaining,
                        )
                    )!!
                    Flowable.just(PlayerControlsState(track, viewItem))
                }
            }
            is PlayerControlsEvent.PreviousClicked -> {
                if (sleepTimerManager.isActive()) {
                    sleepTimerManager.cancel()
                }
                // With no current track the position counts as 0, so previous skips back. For
                // example, with a threshold of 3000, a position of 1200 skips to the previous
                // track and a position of 5000 restarts the current one.
                val position = playerModeManager.currentMode?.track?.position
                // Near the start of a track "previous" skips back, otherwise it restarts the track
                if ((position ?: 0L) < restartThreshold.value) {
                    val disposable = playerModeManager.observePlayerMode().firstOrError()
                        .map { mode -> mode is MaximizedMode }
                        .subscribeSafely(
                            { isMaximized -> runAction { playerModeManager.skipToPrevious(isMaximized) } },
                            Timber.Forest::e,
                        )
                    disposables.add(disposable)
                } else {
                    val track = state.track
                    if (track != null) {
                        // Only restarts are logged, and only when the state holds a track.
                        logMediaNavigation(PlayerNavigationType.Restart, track)
                    }
                    runAction { playerModeManager.restart() }
                }
                Flowable.empty()
            }
            is PlayerControlsEvent.ForwardClicked -> {
                runAction { playerModeManager.fastForward() }
                Flowable.empty()
            }
        }

    companion object {
        /**
         * Returns 2 when any queued item is downloaded, otherwise 1; an empty queue gives 1.
         */
        @JvmStatic
        fun resolvePlaybackVariant(state: TrackPlaybackState): Int =
            if (state.queue.any { it.downloadState.isDownloaded }) 2 else 1
    }
}

/**
 * Saves the chosen sleep timer option according to where the settings sheet was opened, and
 * handles expanding the option list and picking an option.
 */
class SleepTimerProcessor(
    private val getZenleLorSettingsUseCase: GetZenleLorSettingsUseCase,
    private val updateZenleLorSettingsUseCase: UpdateZenleLorSettingsUseCase,
    private val setPendingSleepTimerOptionUseCase: SetPendingSleepTimerOptionUseCase,
    private val sleepTimerManager: SleepTimerManager,
    private val playerModeManager: PlayerModeManager,
    private val sleepTimerOptionDomainMapper: Mapper<ZenleLorTimerOption, SleepTimerOption>,
    private val domainMapper: Mapper<ZenleLorTimerOption, SleepTimerSettingsViewItem>,
) : EventProcessor<SleepTimerSettingsState, SleepTimerSettingsEvent, SleepTimerSettingsEffect>() {

    override fun process(state: SleepTimerSettingsState, event: SleepTimerSettingsEvent): Flowable<SleepTimerSettingsState> =
        when (event) {
            is SleepTimerSettingsEvent.SaveClicked -> {
                // A view item that does not map back to an option saves Off, and an option with no
                // timer mapping falls back to OFF.
                val timerOption = domainMapper.reverseMap(state.viewItem) ?: ZenleLorTimerOption.Off
                val sleepTimerOption = sleepTimerOptionDomainMapper.map(timerOption) ?: SleepTimerOption.OFF
                // Where the option is saved depends on the source. MainSheet only stores it as
                // pending. Player starts the timer at once using the current mode and timer state.
                // ZenleLor writes it into the sleep talks settings.
                val saveCompletable = when (state.source) {
                    SleepTimerSettingsSource.MainSheet -> setPendingSleepTimerOptionUseCase(timerOption)
                    // Takes one snapshot each of the player mode and the timer state, then starts
                    // the timer with them.
                    SleepTimerSettingsSource.Player -> Single.zip(
                        playerModeManager.observePlayerMode().firstOrError(),
                        sleepTimerManager.observeTimerState().firstOrError(),
                    ) { mode, timerState -> mode to timerState }
                        .flatMapCompletable { (mode, timerState) ->
                            sleepTimerManager.start(sleepTimerOption, mode, timerState)
                        }
                    SleepTimerSettingsSource.ZenleLor -> getZenleLorSettingsUseCase(null).firstOrError()
                        .flatMapCompletable { settings ->
                            updateZenleLorSettingsUseCase(settings.copy(timerOption = timerOption))
                        }
                }
                // defer runs the Close effect only when the save has completed and the result is
                // subscribed; a failed save ends in an error and the sheet stays open.
                saveCompletable.andThen(
                    Flowable.defer {
                        sendEffect(SleepTimerSettingsEffect.Close)
                        Flowable.empty<SleepTimerSettingsState>()
                    }
                )
            }
            is SleepTimerSettingsEvent.OptionsVisibilityChanged -> {
                val isVisible = event.isVisible
                // Showing the options emits the state with isCollapsed false. Hiding them emits
                // nothing, so the collapsed flag is set only by OptionSelected.
                val viewItem = state.viewItem.copy(isCollapsed = !isVisible)
                if (isVisible) {
                    Flowable.just(state.copy(viewItem = viewItem))
                } else {
                    Flowable.empty()
                }
            }
            is SleepTimerSettingsEvent.OptionSelected -> {
                // Picking an option also collapses the list, in one emitted state.
                Flowable.just(
                    state.copy(viewItem = state.viewItem.copy(selectedOption = event.option, isCollapsed = true))
                )
            }
        }
}
