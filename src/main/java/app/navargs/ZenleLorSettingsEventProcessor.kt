/*
 * Turns screen events into a Flowable of follow-up work, one-off effects sent through sendEffect,
 * state reductions, and background subscriptions kept in the inherited disposables container. The
 * constructor that ran fixes mode, and every dependency field is cast back to the type that mode's
 * constructor stored, so a helper only works on an instance of its own mode. In mode 0, dismissing
 * and pressing play both persist settings through saveSettings or saveOnClose, and play also keeps
 * its playback subscription in a mutable field that the next play click checks. In mode 1, sorting
 * and filtering go to option managers, and a track click passes an access check and up to three
 * preference lookups before reaching startTrack and loadPlaybackState.
 */
package app.navargs

import actions.CompletionAction
import adapters.RxFunctionAdapter
import audio.AudioVolumeConverter
import authors.GetAuthorsNamesUseCase
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import backgroundaudio.LocalBackgroundSoundsPreferenceDomainModelMapper
import backgroundsounds.UpdateBackgroundSoundsSettingsUseCase
import consumers.ConsumerAdapter
import content.ContentType
import elvelix.IsElveLixDismissedUseCase
import downloads.RemoveDownloadedCoursesByIdUseCase
import caldelix.IsUserEnrolledInIc3Variant
import app.events.ErrorCallback
import eventlogging.EventLogger
import app.filter2.FilterOption
import filtering.FilterSelection
import filtering.FilteringOptionManager
import filtering.FilteringOptionManagerImpl
import foregroundplayer.ForegroundMediaPlayerManager
import functions.ProcessorFunction
import handlers.ErrorHandler
import lambdas.CapturingFunction
import libraryactions.PlayAllAction
import libraryoptions.FilterType
import libraryoptions.SortType
import app.mapper.Mapper
import meditation.BuildDefaultMeditationUseCase
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import meditation.ZipCombiner
import meditationlibrary.BackClicked
import meditationlibrary.CloseLibrary
import meditationlibrary.FiltersCleared
import meditationlibrary.FiltersSelected
import meditationlibrary.LibraryCallback
import meditationlibrary.LibraryCloseClicked
import meditationlibrary.LibraryOptionsClicked
import meditationlibrary.LibraryTrackCallback
import meditationlibrary.MeditationLibraryEvent
import meditationlibrary.MeditationLibraryState
import meditationlibrary.NavigateBack
import meditationlibrary.PlayAllClicked
import meditationlibrary.PlayerModeRequested
import meditationlibrary.ShowLockedTrack
import meditationlibrary.ShowTrackOptions
import app.contentlist.action.SortingSelected
import meditationlibrary.TrackClicked
import meditationlibrary.TrackOptionsClicked
import talvovio.TalvoVioPlaybackParams
import talvovio.ShouldFireTalvoVioBeforePlaybackUseCase
import app.network.NetworkManager
import network.NetworkManagerImpl
import org.quasania.presentation.analytics.MeditationLibrarySource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playbackactions.AuthorsLoadedFunction
import playbackactions.PlaybackStartAction
import playbacksource.AnalyticsPlaybackSource
import playbackstate.PlaybackStateCallable
import app.course.details.PlayerModeManager
import playermode.PlayerModeManagerImpl
import app.flow3.EventProcessor
import processor.ProcessorEvent
import processor.ProcessorState
import app.device.RxSubscriptions
import sessionsound.SessionBackgroundSoundSettings
import sessionsound.UpdateCurrentSessionBackgroundSoundSettingsUseCase
import settingstype.MeditationSettingsTypeDomainMapper
import belnevio.SetBelneVioBottomSheetDismissEventDataUseCase
import belnevio.UpdateZenleLorSettingsUseCase
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleep.model.ZenleLorSettingsModel
import sleeptalksplayback.BuildZenleLorTrackPlaybackStateUseCase
import sleeptimer.SleepTimerManager
import sorting.SortingOptionManager
import sortingview.SortingOption
import suppliers.StateSupplier
import timber.log.Timber
import app.mapping6.PlaybackStateMapper
import app.mapping6.PlaylistParams2
import trackerrors.TrackErrorCallback
import tracks.TrackViewItem
import usecase.OptionalValue
import app.util.optional.UseCase

