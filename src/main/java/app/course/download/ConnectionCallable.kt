/*
 * Runs one of many small callbacks behind a single Function1, picked by the integer kind given at
 * construction. The callbacks cover saving download settings, launcher navigation, library
 * filtering and sorting, building playback states for timer, extended and container sessions,
 * tracking reads for a recompose loop, shutting that loop down, applying a play mode, building
 * player menu data, and DAO inserts and deletes. Each instance binds two values, receiver and
 * captured, and invoke receives the third as p1. Many branches return a Completable, Single or
 * Optional, which callers chain into their own streams. The only state touched is inside the
 * objects passed in.
 */
package app.course.download

import actions.ApplyPlayModeAction
import androidx.glance.appwidget.protobuf.a1_2
import backgroundaudio.BackgroundAudioPreferences
import collection.ObjectArrayMap
import collection.ObjectSet
import config.PlaybackConfig
import contenttypes.ContentType
import app.cache.query.CollectionDaoImpl
import dao.CourseDaoImpl
import dao.DaoStatement
import dao.DeletePlaylistAction
import dao.ExperimentDaoImpl
import dao.ExperimentInsertAction
import dao.HistoryDaoImpl
import dao.InsertVariantAction
import dao.PlaylistDaoImpl
import dao.PlaylistItemDaoImpl
import app.cache.query.QuoteDaoImpl
import dao.SavedPlaylistDaoImpl
import dao.TeacherDaoImpl
import downloaddata.DownloadFunctionAdapter
import downloaddata.DownloadSettingsRepositoryImpl
import downloaddata.SaveDownloadSettingsFunction
import downloadsettings.DownloadSettings
import duration.SessionDuration
import entities.ExperimentEntityFactory
import entities.ExperimentVariantEntity
import entities.ExperimentWithVariants
import app.entity.PlaylistEntity
import entities.PlaylistItemEntity
import experiments.ExperimentVariant
import filters.FilterSettings
import functions.ExtendedPlaybackFunction
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import launcher.LauncherViewModel
import launcher.OpenContent
import launcher.OpenPlayer
import library.ContentFilter
import app.content.target.SortOrder
import librarylist.LibraryListViewModel
import librarylist.PlayModeController
import librarylist.SingleFunctionAdapter
import menusettings.PlayerMenuSettings
import app.util.optional.Empty
import app.util.optional.Optional
import optional.Present
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playable.ContentTarget
import playable.PlayableTarget
import playable.PlayerTarget
import playback.ContainerPlaybackParams
import playback.ContainerPlaybackUseCase
import app.dispatch5.ContainerSessions
import app.dispatch5.ContainerSessionsMapper
import app.dispatch5.ExtendedPlaybackParams
import playback.ExtendedPlaybackStateUseCase
import playback.ExtendedPracticeBuilder
import app.dispatch5.ExtendedPracticeParams
import playback.ExtendedSessionBuilder
import playback.ExtendedSessionParams
import playback.TimerSessionBuilder
import playback.TimerSessionParams
import playback.TimerSessionRequest
import playbackstate.PlaybackStateParams
import playbackstate.PlaylistPlaybackParams
import playbackstate.SessionMapperInput
import playerdomain.PlayerStatus
import playermenu.PlayerMenuAnalytics
import playermenu.PlayerMenuInput
import playermenu.PlayerMenuState
import playermenu.PlayerMenuViewModel
import playersettings.PlaybackTrigger
import playersettings.SleepTimer
import playerstate.PlayerScreenState
import playmode.PlayMode
import playmode.PlayModeEnabled
import playmode.PlayModeState
import runtime.LoopState
import runtime.ReadObserver
import runtime.ReaderTracker
import runtime.RecomposeLoop
import runtime.ValueRead
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import rxcompletable.CompletableComplete
import rxcompletable.CompletableFromAction
import rxcompletable.CompletableOperator
import rxinternal.DisposableHelper
import rxsingle.SingleOperator
import scopes.ScopeHandle
import app.practice.settings.Session
import sessionutils.toIntroSession
import sorting.SortingOption
import sqlite.DatabaseConnection
import timer.TimerSettings

