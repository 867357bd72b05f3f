/*
 * Turns view events into effects for one of six screens, picked by which constructor built the
 * handler: a library list, a CaldeLix session flow, a sleep timer, content details, quotes
 * settings and background audio. Each constructor stores a feature number and five dependencies in
 * untyped slots. process branches on that number, casts the event, the state and the slots back to
 * the types that constructor took, and returns the branch's effect. Many branches only send an
 * action or run a side effect and yield an empty Flowable. Others chain a use case's Single or
 * Completable into a follow-up step that runs only after it completes. The feature number is fixed
 * for the handler's lifetime, so another screen's event fails the hard cast of the event and
 * throws ClassCastException.
 */
package app.library2

import actions.ActionAdapter
import adapters.PublisherAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.screenshot.DeviceInfo
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import audioplayback.PlayAudioCallback
import backgroundaudio.BackgroundAudioAction
import backgroundaudio.BackgroundAudioCancelled
import backgroundaudio2.BackgroundAudioCategorySelected
import backgroundaudio2.BackgroundAudioEvent
import backgroundaudio2.BackgroundAudioPreferencesMapper
import backgroundaudio2.BackgroundAudioPreferencesViewItem
import backgroundaudio.BackgroundAudioSaved
import backgroundaudio.BackgroundAudioState
import backgroundaudio.BackgroundAudioTrack
import backgroundaudio2.BackgroundAudioTypeSelected
import backgroundaudio2.BackgroundAudioTypeSettingsViewItem
import backgroundaudio2.BackgroundAudioViewLoaded
import backgroundaudio.VolumeCallback
import backgroundaudio2.VolumeChange
import backgroundaudio2.VolumeChanged
import app.settings6.BackgroundAudioUseCase
import bottomsheet.DefaultBottomSheetParams
import bottomsheet.PackBottomSheetParams
import bottomsheet.PlaylistBottomSheetParams
import callback.HandlerCallback
import callout.SetFeatureCalloutDismissed
import calloutcallbacks.CalloutCallback
import content.ContentFilter
import content.SortingOption
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseDetailsUseCase
import currentsession.UpdateCurrentSessionBackgroundSoundSettingsUseCase
import details.CloseClicked
import details.ContentDetailsEvent
import details.ContentDetailsState
import details.ItemSelected
import details.PlayClicked
import domainmapping.Mapper
import download.DownloadCallback
import effects.StateCallback
import filtering.FilterManagerScopeHolder
import filtering.FilterSelection
import filtermapping.FilteringDomainMapper
import app.flow3.EventProcessor
import flow.ViewEvent
import flow.ViewState
import functions.RxFunctionAdapter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import gw.b_2
import introanalytics.AnalyticsLogger
import caldelix.ContinueClicked
import caldelix.CaldeLixCallback
import caldelix.CaldeLixEvent
import caldelix.SessionSelected
import introcoursesession.ClearShowCaldeLixDayCompleteUseCase
import introcoursesession.GetLastCaldeLixSessionHashUseCase
import mapping.ModeMapper
import app.player.VideoPlayer
import app.notification.local.LocalNotificationManager
import app.util.optional.Empty as None
import app.util.optional.Success as Some
import org.quasania.presentation.analytics.LibrarySource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import pack.GetPackByIdUseCase
import playable.GetContentAsPlayableModelByIdUseCase
import playable.PlayableContentParams
import playback.PlaybackCallback
import app.course.details.PlayerModeManager
import playervisibility.PlayerVisibilityManager
import app.rx.completable.h_2
import app.rx.completable.j_2
import app.rx.completable.w_2
import quotes.EnableQuotesClicked
import quotes.NavigateToQuotes
import quotes.QuotesClicked
import quotes.QuotesEvent
import quotes.QuotesLoaded
import quotes.QuotesLoading
import quotes.QuotesRetryClicked
import quotes.QuotesState
import quotes.QuotesViewLoaded
import quotescallbacks.QuotesUpdateCallback
import quotesdomain.QuotesSettings
import quoteseffects.QuotesResultHandler
import app.quote4.GetQuotesUseCase
import app.quote4.UpdateQuoteSettingsUseCase
import quotesview.QuotesSettingsViewItem
import selection.SelectionCallback
import settingssaved.SaveCallback
import sleeptimer.SleepTimerManager
import app.sleep.CancelSleepTimerUseCase
import app.sorting.SortingOptionRepository
import sortmapping.SortingDomainMapper
import timerscreen.CancelClicked
import timerscreen.ConfirmClicked
import timerscreen.CustomTimeClicked
import timerscreen.DismissClicked
import timerscreen.DismissSleepTimer
import app.playback.session.Navigator
import timerscreen.PendingOptionRequested
import timerscreen.ShowCustomTimePicker
import timerscreen.SleepTimerCallback
import timerscreen.SleepTimerEvent
import timerscreen.SleepTimerFunction
import timerscreen.SleepTimerFunctionAdapter
import timerscreen.SleepTimerLoaded
import timerscreen.SleepTimerState
import timerscreen.SleepTimerViewLoaded
import timerscreen.ZipFunction
import app.mapping6.TrackPlaybackMapper
/**
 * Effect handler that dispatches on [featureType] and combines the
 * primary, secondary, tertiary, quaternary and quinary dependencies.
 */