/**
 * Event processor shared by two screens: mode 0 handles the sleep talks settings sheet,
 * mode 1 handles the meditation list with its sorting and filtering options.
 * Most fields hold a different dependency depending on the mode.
 */
class ZenleLorSettingsEventProcessor : EventProcessor {

    /**
     * Set to 0 by the settings constructor and to 1 by the library constructor; processEvent
     * treats any value other than 0 as the library mode.
     */
    val mode: Int
    /**
     * Holds the settings update use case in mode 0 and the downloaded-course removal use case in
     * mode 1; readers cast it to the type their mode stored.
     */
    val settingsOrDownloadsUseCase: UseCase
    /**
     * Mode 0 reads this as UpdateBackgroundSoundsSettingsUseCase in saveSettings, and mode 1 reads
     * it as IsAutoPlayEnabledUseCase on track clicks.
     */
    val backgroundSoundsOrAutoPlayUseCase: Any
    /**
     * Mode 0 reads this as the session background sound use case in saveSettings, and mode 1 reads
     * it as IsElveLixDismissedUseCase, the second or third zipped source of a track click.
     */
    val sessionSoundOrElveLixUseCase: Any
    /**
     * Build use case for the sleep talks playback state in mode 0 and for the default meditation
     * in mode 1.
     */
    val buildPlaybackStateUseCase: UseCase
    val dismissOrIntroMeditationUseCase: Any
    /**
     * GetAuthorsNamesUseCase feeds saveOnClose in mode 0, and IsUserEnrolledInIc3Variant is the
     * first zipped source for incomplete meditations in mode 1.
     */
    val authorsOrEnrollmentUseCase: Any
    /**
     * In mode 1 this is the use case that loadPlaybackState asks whether to fire before playback;
     * in mode 0 it is the foreground media player manager.
     */
    val playerOrTalvoVioSource: Any
    val timerOrSettingsTypeMapper: Any
    /**
     * ZenleLorSettingsViewItemMapper in mode 0, used by AutoplayToggled to rebuild the summary,
     * and PlaybackStateMapper in mode 1, used by startTrack.
     */
    val domainMapper: Mapper
    /**
     * Maps background sound preferences and volumes in mode 0 and sort types to SortingOption in
     * mode 1.
     */
    val preferencesOrSortingMapper: Mapper
    /**
     * Only the mode 1 use is shown: mapping each FilterType to a FilterOption.
     */
    val volumeConverterOrFilteringMapper: Any
    /**
     * Cast to SortingOptionManager when a sort is selected in mode 1.
     */
    val eventLoggerOrSortingManager: Any

    // Running playback subscription in mode 0, filtering option manager in mode 1
    var playbackDisposableOrFilteringManager: Any? = null
    /**
     * Stored by both constructors; mode 0 reads its connection state on RetryConnection.
     */
    val networkManager: NetworkManager
    /**
     * Stored by both constructors; mode 1 reads its playback modes on PlayerModeRequested.
     */
    val playerModeManager: PlayerModeManager

    /**
     * Settings-sheet constructor. The playback field starts as null, so the first PlayClicked
     * cannot find a running subscription.
     */
    constructor(
        updateZenleLorSettingsUseCase: UpdateZenleLorSettingsUseCase,
        updateBackgroundSoundsSettingsUseCase: UpdateBackgroundSoundsSettingsUseCase,
        updateCurrentSessionBackgroundSoundSettingsUseCase: UpdateCurrentSessionBackgroundSoundSettingsUseCase,
        buildZenleLorTrackPlaybackStateUseCase: BuildZenleLorTrackPlaybackStateUseCase,
        setBelneVioBottomSheetDismissEventDataUseCase: SetBelneVioBottomSheetDismissEventDataUseCase,
        getAuthorsNamesUseCase: GetAuthorsNamesUseCase,
        playerModeManager: PlayerModeManager,
        foregroundMediaPlayerManager: ForegroundMediaPlayerManager,
        sleepTimerManager: SleepTimerManager,
        domainMapper: ZenleLorSettingsViewItemMapper,
        backgroundAudioPreferencesDomainMapper: LocalBackgroundSoundsPreferenceDomainModelMapper,
        audioVolumeConverter: AudioVolumeConverter,
        networkManager: NetworkManager,
        eventLogger: EventLogger
    ) : super() {
        mode = 0
        settingsOrDownloadsUseCase = updateZenleLorSettingsUseCase
        backgroundSoundsOrAutoPlayUseCase = updateBackgroundSoundsSettingsUseCase
        sessionSoundOrElveLixUseCase = updateCurrentSessionBackgroundSoundSettingsUseCase
        buildPlaybackStateUseCase = buildZenleLorTrackPlaybackStateUseCase
        dismissOrIntroMeditationUseCase = setBelneVioBottomSheetDismissEventDataUseCase
        authorsOrEnrollmentUseCase = getAuthorsNamesUseCase
        this.playerModeManager = playerModeManager
        playerOrTalvoVioSource = foregroundMediaPlayerManager
        timerOrSettingsTypeMapper = sleepTimerManager
        this.domainMapper = domainMapper
        preferencesOrSortingMapper = backgroundAudioPreferencesDomainMapper
        volumeConverterOrFilteringMapper = audioVolumeConverter
        this.networkManager = networkManager
        eventLoggerOrSortingManager = eventLogger
    }