/**
 * Dispatches on kind: receiver and captured are fixed when the instance is built, and each kind
 * gives them a different meaning and type. Two instances with the same kind but different captured
 * values behave alike except for the data they act on.
 */
class ConnectionCallable(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts receiver, captured and p1 to the types its kind expects, so a mismatched
     * value fails with ClassCastException at the cast. The value of the branch's last expression
     * is returned, and branches that only cause side effects return Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 compares newly emitted download settings with the settings held in the shared
            // ObjectRef and returns a Completable for the caller to subscribe to.
            0 -> {
                val settingsRef = receiver as Ref.ObjectRef<DownloadSettings>
                val viewModel = captured as DownloadSettingsViewModel
                val currentDownloadSettings = p1 as DownloadSettings
                val isEnabled = currentDownloadSettings.isEnabled
                val previous = settingsRef.element
                val previousEnabled = previous.isEnabled
                val completable: Completable
                // Only a change in the enabled flag leads to a save; a change in count alone
                // completes at once without touching the repository.
                if (isEnabled != previousEnabled) {
                    val previousCount = previous.count
                    val repository = viewModel.downloadSettingsRepository as DownloadSettingsRepositoryImpl
                    // Loads the stored settings from the database first, and the save function
                    // then runs on that result, given the previous enabled flag and previous count
                    // read from settingsRef.
                    val stored = repository.database.downloadSettingsDao().load()
                    val saveFunction = SaveDownloadSettingsFunction(repository, previousEnabled, previousCount)
                    val adapter = DownloadFunctionAdapter(saveFunction, 16)
                    // Builds the Completable through CompletableOperator and the adapter, so no
                    // work happens until the caller subscribes.
                    completable = CompletableOperator(6, stored, adapter)
                } else {
                    // Unchanged enabled flag: returns the shared already-completed Completable, so
                    // subscribers finish immediately.
                    completable = CompletableComplete.INSTANCE
                }
                completable
            }

            // Kind 1 handles the result of looking up what the launcher should open and turns it
            // into a navigation event on the view model.
            1 -> {
                val viewModel = receiver as LauncherViewModel
                val screenState = captured as PlayerScreenState
                val result = p1 as Optional<*>?
                if (result != null) {
                    val pair = result.orNull() as Pair<*, *>?
                    if (pair != null) {
                        val playbackState = pair.first as TrackPlaybackState
                        val target = pair.second as PlayableTarget
                        // A ContentTarget opens content by id, with its type mapped through the
                        // view model's mapper. The PlayerTarget object opens the player with the
                        // playback state. Any other target throws NoWhenBranchMatchedException.
                        when (target) {
                            is ContentTarget -> {
                                val id = target.id
                                val mapper = viewModel.contentTypeMapper
                                val contentKind = mapper.map(target.type)
                                val navigationSource = playbackState.analytics.navigationSource
                                val sessionId = screenState.sessionId
                                // The session id comes from the captured screen state, not from
                                // the lookup result.
                                viewModel.sendEvent(OpenContent(id, contentKind, navigationSource, sessionId))
                            }
                            PlayerTarget -> viewModel.sendEvent(OpenPlayer(playbackState))
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Runs on every path, including null and empty results, so the stored subscription
                // is ended after one emission.
                val disposable = viewModel.disposable
                if (disposable != null) {
                    DisposableHelper.dispose(disposable)
                }
                Unit
            }

            // Kind 2 filters the emitted library models by the content filters selected in the
            // captured filter settings.
            2 -> {
                val filterSettings = receiver as Optional<*>
                val viewModel = captured as LibraryListViewModel
                val models = p1 as List<*>
                val settings = filterSettings.orNull() as FilterSettings?
                val options = settings?.options
                val filters: List<ContentFilter>
                // Settings that are absent, or settings with null options, give an empty filter
                // list, which the applier receives as is.
                if (options != null) {
                    val selected = ArrayList<ContentFilter>()
                    filters = selected
                    for (option in options) {
                        // Keys that fromKey does not recognise are dropped. For example, three
                        // options with one unknown key produce two filters.
                        val filter = ContentFilter.fromKey(option.key)
                        if (filter != null) {
                            selected.add(filter)
                        }
                    }
                } else {
                    filters = emptyList()
                }
                viewModel.filterApplier.filter(filters, models)
            }

            // Kind 3 sorts the emitted packs by the captured sorting option.
            3 -> {
                val sortingOption = receiver as SortingOption
                val viewModel = captured as LibraryListViewModel
                val packs = p1 as List<*>
                val order = SortOrder.fromKey(sortingOption.key)
                // An unrecognised key falls back to Recents, so sorting always gets an order.
                val sortOrder = order ?: SortOrder.Recents
                viewModel.sorter.sort(sortOrder, packs)
            }

            // Kind 4 turns timer settings and background audio preferences into a timer session
            // request and runs it through the builder's use case.
            4 -> {
                val builder = receiver as TimerSessionBuilder
                val params = captured as TimerSessionParams
                val (settings, preferences) = p1 as Pair<TimerSettings, BackgroundAudioPreferences>
                val seconds = settings.durationSeconds
                // 0 seconds maps to TenMinutes, exactly 1200 seconds (20 minutes) maps to
                // TwentyMinutes, and any other value, such as 900, maps to CustomDuration.
                val duration = if (seconds == 0) {
                    SessionDuration.TenMinutes
                } else if (seconds.toLong() == TimeUnit.MINUTES.toSeconds(20L)) {
                    SessionDuration.TwentyMinutes
                } else {
                    SessionDuration.CustomDuration
                }
                val useCase = builder.buildUseCase
                val id = params.id
                val source = params.source
                // The request carries the full settings, so the real seconds still reach the use
                // case when the duration is CustomDuration.
                useCase.execute(TimerSessionRequest(id, settings, duration, preferences, source))
            }

            // Kind 5 builds an Optional playback state from an optional session, a fallback
            // session and a force-open flag.
            5 -> {
                val builder = receiver as ExtendedSessionBuilder
                val params = captured as ExtendedSessionParams
                var result: Optional<*> = Empty
                val (sessionOptional, fallbackSession, forceOpen) = p1 as Triple<Optional<*>, Session, Boolean>
                // An empty session Optional returns Empty directly, without using the fallback.
                if (sessionOptional !is Empty) {
                    val current = sessionOptional.get()
                    val session = current as Session
                    // A locked session that is not available offline falls back to the given one
                    val selected = (if (!forceOpen && !session.isAvailableOffline && session.access.isLocked) null else current) as Session?
                    val chosen = selected ?: fallbackSession
                    val mapped = builder.sessionMapper.map(SessionMapperInput(chosen))
                    val stateBuilder = builder.stateBuilder
                    // The intro is always cleared, and the duration is fixed at TenMinutes
                    // whatever the session is.
                    val playbackSession = mapped.copy(hasIntro = false)
                    val duration = SessionDuration.TenMinutes
                    val source = params.source
                    val trigger = params.trigger
                    val stateParams = PlaybackStateParams(playbackSession, duration, source, trigger = trigger)
                    val state = stateBuilder.build(stateParams)
                    // A null from the state builder leaves the result Empty rather than failing.
                    if (state != null) {
                        result = Present(state)
                    }
                }
                result
            }

            // Kind 6 turns timer settings into extended playback params and returns a Single that
            // loads the session and then maps it, together with the optional background audio.
            6 -> {
                val builder = receiver as ExtendedPracticeBuilder
                val params = captured as ExtendedPracticeParams
                val (settings, backgroundAudio) = p1 as Pair<TimerSettings, Optional<*>>
                val id = params.id
                val seconds = settings.durationSeconds
                // A duration of 0 seconds means there is no duration. For example, 600 seconds
                // gives hasDuration true with seconds 600, and 0 gives false with seconds 0.
                val hasDuration = seconds != 0
                val isGuided = settings.isGuided
                val intervalCount = settings.intervalCount
                val bell = settings.bell
                val source = params.source
                // The arguments are positional, so their order must match the
                // ExtendedPlaybackParams constructor. Unlike kind 7, no trigger is given here.
                val playbackParams = ExtendedPlaybackParams(
                    id, hasDuration, seconds, false, null, isGuided, intervalCount, bell, source, null, null,
                )
                val loaded = builder.sessionLoader.load(playbackParams)
                val function = ExtendedPlaybackFunction(backgroundAudio, builder, playbackParams, 9)
                val adapter = SingleFunctionAdapter(function, 8)
                // The loaded Single is chained with the function through the adapter. Nothing is
                // loaded until the result is subscribed.
                SingleOperator(loaded, adapter, 0)
            }

            // Kind 7 builds an Optional playback state from an optional session, choosing a plain
            // session or an intro-wrapped one from the captured params.
            7 -> {
                val useCase = receiver as ExtendedPlaybackStateUseCase
                val params = captured as ExtendedPlaybackParams
                var result: Optional<*> = Empty
                val (sessionOptional, forceOpen) = p1 as Pair<Optional<*>, Boolean>
                // An empty input, or a session rejected by the lock check, gives Empty. No
                // fallback exists in this kind.
                if (sessionOptional !is Empty) {
                    val mapper = useCase.sessionMapper
                    val current = sessionOptional.get()
                    // Offline availability and the lock are both checked here. With forceOpen
                    // false and a locked session that is not offline, the result stays Empty.
                    val selected = (if (!forceOpen && !(sessionOptional.get() as Session).isAvailableOffline && (sessionOptional.get() as Session).access.isLocked) null else current) as Session?
                    if (selected != null) {
                        val session = mapper.map(SessionMapperInput(selected))
                        val state: TrackPlaybackState?
                        if (!params.hasDuration && !params.isIntro && !params.isGuided && params.intervalBell == null) {
                            val stateBuilder = useCase.stateBuilder
                            val playbackSession = session.copy(hasIntro = false)
                            val duration = SessionDuration.TenMinutes
                            // The plain path passes autoplay, trigger, bells and interval count
                            // from the params, with a fixed TenMinutes duration.
                            val stateParams = PlaybackStateParams(
                                playbackSession,
                                duration,
                                params.source,
                                params.autoplay,
                                params.trigger,
                                params.intervalBell,
                                params.startBell,
                                params.intervalCount,
                            )
                            state = stateBuilder.build(stateParams)
                        } else {
                            // The intro path first builds a state for the intro version of the
                            // session, then lets the factory combine it with duration, guidance,
                            // bells and the other params.
                            val factory = useCase.introBuilder.delegate
                            val stateBuilder = factory.stateBuilder
                            val introSession = toIntroSession(session)
                            val duration = SessionDuration.TenMinutes
                            val stateParams = PlaybackStateParams(introSession, duration, params.source, trigger = params.trigger)
                            // The not-null assertion throws NullPointerException if the intro
                            // state cannot be built, so this path needs a buildable intro session.
                            val introState = stateBuilder.build(stateParams)!!
                            state = factory.create(
                                introState,
                                params.durationSeconds,
                                params.isGuided,
                                params.intervalBell,
                                params.isIntro,
                                params.startBell,
                                params.intervalCount,
                                params.source,
                                params.autoplay,
                                params.trigger,
                            )
                        }
                        // Either path may yield null, which leaves the result Empty.
                        if (state != null) {
                            result = Present(state)
                        }
                    }
                }
                result
            }

            // Kind 8 picks the session to start inside a container's session list and builds a
            // playlist playback state from it.
            8 -> {
                val useCase = receiver as ContainerPlaybackUseCase
                val params = captured as ContainerPlaybackParams
                val containerSessions = p1 as ContainerSessions
                // An empty list returns Empty, and the state builder is never called.
                if (!containerSessions.sessions.isEmpty()) {
                    val sessions = containerSessions.sessions
                    // Prefer the session itself, then a session whose parent matches, then the first one
                    var selected = sessions.firstOrNull { it.id == params.sessionId }
                    // Example: for sessionId "b" and sessions a (parent b) and b, the first search
                    // returns b. If only a is present, the parent search returns a. If nothing
                    // matches, the first element is used.
                    if (selected == null) {
                        selected = sessions.firstOrNull { it.parent?.sessionId == params.sessionId }
                        if (selected == null) {
                            selected = sessions.firstOrNull()
                        }
                    }
                    val stateBuilder = useCase.playlistStateBuilder
                    val source = params.source
                    val trigger = params.trigger
                    // Restart is derived only from the trigger, and only PlayerRestart counts.
                    val isRestart = trigger == PlaybackTrigger.PlayerRestart
                    val hasMore = containerSessions.hasMore
                    // The whole list is passed along with the selected session, so the playlist
                    // can move past the selection. hasMore is taken from the input.
                    val playlistParams = PlaylistPlaybackParams(
                        selected, containerSessions.sessions, source, false, false, isRestart, hasMore, false, trigger,
                    )
                    val state = stateBuilder.build(playlistParams)
                    Present(state)
                } else {
                    Empty
                }
            }

            // Kind 9 loads a container's sessions by content type and returns a Single of
            // ContainerSessions.
            9 -> {
                val useCase = receiver as ContainerPlaybackUseCase
                val containerId = captured as String
                val contentTypeOptional = p1 as Optional<*>
                val fallback = Empty
                // A null content type, or any type other than Course and Pack, gives a Single of
                // an empty list with hasMore false, and no repository is called.
                when (contentTypeOptional.orNull() as ContentType?) {
                    ContentType.Course -> {
                        // Repository errors are replaced with Empty, so this Single emits a value
                        // instead of an error, and the mapper then receives Empty.
                        val sessions = useCase.courseRepository.getSessions(containerId).onErrorReturnItem(fallback)
                        // The mapper gets variant 0 for courses and variant 1 for packs. The two
                        // branches differ only in repository and variant.
                        val mapper = ContainerSessionsMapper(useCase, 0)
                        val adapter = SingleFunctionAdapter(mapper, 13)
                        SingleOperator(sessions, adapter, 1)
                    }
                    ContentType.Pack -> {
                        val sessions = useCase.packRepository.getSessions(containerId).onErrorReturnItem(fallback)
                        val mapper = ContainerSessionsMapper(useCase, 1)
                        val adapter = SingleFunctionAdapter(mapper, 14)
                        SingleOperator(sessions, adapter, 1)
                    }
                    else -> Single.just(ContainerSessions(emptyList(), false))
                }
            }

            // Kind 10 packs the emitted playable Optional with the captured config and background
            // audio into one Triple, in that order, for later stages to destructure.
            10 -> {
                val config = receiver as PlaybackConfig
                val backgroundAudio = captured as Optional<*>
                val playableOp = p1 as Optional<*>
                Triple(playableOp, config, backgroundAudio)
            }

            // Kind 11 records that value p1 was read within the captured scope by queueing the
            // pair in pendingReads for later processing.
            11 -> {
                val tracker = receiver as ReaderTracker
                val scope = captured as ScopeHandle
                tracker.pendingReads.add(ValueRead(p1, scope))
                Unit
            }

            // Kind 12 is called for one tracked value: if that value is in the changed set, every
            // scope recorded for it is moved to invalidated.
            12 -> {
                val changedValues = receiver as Set<*>
                val tracker = captured as ReaderTracker
                // Values outside the changed set are skipped, and their scope entries stay in
                // place.
                if (changedValues.contains(p1)) {
                    val valueToScopes = tracker.valueToScopes
                    val invalidated = tracker.invalidated
                    // Removing the entry means later changes to the same value invalidate nothing
                    // until it is read again.
                    val removed = valueToScopes.remove(p1)
                    if (removed != null) {
                        if (removed is ObjectSet<*>) {
                            val elements = removed.elements
                            val metadata = removed.metadata
                            // Metadata is scanned in 8-byte words. For 3 words, lastIndex is 1, so
                            // i runs 0 then 1. A set with a single word skips the loop.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Each metadata byte below 0x80 marks an occupied slot in this group of eight
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // While i is below lastIndex, the sign bit of the inverted
                                        // difference is 0 and count is 8. At i equal to lastIndex,
                                        // the difference is 0, its inverse is -1, the shifted
                                        // result is 1, and count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((0xffL and slot) < 128L) {
                                                // Slot j of word i maps to element (i shl 3) + j.
                                                // For example, i 2 and j 3 read elements[19].
                                                invalidated.add(elements[(i shl 3) + j] as ScopeHandle)
                                            }
                                            // Shifting right by 8 moves the next slot's byte into
                                            // the low bits for the check above.
                                            slot = slot shr 8
                                        }
                                        // Only the last word can yield a count other than 8, so
                                        // this break ends the scan after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // A value read in a single scope is stored as that scope directly, not
                            // as a set.
                            invalidated.add(removed as ScopeHandle)
                        }
                    }
                }
                Unit
            }

            // Kind 13 passes a read of p1 to the observer and, when a read set was captured, also
            // records p1 in it.
            13 -> {
                val observer = receiver as ReadObserver
                val reads = captured as ObjectSet<Any?>?
                observer.onRead(p1)
                // Without a captured set, only the observer sees the read.
                if (reads != null) {
                    reads.add(p1)
                }
                Unit
            }

            // Kind 14 completes the loop's shutdown once its job finishes, combining the captured
            // cause with the throwable passed in.
            14 -> {
                val loop = receiver as RecomposeLoop
                val cause = captured as Throwable?
                var throwable = p1 as Throwable?
                synchronized(loop.stateLock) {
                    if (cause != null) {
                        if (throwable != null) {
                            // A CancellationException is dropped instead of being attached. Any
                            // other throwable is added as suppressed to the cause, and only when a
                            // cause exists.
                            if (throwable is CancellationException) {
                                throwable = null
                            }
                            if (throwable != null) {
                                cause.addSuppressed(throwable)
                            }
                        }
                    }
                    // Set even when cause is null, so the loop's close cause is cleared in that
                    // case.
                    loop.closeCause = cause
                    val state = loop.state
                    state.updateState(null, LoopState.ShutDown)
                }
                Unit
            }

            // Kind 15 returns a Completable that switches the player to the captured play mode
            // only when needed.
            15 -> {
                val targetMode = receiver as PlayMode
                val controller = captured as PlayModeController
                var completable: Completable = CompletableComplete.INSTANCE
                val (status, modeState) = p1 as Pair<PlayerStatus, PlayModeState?>
                val state = status.trackPlaybackState
                // Without a track playback state, nothing is applied and the Completable completes
                // at once.
                if (state != null) {
                    val enabled = modeState as? PlayModeEnabled
                    // Any mode state other than PlayModeEnabled, including null, counts as OFF.
                    // For example, a target of OFF with a null mode state does nothing.
                    val currentMode = enabled?.mode ?: PlayMode.OFF
                    if (targetMode != currentMode) {
                        val action = ApplyPlayModeAction(controller, targetMode, state, 8)
                        // The action runs only when the returned Completable is subscribed.
                        completable = CompletableFromAction(2, action)
                    }
                }
                completable
            }

            // Kind 16 builds the player menu items and the analytics payload from the captured
            // menu state and whether a course carries its own background audio.
            16 -> {
                val viewModel = receiver as PlayerMenuViewModel
                val menuState = captured as PlayerMenuState
                val isCourseWithEmbeddedBackgroundAudio = p1 as Boolean
                val mapper = viewModel.menuMapper
                val preferences = menuState.backgroundAudioPreferences
                val timer = menuState.sleepTimer
                val isPlaying = menuState.isPlaying
                val isCasting = menuState.isCasting
                val speed = menuState.speed
                val playerStatus = menuState.playerStatus
                val currentState = playerStatus?.trackPlaybackState
                // The flag from p1 is used only for the menu items, not for the analytics.
                val menuItems = mapper.map(
                    PlayerMenuInput(preferences, timer, isPlaying, isCasting, speed, isCourseWithEmbeddedBackgroundAudio, currentState),
                )
                val backgroundAudioPreferences = menuState.backgroundAudioPreferences
                val sleepTimer = menuState.sleepTimer
                val isPlayingNow = menuState.isPlaying
                val trackPlaybackState = if (playerStatus != null) playerStatus.trackPlaybackState else null
                PlayerMenuSettings.DEFAULT.copy(
                    sleepTimer = sleepTimer,
                    backgroundAudioPreferences = backgroundAudioPreferences,
                )
                val current = backgroundAudioPreferences.current
                // The track counts as changed when the current background audio track id differs
                // from the initial one.
                val trackChanged = current.track.id != backgroundAudioPreferences.initial.track.id
                // Off gives (false, null), EndOfEpisode gives (true, null), and any other timer
                // gives (true, its value). For example, a timer value of 15 gives (true, 15).
                val timerPair: Pair<Boolean, Int?> = when (sleepTimer) {
                    SleepTimer.Off -> Pair(false, null)
                    SleepTimer.EndOfEpisode -> Pair(true, null)
                    else -> Pair(true, sleepTimer.value)
                }
                val isSleepTimerOn = timerPair.first
                val sleepTimerMinutes = timerPair.second
                val isEnabled = current.isEnabled
                val trackName = current.trackName()
                val volume = current.volume
                // When there is no track playback state, the text fields fall back to empty
                // strings and isOffline to false, so the analytics are still built.
                val teacherName = trackPlaybackState?.teacher?.name ?: ""
                val packTitle = trackPlaybackState?.pack?.title ?: ""
                val packId = trackPlaybackState?.pack?.id ?: ""
                val trackId = trackPlaybackState?.trackId ?: ""
                val isOffline = if (trackPlaybackState != null) trackPlaybackState.isOffline() else false
                val analytics = PlayerMenuAnalytics(
                    isEnabled,
                    trackName,
                    volume,
                    trackChanged,
                    isPlayingNow,
                    isSleepTimerOn,
                    sleepTimerMinutes,
                    teacherName,
                    packTitle,
                    packId,
                    trackId,
                    isOffline,
                )
                // Returns the menu items first and the analytics second.
                Pair(menuItems, analytics)
            }

            // Kind 17 inserts the captured items through the collection DAO's insert adapter on
            // the connection given as p1.
            17 -> {
                val dao = receiver as CollectionDaoImpl
                val items = captured as List<*>
                val connection = p1 as DatabaseConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }

            // Kind 18 inserts a List of items through the course DAO on the given connection.
            18 -> {
                val dao = receiver as CourseDaoImpl
                val items = captured as List<*>
                val connection = p1 as DatabaseConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }

            // Kind 19 does the same for the course DAO but expects an ArrayList, so a plain List
            // here fails the cast.
            19 -> {
                val dao = receiver as CourseDaoImpl
                val items = captured as ArrayList<*>
                val connection = p1 as DatabaseConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }

            // Kind 20 fills the given map, keyed by String, with experiment variant lists loaded
            // over the captured connection.
            20 -> {
                val dao = receiver as ExperimentDaoImpl
                val connection = captured as DatabaseConnection
                val tmpMap = p1 as ObjectArrayMap<String, ArrayList<ExperimentVariantEntity>>
                dao.loadVariants(connection, tmpMap)
                Unit
            }

            // Kind 21 stores one experiment variant as an entity, with its third field set to
            // true, and passes the insert action with the DAO's database to a1_2.S0.
            21 -> {
                val dao = receiver as ExperimentDaoImpl
                val variant = captured as ExperimentVariant
                val experimentKey = variant.experimentKey
                val variantKey = variant.variantKey
                val entity = ExperimentVariantEntity(experimentKey, variantKey, true)
                a1_2.S0(dao.database, false, true, InsertVariantAction(dao, entity, 1))
                Unit
            }

            // Kind 22 runs three actions on the experiment database in a fixed order.
            22 -> {
                val dao = receiver as ExperimentDaoImpl
                val experiments = captured as List<ExperimentWithVariants>
                val database = dao.database
                // This statement runs before any insert.
                a1_2.S0(database, false, true, DaoStatement(28))
                val experimentEntities = experiments.map { ExperimentEntityFactory.create(it.experiment, it.variants) }
                // Experiment entities are built from each experiment and its variants and inserted
                // before the variants themselves.
                a1_2.S0(database, false, true, ExperimentInsertAction(dao, experimentEntities, 2))
                val variants = experiments.flatMap { it.variants }
                // The variant lists of all experiments are flattened into one list for a single
                // insert.
                a1_2.S0(database, false, true, ExperimentInsertAction(dao, variants, 1))
                Unit
            }

            // Kind 23 passes the DAO, the captured id and the connection to deleteById and returns
            // whatever it returns.
            23 -> HistoryDaoImpl.deleteById(receiver as HistoryDaoImpl, captured as String, p1 as DatabaseConnection)

            // Kind 24 replaces a playlist: it deletes the stored row with the same id, then
            // inserts the captured entity.
            24 -> {
                val dao = receiver as PlaylistDaoImpl
                val playlist = captured as PlaylistEntity
                // Deleting first matters, because deleting after the insert would target the row
                // just written.
                dao.deletePlaylist(playlist.id)
                dao.insertPlaylists(listOf(playlist))
                Unit
            }

            // Kind 25 builds a delete action from the playlist item's id and passes it with the
            // DAO's database to a1_2.S0.
            25 -> {
                val dao = receiver as PlaylistDaoImpl
                val entity = captured as PlaylistItemEntity
                val id = entity.id
                a1_2.S0(dao.database, false, true, DeletePlaylistAction(0, dao, id))
                Unit
            }

            // Kind 26 inserts the captured playlist items through the item DAO on the given
            // connection.
            26 -> {
                val dao = receiver as PlaylistItemDaoImpl
                val items = captured as List<*>
                val connection = p1 as DatabaseConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }

            // Kind 27 replaces a saved playlist by deleting by id and then inserting, in the same
            // order as kind 24.
            27 -> {
                val dao = receiver as SavedPlaylistDaoImpl
                val playlist = captured as PlaylistEntity
                dao.deletePlaylist(playlist.id)
                dao.insertPlaylists(listOf(playlist))
                Unit
            }

            // Kind 28 inserts the captured quotes through the quote DAO on the given connection.
            28 -> {
                val dao = receiver as QuoteDaoImpl
                val items = captured as List<*>
                val connection = p1 as DatabaseConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }

            else -> {
                // Any kind other than 0 to 28, including negative values, reaches this branch and
                // inserts the captured items through the teacher DAO.
                val dao = receiver as TeacherDaoImpl
                val items = captured as List<*>
                val connection = p1 as DatabaseConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }
        }
    }
}