class MultiFeatureEffectHandler : EventProcessor {
    // Selects which handler runs; fixed by the constructor that was used.
    @JvmField
    val featureType: Int

    /**
     * First slot, read only after a cast that matches featureType: the callout-dismiss use case
     * for 0, the playable-content use case for 1, the player mode manager for 2, the course-by-id
     * use case for 3, the quotes getter for 4 and the DeviceInfo argument for 5.
     */
    @JvmField
    val primaryDependency: Any

    /**
     * Second slot: the sorting repository for 0, the day-complete clearing use case for 1, the
     * sleep timer manager for 2, the pack-by-id use case for 3, the quotes update use case for 4
     * and the VideoPlayer for 5.
     */
    @JvmField
    val secondaryDependency: Any

    /**
     * Third slot: the filter manager for 0, the track playback mapper for 1, the sleep timer
     * cancel use case for 2, the player mode manager for 3, the notification manager for 4 and the
     * background audio use case for 5.
     */
    @JvmField
    val tertiaryDependency: Any

    /**
     * Fourth slot: the sorting mapper for 0, the analytics logger for 1, a Mapper for 2, the
     * player visibility manager for 3, the analytics manager for 4 and the current-session sound
     * settings use case for 5.
     */
    @JvmField
    val quaternaryDependency: Any

    /**
     * Fifth slot: the filtering mapper for 0, the last-session hash use case for 1, the Navigator
     * for 2, the sleep timer manager for 3, a Mapper for 4 and the preferences mapper for 5.
     */
    @JvmField
    val quinaryDependency: Any

    /**
     * Builds the background audio variant, whose arguments the else branch of process casts back
     * in slot order.
     */
    constructor(
        audioVolumeConverter: DeviceInfo,
        foregroundMediaPlayerManager: VideoPlayer,
        updateBackgroundSoundsSettingsUseCase: BackgroundAudioUseCase,
        updateCurrentSessionBackgroundSoundSettingsUseCase: UpdateCurrentSessionBackgroundSoundSettingsUseCase,
        backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper
    ) : super() {
        // No branch of process matches 5, so this variant reaches the else branch; any other
        // number outside 0 to 4 would reach it too.
        featureType = 5
        primaryDependency = audioVolumeConverter
        secondaryDependency = foregroundMediaPlayerManager
        tertiaryDependency = updateBackgroundSoundsSettingsUseCase
        quaternaryDependency = updateCurrentSessionBackgroundSoundSettingsUseCase
        quinaryDependency = backgroundAudioPreferencesDomainMapper
    }

    /**
     * Only the library variant (0) takes its own path here; every other feature number defers to
     * the superclass clear.
     */
    override fun clear() {
        when (featureType) {
            0 -> disposables.d()
            else -> super.clear()
        }
    }