    /**
     * Library constructor. It places the filtering option manager in the mutable field, which mode
     * 1 then reads but never replaces.
     */
    constructor(
        removeDownloadedCoursesByIdUseCase: RemoveDownloadedCoursesByIdUseCase,
        isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
        isElveLixDismissedUseCase: IsElveLixDismissedUseCase,
        buildDefaultMeditationUseCase: BuildDefaultMeditationUseCase,
        buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
        isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
        shouldFireTalvoVioBeforePlaybackUseCase: ShouldFireTalvoVioBeforePlaybackUseCase,
        talvoVioTypeDomainMapper: MeditationSettingsTypeDomainMapper,
        trackDomainMapper: PlaybackStateMapper,
        sortingDomainMapper: Mapper,
        filteringDomainMapper: Mapper,
        sortingOptionManager: SortingOptionManager,
        filteringOptionManager: FilteringOptionManager,
        networkManager: NetworkManager,
        playerModeManager: PlayerModeManager
    ) : super() {
        mode = 1
        settingsOrDownloadsUseCase = removeDownloadedCoursesByIdUseCase
        backgroundSoundsOrAutoPlayUseCase = isAutoPlayEnabledUseCase
        sessionSoundOrElveLixUseCase = isElveLixDismissedUseCase
        buildPlaybackStateUseCase = buildDefaultMeditationUseCase
        dismissOrIntroMeditationUseCase = buildExtendedCaldeLixMeditationUseCase
        authorsOrEnrollmentUseCase = isUserEnrolledInIC3VariantUseCase
        playerOrTalvoVioSource = shouldFireTalvoVioBeforePlaybackUseCase
        timerOrSettingsTypeMapper = talvoVioTypeDomainMapper
        domainMapper = trackDomainMapper
        preferencesOrSortingMapper = sortingDomainMapper
        volumeConverterOrFilteringMapper = filteringDomainMapper
        eventLoggerOrSortingManager = sortingOptionManager
        playbackDisposableOrFilteringManager = filteringOptionManager
        this.networkManager = networkManager
        this.playerModeManager = playerModeManager
    }

    // region EventProcessor Methods

    override fun processEvent(state: ProcessorState, event: ProcessorEvent): io.reactivex.rxjava3.core.Flowable<*> {
        // Background subscriptions started by events are added to this container rather than
        // returned in the Flowable.
        val disposables = this.disposables
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if a mode-0 instance receives library state
                // or events.
                val settingsState = state as ZenleLorSettingsState
                val settingsEvent = event as ZenleLorSettingsEvent
                // Branches that only send an effect or reduce state keep this default, and every
                // result is wrapped with ZenleLorCallback at the end.
                var result: io.reactivex.rxjava3.core.Flowable<*> = io.reactivex.rxjava3.core.Flowable.empty()
                when (settingsEvent) {
                    is SettingsDismissed -> {
                        // The save runs in its own subscription with the initial and current
                        // settings and SlideToClose. The state reduction and the DismissSettings
                        // effect follow at once, without waiting for the save.
                        disposables.a(
                            RxSubscriptions.subscribeAndLog(
                                saveOnClose(
                                    settingsState.initialSettings,
                                    settingsState.currentSettings,
                                    BottomSheetClosingMethod.SlideToClose
                                ),
                                "ZenleLorSettingsEventProcessor, handleDismiss"
                            )
                        )
                        reduceState(ZenleLorStateReducer(this, 3))
                        sendEffect(DismissSettings)
                        EventProcessor.markHandled()
                    }

                    is RetryConnection -> {
                        // Retry only re-reads the current connection state; the follow-up is
                        // handled by ZenleLorCallback variant 1.
                        val connectionState = (networkManager as NetworkManagerImpl).connectionState
                        result = pw.x_2(1, connectionState, false).m()
                            .u(RxFunctionAdapter(15, ZenleLorCallback(this, 1)), io.reactivex.rxjava3.core.Flowable.bufferSize(), io.reactivex.rxjava3.core.Flowable.bufferSize())
                    }

                    is SettingsCloseClicked -> {
                        sendEffect(CloseSettings)
                        EventProcessor.markHandled()
                    }

                    is SettingsInfoClicked -> {
                        sendEffect(ShowSettingsInfo)
                        EventProcessor.markHandled()
                    }

                    is AutoplayToggled -> {
                        // The summary is rebuilt from the already updated copy, so it reflects the
                        // new flag. Example: turning autoplay from false to true gives a summary
                        // built with isAutoplayEnabled = true. initialSettings is left as it was,
                        // so a later dismiss still compares against the starting values.
                        val updated = settingsState.currentSettings.copy(isAutoplayEnabled = settingsEvent.isEnabled)
                        result = io.reactivex.rxjava3.core.Flowable.just(
                            settingsState.copy(
                                currentSettings = updated.copy(
                                    summary = (domainMapper as ZenleLorSettingsViewItemMapper).buildSummary(updated)
                                )
                            )
                        )
                    }

                    is PlayClicked -> {
                        // If a stored playback subscription exists and its b() check returns
                        // false, the click only marks the event handled and starts nothing.
                        val running = playbackDisposableOrFilteringManager as io.reactivex.rxjava3.disposables.Disposable?
                        if (running != null && !running.b()) {
                            EventProcessor.markHandled()
                        } else {
                            val initial = settingsState.initialSettings
                            val current = settingsState.currentSettings
                            val isPlayerActive = current.isPlayerActive
                            val requiresRestart = current.requiresRestart
                            // Three cases: active and no restart refreshes in place; active and
                            // restart starts with PlayerRestart; an inactive player starts with
                            // PlayerStart whatever requiresRestart holds.
                            if (isPlayerActive && !requiresRestart) {
                                val saved = saveSettings(current)
                                    .andThen(io.reactivex.rxjava3.core.Completable.defer(SaveSettingsAction(this, current, initial, 0)))
                                val reported = saved.andThen(io.reactivex.rxjava3.core.Completable.defer(SaveSettingsAction(this, initial, current, 1)))
                                // After both steps complete, ProcessorFunction 25 supplies the
                                // Flowable that becomes this branch's result.
                                result = reported.andThen(io.reactivex.rxjava3.core.Flowable.defer(ProcessorFunction(25, this)))
                            } else {
                                val closingMethod = if (isPlayerActive && requiresRestart) {
                                    BottomSheetClosingMethod.PlayerRestart
                                } else {
                                    BottomSheetClosingMethod.PlayerStart
                                }
                                // An earlier playback subscription is passed to lw.c_2.a before
                                // the field is overwritten with the new one.
                                val previous = playbackDisposableOrFilteringManager as io.reactivex.rxjava3.disposables.Disposable?
                                if (previous != null) {
                                    lw.c_2.a(previous)
                                }
                                val saved = saveSettings(current)
                                    .andThen(io.reactivex.rxjava3.core.Completable.defer(PlaybackStartAction(this, initial, current, closingMethod, 1)))
                                // The playback state is built only after the settings save and the
                                // PlaybackStartAction step have completed, using the same closing
                                // method.
                                val playback = saved.andThen(io.reactivex.rxjava3.core.Single.defer(PlaybackStateCallable(this, current, closingMethod, 3)))
                                // The stored subscription is what the next PlayClicked inspects.
                                // This branch returns the empty default, so its outcome reaches
                                // the processor through ZenleLorCallback variant 2, and errors go
                                // to ErrorHandler 6.
                                playbackDisposableOrFilteringManager = RxSubscriptions.subscribeSafe(
                                    playback,
                                    RxFunctionAdapter(18, ZenleLorCallback(this, 2)),
                                    RxFunctionAdapter(19, ErrorHandler(6))
                                )
                                EventProcessor.markHandled()
                            }
                        }
                    }

                    is VisibilityChanged -> {
                        // Becoming visible reduces with variant 0 and becoming hidden with variant
                        // 1; any other VisibilityChanged subtype only marks the event handled.
                        when (settingsEvent) {
                            is BecameVisible -> reduceState(ZenleLorStateReducer(this, 0))
                            is BecameHidden -> reduceState(ZenleLorStateReducer(this, 1))
                        }
                        EventProcessor.markHandled()
                    }
                }
                // Every mode-0 result, including the empty default, goes through qw.g0_2 with
                // ZenleLorCallback variant 0 before it is returned.
                return qw.g0_2(result, RxFunctionAdapter(14, ZenleLorCallback(this, 0)))
            }