    /**
     * Each numbered branch reads its slots by the order its constructor assigned them, so
     * reordering constructor assignments silently breaks the casts in the matching branch.
     */
    override fun process(state: ViewState, event: ViewEvent): g_2 =
        when (featureType) {
            0 -> {
                // The filter manager is read once up front because both filter events below use
                // it.
                val filteringOptionManager = tertiaryDependency as FilterManagerScopeHolder
                when (val libraryEvent = event as LibraryEvent) {
                    is OptionsClicked -> {
                        // Here and in the similar branches, the action goes out through sendAction
                        // right away, and the branch's value is the empty Flowable on its last
                        // line.
                        sendAction(ShowOptions)
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is ItemClicked -> {
                        sendAction(OpenItem(libraryEvent.item))
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is FeatureCalloutDismissed -> {
                        // fromAction defers the callout callback until the returned stream is
                        // subscribed, and andThen emits nothing after it completes.
                        val dismissCallout = io.reactivex.rxjava3.core.Completable.fromAction(CalloutCallback(8, this))
                        EventProcessor.noEffect()
                        dismissCallout.andThen(io.reactivex.rxjava3.core.Flowable.empty())
                    }

                    is FiltersSelected -> {
                        // Ids that fromId cannot resolve are dropped, so ids for two known filters
                        // plus one unknown give two options. An empty id list still selects
                        // Some(FilterSelection(emptyList)), which differs from the explicit clear
                        // below.
                        val filters = libraryEvent.filterIds.mapNotNull { ContentFilter.fromId(it) }
                        val options = filters.map { (quinaryDependency as FilteringDomainMapper).map(it) }
                        filteringOptionManager.select(Some(FilterSelection(options)))
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is FiltersCleared -> {
                        filteringOptionManager.clear()
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is SortingOptionSelected -> {
                        // An option id that SortingOption.fromId cannot resolve falls back to
                        // Recents rather than failing.
                        val sortingOption = SortingOption.fromId(libraryEvent.option.id) ?: SortingOption.Recents
                        val sortingType = (quaternaryDependency as SortingDomainMapper).map(sortingOption)
                        (secondaryDependency as SortingOptionRepository).select(sortingType)
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is MoreOptionsClicked -> {
                        val content = libraryEvent.content
                        val type = content.type
                        val id = content.id
                        // Chooses parameters by the content type's ordinal: 0 gets the default
                        // sheet, 1 a pack sheet, 2 a playlist sheet, each later two keyed by the
                        // content id. Any further ordinal throws NoWhenBranchMatchedException, so
                        // a new content type needs a branch here.
                        val params: BottomSheetNavigationParams = when (type.ordinal) {
                            0 -> DefaultBottomSheetParams
                            1 -> PackBottomSheetParams(id, LibrarySource, BottomSheetNavigationSource.Pack)
                            2 -> PlaylistBottomSheetParams(id, LibrarySource, BottomSheetNavigationSource.Playlist)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        sendAction(OpenBottomSheet(params))
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
            }

            1 -> {
                // The event is cast without a check, so a non-CaldeLix event throws before any
                // branch runs.
                when (val introEvent = event as CaldeLixEvent) {
                    is ContinueClicked -> clearDayCompleteForLastSession(HandlerCallback(24, this))
                    is SessionSelected -> {
                        // Looks the selected content up by id, passing null as the second
                        // parameter.
                        val content = (primaryDependency as GetContentAsPlayableModelByIdUseCase)
                            .execute(PlayableContentParams(introEvent.contentId, null))
                            .t()
                        qw.z2_2(2, content, FunctionAdapter(CaldeLixCallback(this, 0), 18))
                    }
                }
            }

            2 -> {
                // The state is hard-cast for every sleep timer event, so any other state type
                // throws even for events that never read it.
                val sleepTimerState = state as SleepTimerState
                when (event as SleepTimerEvent) {
                    is ConfirmClicked -> {
                        // The side effect is queued first. The chosen option is logged only when
                        // the state is SleepTimerLoaded, so confirming from any other sleep timer
                        // state logs nothing.
                        sideEffect(SleepTimerCallback(this, 0))
                        val loaded = sleepTimerState as? SleepTimerLoaded
                        if (loaded != null) {
                            (quinaryDependency as Navigator).logSelectedOption(loaded.selectedOption)
                        }
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is CancelClicked -> {
                        sideEffect(SleepTimerCallback(this, 1))
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is PendingOptionRequested -> {
                        sideEffect(SleepTimerCallback(this, 2))
                        // The state-emitting step runs only after the pending option has been
                        // applied and its completable has finished. An error from the lookup or
                        // the apply step ends the chain, and emitState is never subscribed.
                        val pendingOption = (tertiaryDependency as CancelSleepTimerUseCase).execute(null)
                        val applyOption = pendingOption.flatMapCompletable(SleepTimerFunctionAdapter(SleepTimerFunction(this, 1), 2))
                        val emitState = w_2(3, StateCallback(1, this, sleepTimerState))
                        applyOption.andThen(emitState)
                    }

                    is SleepTimerViewLoaded -> {
                        // The player's mode stream is mapped through ModeMapper before
                        // SleepTimerFunction receives it.
                        val mode = (primaryDependency as PlayerModeManager).observeMode().t()
                        val mappedMode = mode.map(FunctionAdapter(ModeMapper(5), 29))
                        qw.z2_2(2, mappedMode, SleepTimerFunctionAdapter(SleepTimerFunction(this, 0), 1))
                    }

                    is CustomTimeClicked -> {
                        sendAction(ShowCustomTimePicker)
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is DismissClicked -> {
                        sendAction(DismissSleepTimer)
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
            }

            3 -> {
                // CloseClicked pushes false into the sleep timer dialog subject and hides the
                // player, in that order, without waiting on any stream.
                when (val detailsEvent = event as ContentDetailsEvent) {
                    is ItemSelected -> {
                        // Selection needs a ContentDetailsState. Any other state yields no effect.
                        val loaded = state as? ContentDetailsState
                        if (loaded == null) {
                            EventProcessor.noEffect()
                            io.reactivex.rxjava3.core.Flowable.empty()
                        } else {
                            val viewItem = loaded.viewItem
                            val size = viewItem.items.size
                            val index = detailsEvent.index
                            // With three items and index 1 selected, index 1 or 3 yields no effect
                            // and index 2 yields a new state. Negative indexes are rejected the
                            // same way.
                            if (index >= 0 && index < size && index != loaded.selectedIndex) {
                                // The new state keeps the same view item and changes only the
                                // selected index. SelectionCallback then gets the event for its
                                // follow-up.
                                val selectedState = g_2.A(ContentDetailsState(viewItem, index))
                                g_2.o(selectedState, w_2(3, SelectionCallback(12, this, detailsEvent)))
                            } else {
                                EventProcessor.noEffect()
                                io.reactivex.rxjava3.core.Flowable.empty()
                            }
                        }
                    }

                    is PlayClicked -> {
                        // Playing needs a ContentDetailsState with a view item. Otherwise nothing
                        // is observed.
                        if ((state as? ContentDetailsState)?.viewItem == null) {
                            EventProcessor.noEffect()
                            io.reactivex.rxjava3.core.Flowable.empty()
                        } else {
                            // The currently playing content is observed from the player mode
                            // manager and handed to PlaybackCallback.
                            val playingContent = (tertiaryDependency as PlayerModeManager).observePlayingContent().t()
                            qw.z2_2(2, playingContent, PublisherAdapter(10, PlaybackCallback(20, this)))
                        }
                    }

                    is CloseClicked -> {
                        (quinaryDependency as SleepTimerManager).dialogVisibility.onNext(false)
                        (quaternaryDependency as PlayerVisibilityManager).hide()
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
            }

            4 -> {
                // Hard-cast, so only QuotesState subtypes may reach this handler.
                val quotesState = state as QuotesState
                when (event as QuotesEvent) {
                    is QuotesClicked -> {
                        (quaternaryDependency as AnalyticsManager).log(AnalyticsEvent.QuotesSettingsOpened)
                        // The analytics event is logged before navigation. The state goes back
                        // unchanged.
                        sendAction(NavigateToQuotes)
                        g_2.A(quotesState)
                    }

                    is QuotesViewLoaded -> {
                        // The notification permission and the stored quotes settings are zipped
                        // together, so ZipFunction sees both values at once.
                        val notificationsEnabled =
                            (tertiaryDependency as LocalNotificationManager).areNotificationsEnabled()
                        val quotesSettings = (primaryDependency as GetQuotesUseCase).execute(null).s(None)
                        val combined = v_2.q(
                            notificationsEnabled,
                            quotesSettings,
                            RxFunctionAdapter(16, ZipFunction(21, this))
                        ).m()
                        combined.u(RxFunctionAdapter(17, QuotesResultHandler(11, this)), g_2.a, g_2.a)
                    }

                    is EnableQuotesClicked -> {
                        // Settings exist only in QuotesLoaded. From any other quotes state the
                        // click only shows QuotesLoading.
                        val settings = (quotesState as? QuotesLoaded)?.settings
                        if (settings != null) {
                            // QuotesLoading comes first, followed by the save of a copy of the
                            // settings with isEnabled set to true.
                            g_2.o(g_2.A(QuotesLoading), updateQuotesSettings(settings.copy(isEnabled = true)))
                        } else {
                            g_2.A(QuotesLoading)
                        }
                    }

                    is QuotesRetryClicked -> g_2.A(QuotesLoading)
                }
            }

            else -> {
                // Each branch that needs preferences tries BackgroundAudioState and returns the
                // incoming state unchanged when it isn't one.
                when (val audioEvent = event as BackgroundAudioEvent) {
                    is BackgroundAudioCategorySelected -> {
                        val item = audioEvent.item
                        val loaded = state as? BackgroundAudioState
                        if (loaded == null) {
                            g_2.A(state)
                        } else {
                            var preferences = loaded.preferences
                            // Choosing NONE disables the selected slot, clears its sound flag and
                            // uri, and then plays from those settings, so PlayAudioCallback
                            // receives a null uri.
                            if (item == BackgroundAudioCategoryViewItem.NONE) {
                                preferences = updateAudioSettingType(
                                    preferences,
                                    preferences.selectedAudioTypeSettings.copy(
                                        isEnabled = false,
                                        isSoundSelected = false,
                                        uri = null
                                    )
                                )
                                playSelectedAudio(preferences)
                            } else {
                                val uri = preferences.uris[item.key]
                                if (uri != null) {
                                    val settings = preferences.selectedAudioTypeSettings
                                    var track = preferences.tracks[item.key]
                                    // A key with no stored track gets a fresh one at position 0L.
                                    // It takes its id and key from the item and its length, path,
                                    // title and looping flag from the slot's current track.
                                    if (track == null) {
                                        // No stored track for this key yet: derive one from the current track.
                                        val defaultTrack = settings.track
                                        track = BackgroundAudioTrack(
                                            item.id,
                                            0L,
                                            defaultTrack.length,
                                            defaultTrack.path,
                                            defaultTrack.title,
                                            defaultTrack.isLooping,
                                            item.key
                                        )
                                    }
                                    // The chosen item, uri and track replace the settings of
                                    // whichever slot (general or practice) is selected. The item's
                                    // file name is taken from the track.
                                    preferences = updateAudioSettingType(
                                        preferences,
                                        settings.copy(
                                            isEnabled = true,
                                            isSoundSelected = true,
                                            selectedItem = item.copy(fileName = track.fileName),
                                            uri = uri,
                                            track = track
                                        )
                                    )
                                    // Only a downloaded item plays at once. Otherwise the download
                                    // side effect is queued and nothing plays here.
                                    if (item.isDownloaded) {
                                        playSelectedAudio(preferences)
                                    } else {
                                        sideEffect(DownloadCallback(28, this))
                                    }
                                }
                            }
                            // Every path through a loaded state ends here, so the view always gets
                            // a fresh state object even when nothing changed.
                            g_2.A(BackgroundAudioState(preferences))
                        }
                    }

                    is BackgroundAudioViewLoaded -> {
                        // When the view opens, playback restarts from the stored selection.
                        // Without a loaded state, no audio is played.
                        val loaded = state as? BackgroundAudioState
                        if (loaded != null) {
                            playSelectedAudio(loaded.preferences)
                        }
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }

                    is BackgroundAudioCancelled -> {
                        // Cancel runs BackgroundAudioAction with mode 0 and never calls the save
                        // use case, so edits made on the screen are not stored.
                        val stopPlayback = h_2(BackgroundAudioAction(this, 0), 0).p(b_2.a())
                        EventProcessor.noEffect()
                        stopPlayback.andThen(io.reactivex.rxjava3.core.Flowable.empty())
                    }

                    is BackgroundAudioSaved -> {
                        val preferences = (state as? BackgroundAudioState)?.preferences
                        // Loaded preferences are mapped to domain form, passed to the background
                        // audio use case, and followed by SaveCallback with those preferences.
                        val saveSettings: io.reactivex.rxjava3.core.Completable = if (preferences != null) {
                            (tertiaryDependency as BackgroundAudioUseCase)
                                .execute((quinaryDependency as BackgroundAudioPreferencesMapper).toDomain(preferences))
                                .d(h_2(SaveCallback(7, this, preferences), 0))
                        } else {
                            j_2.a
                        }
                        // The same mode-0 action used by cancel also runs on save.
                        val stopPlayback = h_2(BackgroundAudioAction(this, 0), 0).p(b_2.a())
                        val completable = fw.a.l(stopPlayback, saveSettings)
                        // BackgroundAudioAction with mode 1 runs only after the combined
                        // completable finishes, so an error from either part skips it.
                        completable.andThen(w_2(3, BackgroundAudioAction(this, 1)))
                    }

                    is VolumeChanged -> {
                        val volume = audioEvent.volume
                        val loaded = state as? BackgroundAudioState
                        if (loaded == null) {
                            g_2.A(state)
                        } else {
                            val preferences = loaded.preferences
                            // The player gets the integer part divided by 100, so a volume of 75
                            // reaches VolumeCallback as 0.75.
                            sideEffect(VolumeCallback(this, volume.toInt() / 100.0F, 1))
                            // The stored volume goes only into the currently selected slot. The
                            // other slot keeps its own value.
                            val updated = updateAudioSettingType(
                                preferences,
                                preferences.selectedAudioTypeSettings.copy(volume = yx.c_2.b(volume / 100.0F * 100))
                            )
                            g_2.A(BackgroundAudioState(updated))
                        }
                    }

                    is BackgroundAudioTypeSelected -> {
                        val position = audioEvent.position
                        val loaded = state as? BackgroundAudioState
                        if (loaded == null) {
                            g_2.A(state)
                        } else {
                            // Position 1 selects Practice. Every other position, 0 included and
                            // also out-of-range values, selects General.
                            val settingType = if (position == 1) {
                                BackgroundAudioSettingTypeViewItem.Practice
                            } else {
                                BackgroundAudioSettingTypeViewItem.General
                            }
                            val updated = loaded.preferences.copy(selectedType = settingType)
                            // Playing right after the switch makes the newly selected slot's sound
                            // and volume take effect.
                            playSelectedAudio(updated)
                            g_2.A(BackgroundAudioState(updated))
                        }
                    }

                    is VolumeChange -> {
                        // Live volume changes only reach the player. The stored preferences are
                        // not touched, unlike VolumeChanged.
                        val volume = audioEvent.volume.toInt()
                        sideEffect(VolumeCallback(this, volume / 100.0F, 0))
                        EventProcessor.noEffect()
                        io.reactivex.rxjava3.core.Flowable.empty()
                    }
                }
            }
        }

    /**
     * Looks up the last session hash, runs CaldeLixCallback mode 1 on success and mode 2 as the
     * completable step, and attaches the caller's action through ActionAdapter. An empty stream is
     * returned once that completes.
     */
    fun clearDayCompleteForLastSession(action: Function0<*>): io.reactivex.rxjava3.core.Flowable<*> {
        val lastSession = (quinaryDependency as GetLastCaldeLixSessionHashUseCase).execute(null).t()
        val sessionContent = lastSession.doOnSuccess(FunctionAdapter(CaldeLixCallback(this, 1), 19))
        val completable = sessionContent.flatMapCompletable(FunctionAdapter(CaldeLixCallback(this, 2), 20))
            .h(ActionAdapter(1, action))
        EventProcessor.noEffect()
        return completable.andThen(io.reactivex.rxjava3.core.Flowable.empty())
    }

    /**
     * Volume is stored on a 0 to 100 scale and passed on divided by 100, so 40 becomes 0.4. The
     * uri may be null after NONE was chosen.
     */
    fun playSelectedAudio(preferences: BackgroundAudioPreferencesViewItem) {
        val uri = preferences.selectedAudioTypeSettings.uri
        val volume = preferences.selectedAudioTypeSettings.volume
        sideEffect(PlayAudioCallback(uri, this, volume / 100.0F))
    }

    /**
     * When the mapper yields null, no update is attempted and only QuotesLoading is returned.
     * Otherwise the update runs first and QuotesUpdateCallback gets the view settings after it
     * completes.
     */
    fun updateQuotesSettings(settings: QuotesSettingsViewItem): g_2 {
        val domainSettings = (quinaryDependency as Mapper).map(settings) as QuotesSettings?
        if (domainSettings == null) {
            return g_2.A(QuotesLoading)
        }
        val update = (secondaryDependency as UpdateQuoteSettingsUseCase).execute(domainSettings)
        return update.andThen(w_2(3, QuotesUpdateCallback(18, this, settings)))
    }

    /**
     * Builds the CaldeLix variant (1). process reads only the primary and quinary slots for it.
     */
    constructor(
        getContentAsPlayableModelByIdUseCase: GetContentAsPlayableModelByIdUseCase,
        clearShowCaldeLixDayCompleteUseCase: ClearShowCaldeLixDayCompleteUseCase,
        trackPlaybackStateMapper: TrackPlaybackMapper,
        analyticsLogger: AnalyticsLogger,
        getLastCaldeLixSessionHashUseCase: GetLastCaldeLixSessionHashUseCase
    ) : super() {
        featureType = 1
        primaryDependency = getContentAsPlayableModelByIdUseCase
        secondaryDependency = clearShowCaldeLixDayCompleteUseCase
        tertiaryDependency = trackPlaybackStateMapper
        quaternaryDependency = analyticsLogger
        quinaryDependency = getLastCaldeLixSessionHashUseCase
    }

    /**
     * Builds the sleep timer variant (2), in the slot order the feature-2 branch casts back.
     */
    constructor(
        playerModeManager: PlayerModeManager,
        sleepTimerManager: SleepTimerManager,
        getPendingSleepTimerOptionAndResetUseCase: CancelSleepTimerUseCase,
        sleepTimerOptionDomainMapper: Mapper,
        eventLogger: Navigator
    ) : super() {
        featureType = 2
        primaryDependency = playerModeManager
        secondaryDependency = sleepTimerManager
        tertiaryDependency = getPendingSleepTimerOptionAndResetUseCase
        quaternaryDependency = sleepTimerOptionDomainMapper
        quinaryDependency = eventLogger
    }

    /**
     * Builds the quotes variant (4). updateQuotesSettings relies on the secondary and quinary
     * slots holding the update use case and the Mapper.
     */
    constructor(
        getQuotesSettingsUseCase: GetQuotesUseCase,
        updateQuotesSettingsUseCase: UpdateQuoteSettingsUseCase,
        localNotificationManager: LocalNotificationManager,
        analyticsManager: AnalyticsManager,
        domainMapper: Mapper
    ) : super() {
        featureType = 4
        primaryDependency = getQuotesSettingsUseCase
        secondaryDependency = updateQuotesSettingsUseCase
        tertiaryDependency = localNotificationManager
        quaternaryDependency = analyticsManager
        quinaryDependency = domainMapper
    }

    /**
     * Builds the content details variant (3). Of its seven arguments, five fill the slots,
     * starting from the course-by-id use case.
     */
    constructor(
        getCourseDetailsUseCase: GetCourseDetailsUseCase,
        getCourseByIdUseCase: GetCourseByIdUseCase,
        getPackByIdUseCase: GetPackByIdUseCase,
        playerModeManager: PlayerModeManager,
        playerVisibilityManager: PlayerVisibilityManager,
        sleepTimerManager: SleepTimerManager,
        contentDetailsDomainMapper: Mapper
    ) : super() {
        featureType = 3
        primaryDependency = getCourseByIdUseCase
        secondaryDependency = getPackByIdUseCase
        tertiaryDependency = playerModeManager
        quaternaryDependency = playerVisibilityManager
        quinaryDependency = sleepTimerManager
    }

    /**
     * Builds the library variant (0), the only one clear handles itself.
     */
    constructor(
        setFeatureCalloutDismissed: SetFeatureCalloutDismissed,
        sortingOptionManager: SortingOptionRepository,
        filteringOptionManager: FilterManagerScopeHolder,
        sortingDomainMapper: SortingDomainMapper,
        filteringDomainMapper: FilteringDomainMapper
    ) : super() {
        featureType = 0
        primaryDependency = setFeatureCalloutDismissed
        secondaryDependency = sortingOptionManager
        tertiaryDependency = filteringOptionManager
        quaternaryDependency = sortingDomainMapper
        quinaryDependency = filteringDomainMapper
    }

    /**
     * Returns a copy of the preferences in which only the slot named by selectedType is replaced.
     * With Practice selected, practice gets the new settings and general stays as it was. Because
     * the when covers both setting types without an else, a new type fails to compile here until
     * it gets a branch.
     */
    companion object {
        @JvmStatic
        fun updateAudioSettingType(
            sound: BackgroundAudioPreferencesViewItem,
            settingType: BackgroundAudioTypeSettingsViewItem
        ): BackgroundAudioPreferencesViewItem =
            when (sound.selectedType) {
                BackgroundAudioSettingTypeViewItem.General ->
                    sound.copy(
                        general = settingType
                    )

                BackgroundAudioSettingTypeViewItem.Practice ->
                    sound.copy(
                        practice = settingType
                    )
            }
    }
}