            else -> {
                val libraryState = state as MeditationLibraryState
                val libraryEvent = event as MeditationLibraryEvent
                // In mode 1 the shared mutable field holds the filtering manager set by the
                // constructor.
                val filteringManager = playbackDisposableOrFilteringManager as FilteringOptionManager?
                val result: io.reactivex.rxjava3.core.Flowable<*> = when (libraryEvent) {
                    is BackClicked -> {
                        sendEffect(NavigateBack)
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is PlayAllClicked -> {
                        // Starting with a completed Completable means an empty track list or a
                        // locked track ends in an empty Flowable with nothing played.
                        var playAll: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                        val tracks = libraryState.content.tracks
                        // Example: with three tracks where only the second is locked, nothing
                        // plays and the ShowLockedTrack effect carries the first track's id and
                        // completion flag.
                        if (tracks.isNotEmpty()) {
                            if (tracks.all { it.access.isGranted }) {
                                playAll = io.reactivex.rxjava3.core.Completable.fromAction(PlayAllAction(13, libraryState, this))
                            } else {
                                // Any locked track blocks playing all; the first track is reported
                                sendEffect(ShowLockedTrack(tracks.first().id, tracks.first().isCompleted))
                            }
                        }
                        EventProcessor.markHandled()
                        playAll.andThen(io.reactivex.rxjava3.core.Flowable.empty())
                    }

                    is PlayerModeRequested -> {
                        // Missing content gives an empty track list, and that list is captured by
                        // CapturingFunction 26.
                        val tracks = libraryState.content?.tracks ?: emptyList()
                        val playerMode = (playerModeManager as PlayerModeManagerImpl).playbackModes().t()
                        // The playback mode drives LibraryCallback variant 2. Once that
                        // Completable finishes, StateSupplier 13 emits the unchanged library
                        // state; this branch does not call markHandled.
                        val started = playerMode.flatMapCompletable(LibraryCallback(CapturingFunction(26, this, tracks), 2))
                        started.andThen(io.reactivex.rxjava3.core.Flowable.defer(StateSupplier(13, libraryState)))
                    }

                    is TrackClicked -> {
                        val elveLixDismissed: UseCase =
                            sessionSoundOrElveLixUseCase as IsElveLixDismissedUseCase
                        val autoPlayEnabled: UseCase = backgroundSoundsOrAutoPlayUseCase as IsAutoPlayEnabledUseCase
                        val track = libraryEvent.track
                        val isCompleted = track.isCompleted
                        // The checks run in order: locked, then TalvoVio enabled, then meditation,
                        // then everything else. Example: an unlocked, completed meditation with
                        // TalvoVio disabled goes straight to startTrack with no preference
                        // lookups.
                        if (!track.access.isGranted) {
                            sendEffect(ShowLockedTrack(track.id, isCompleted))
                        } else if (track.talvoVio.isEnabled) {
                            val tracks = libraryState.content?.tracks ?: emptyList()
                            val autoPlay = autoPlayEnabled.buildFlowable(null).s(false)
                            val dismissed = elveLixDismissed.buildFlowable(null).s(false)
                            // The autoplay and ElveLix-dismissed reads are combined by ZipCombiner
                            // 27. LibraryTrackCallback receives the combined value together with
                            // the track list, event and state; errors go to ErrorCallback 22.
                            val zipped = io.reactivex.rxjava3.core.Single.zip(autoPlay, dismissed, ZipCombiner(27))
                            val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(ConsumerAdapter(LibraryTrackCallback(tracks, this, libraryEvent, libraryState), 28), ConsumerAdapter(ErrorCallback(22), 29))
                            zipped.h(observer)
                            // Registering the observer ties the lookup to the processor's
                            // container, while the branch itself returns an empty Flowable.
                            disposables.a(observer)
                        } else if (track.isMeditation) {
                            // A completed meditation skips the enrollment and preference lookups
                            // and starts at once.
                            if (isCompleted) {
                                startTrack(libraryEvent, libraryState)
                            } else {
                                val tracks = libraryState.content?.tracks ?: emptyList()
                                val enrolled = (authorsOrEnrollmentUseCase as IsUserEnrolledInIc3Variant).buildSingle(null)
                                val autoPlay = autoPlayEnabled.buildFlowable(null).s(false)
                                val dismissed = elveLixDismissed.buildFlowable(null).s(false)
                                // An incomplete meditation adds the enrollment check as a third
                                // source combined by ZipCombiner 28. Failures go to
                                // TrackErrorCallback with the same event and state.
                                val zipped = io.reactivex.rxjava3.core.Single.zip(enrolled, autoPlay, dismissed, ZipCombiner(28))
                                val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(LibraryCallback(LibraryTrackCallback(this, libraryEvent, tracks, libraryState), 7), LibraryCallback(TrackErrorCallback(this, libraryEvent, libraryState, 28), 8))
                                zipped.h(observer)
                                disposables.a(observer)
                            }
                        } else {
                            startTrack(libraryEvent, libraryState)
                        }
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is FiltersCleared -> {
                        (filteringManager as FilteringOptionManagerImpl).clear()
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is FiltersSelected -> {
                        // Keys with no FilterType and filter types the mapper maps to null are
                        // both dropped. Example: two keys, one of them unknown, give a one-option
                        // selection; an all-unknown list still updates the manager with an empty
                        // FilterSelection.
                        val filterTypes = ArrayList<FilterType>()
                        for (key in libraryEvent.filterKeys) {
                            val filterType = FilterType.fromKey(key)
                            if (filterType != null) {
                                filterTypes.add(filterType)
                            }
                        }
                        val filterOptions = ArrayList<FilterOption>()
                        for (filterType in filterTypes) {
                            val option = (volumeConverterOrFilteringMapper as Mapper).map(filterType) as FilterOption?
                            if (option != null) {
                                filterOptions.add(option)
                            }
                        }
                        (filteringManager as FilteringOptionManagerImpl).update(
                            OptionalValue(FilterSelection(filterOptions))
                        )
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is SortingSelected -> {
                        // An unknown sort key falls back to RecentlyAdded. If the mapper returns
                        // null, no selection is made, but the event is still marked handled.
                        val sortType = SortType.fromKey(libraryEvent.option.key) ?: SortType.RecentlyAdded
                        val sortingOption = preferencesOrSortingMapper.map(sortType) as SortingOption?
                        if (sortingOption != null) {
                            (eventLoggerOrSortingManager as SortingOptionManager).select(sortingOption)
                        }
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is TrackOptionsClicked -> {
                        val track = libraryEvent.track
                        // A track without a title is shown with an empty string, and the author
                        // name may be null.
                        sendEffect(
                            ShowTrackOptions(
                                track.title ?: "",
                                track.id,
                                track.author?.name,
                                MeditationLibrarySource
                            )
                        )
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is LibraryOptionsClicked -> {
                        // Library-level options reuse the track options effect with an empty title
                        // and no track id or author.
                        sendEffect(ShowTrackOptions("", null, null, MeditationLibrarySource))
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is LibraryCloseClicked -> {
                        sendEffect(CloseLibrary)
                        EventProcessor.markHandled()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
                // Unlike mode 0, library results are returned without the ZenleLorCallback
                // wrapping.
                return result
            }
        }
    }

    // endregion

    fun saveOnClose(
        initial: ZenleLorSettingsViewItem,
        current: ZenleLorSettingsViewItem,
        closingMethod: BottomSheetClosingMethod
    ): io.reactivex.rxjava3.core.Completable {
        // Nothing runs until the caller subscribes. The author names for the current settings'
        // authorId are loaded first, then AuthorsLoadedFunction variant 9 turns them, both
        // settings snapshots and the closing method into the Completable that is returned.
        val authorNames = (authorsOrEnrollmentUseCase as GetAuthorsNamesUseCase).buildSingle(current.authorId)
        return authorNames.flatMapCompletable(RxFunctionAdapter(16, AuthorsLoadedFunction(this, initial, current, closingMethod, 9)))
    }

    /**
     * Sends the track's id, content type, TalvoVio flag, meditation, CaldeLix and sequential flags
     * to the mode-1 use case. Its answer goes with the prepared playback state to
     * CapturingFunction 27, which yields the returned Completable.
     */
    fun loadPlaybackState(state: TrackPlaybackState, track: TrackViewItem): io.reactivex.rxjava3.core.Completable {
        val settingsUseCase: UseCase = playerOrTalvoVioSource as ShouldFireTalvoVioBeforePlaybackUseCase
        // The track's own type value is converted to a ContentType for the use case parameters.
        val contentType = ContentType.fromValue(track.type.value)
        val shouldFire = settingsUseCase.buildSingle(
            TalvoVioPlaybackParams(
                track.id,
                contentType,
                track.talvoVio.isEnabled,
                track.isMeditation,
                track.isCaldeLix,
                track.isSequential
            )
        )
        return shouldFire.flatMapCompletable(LibraryCallback(CapturingFunction(27, this, state), 5))
    }

    // Starts the clicked track; failures are only logged
    fun startTrack(event: TrackClicked, state: MeditationLibraryState) {
        val mapper = domainMapper as PlaybackStateMapper
        val track = event.track
        val tracks = state.content?.tracks ?: emptyList()
        // The full track list of the current content travels with the clicked track, tagged with
        // the library analytics source and not as a preview.
        val params = PlaylistParams2(
            track,
            tracks,
            AnalyticsPlaybackSource(MeditationLibrarySource),
            isPreview = false
        )
        val playback = loadPlaybackState(mapper.toPlaybackState(params), event.track)
        // Errors go to Timber through LibraryCallback 9 and completion to CompletionAction 29; the
        // observer is added to disposables so the subscription is tracked with the processor's
        // others.
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(LibraryCallback(Timber.Forest::e, 9), CompletionAction(29))
        playback.b(observer)
        disposables.a(observer)
    }

    /**
     * Persists one settings snapshot as a Completable. Timer, selected talk, autoplay and author
     * go into ZenleLorSettingsModel, and the background sound is stored twice: as general
     * preferences and as the current session's sound id with its volume.
     */
    fun saveSettings(settings: ZenleLorSettingsViewItem): io.reactivex.rxjava3.core.Completable {
        val backgroundSound = settings.backgroundSound
        val soundsUseCase: UseCase = backgroundSoundsOrAutoPlayUseCase as UpdateBackgroundSoundsSettingsUseCase
        val preferencesMapper = preferencesOrSortingMapper as LocalBackgroundSoundsPreferenceDomainModelMapper
        // The stored preferences come from the background sound through the mode-0 preferences
        // mapper.
        val savedSounds = soundsUseCase.buildCompletable(preferencesMapper.toPreferences(backgroundSound))
        val model = ZenleLorSettingsModel(
            settings.timerDuration,
            settings.selectedTalkId,
            settings.isAutoplayEnabled,
            settings.authorId
        )
        // The background sound update comes first, and fw.a.k receives the list holding the
        // settings-model update and the session sound update.
        return savedSounds.d(
            fw.a.k(
                listOf(
                    (settingsOrDownloadsUseCase as UpdateZenleLorSettingsUseCase).buildCompletable(model),
                    (sessionSoundOrElveLixUseCase as UpdateCurrentSessionBackgroundSoundSettingsUseCase)
                        .buildCompletable(
                            SessionBackgroundSoundSettings(
                                backgroundSound.soundId,
                                preferencesMapper.toVolume(backgroundSound.volumePreference())
                            )
                        )
                )
            )
        )
    }
}
