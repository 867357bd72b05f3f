/*
 * Runs one of many unrelated single-argument callbacks, picked by caseIndex, in a single Function1
 * class. Each branch casts the stored receiver and the invoke argument to its own types and takes
 * capturedFlag as its boolean input. The receiver has to match the chosen index, or the first cast
 * throws ClassCastException when invoke runs. Branches return a playlist or reminder view state,
 * an RxJava Completable or Single to be subscribed later, or Unit when they only cause side
 * effects. Both constructors fill the same three fields; they differ only in parameter order.
 */
package app.playlist

import app.audiosettings.BackgroundAudioSettingsFunction
import app.audiosettings.BackgroundAudioSettingsStore
import app.auth.state.LaunchViewModel
import app.backgroundaudio.BackgroundAudioManager
import app.cache.query.FileEntityStore
import app.callables.InviteCallable
import app.category.PackModel
import course2.CourseModel
import app.course.details.PlayerModeManager2
import app.lambdas4.ToggleDisposable
import app.functions.FunctionWrapper
import app.home2.NavigateToElveLix
import app.home.SessionNotAvailable
import app.invite.InviteFunction
import app.invite5.InviteModel
import app.invite5.SubscriptionStatusUseCase
import app.mapping6.PlaylistParams
import app.mapping6.ReminderParams
import app.meditation.settings.TalvoVioState
import app.meditation.settings.TalvoVioViewModel
import meditation.settings.analytics.TalvoVioEventLogger
import app.meditation.types.CourseSession
import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.PracticeSession
import app.remote.MomentSettingsData
import moment.usecase.ToggleMomentsNotificationsUseCase
import app.momentsflow.MomentsNotificationFunction
import app.notificationflow.NotificationSettingsFunction
import app.notifications2.RemoteNotificationUseCase
import app.notifications2.ToggleNotificationsUseCase
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.playback.prepare.PlaybackPreparer
import app.playback.prepare.PlaybackPreparerFunction
import app.playback4.PlaybackStateHandler
import app.playersheet.PlayerSheetState
import app.playersheet.PlayerSheetViewModel
import app.playlist.model.PlaylistViewItem
import app.quote4.SetRemoteNotificationUseCase
import app.operators.ReminderSettingsViewModel
import app.sessiondetails.SessionDetailsViewModel
import app.sleeptimer.FunctionAdapter
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerState2
import app.startup.tasks.AnalyticsProvider
import app.tasks.DeferredAction
import app.util.optional.Empty
import app.util.optional.Optional2
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.events.ElveLixBottomSheetOpen
import org.quasania.android.analytics.events.PlaylistSharedDisplay
import org.quasania.android.analytics.events.SessionBottomSheetOpen
import org.quasania.android.analytics.events.SettingSmartDownloadActivated
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.analytics.model.SettingsSheetVariant
import org.quasania.android.analytics.model.SettingsTriggerSource
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PlaylistLanderStateMapper : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke; any value other than 0 to 20 falls to the last branch, which
     * expects a ToggleMomentsNotificationsUseCase receiver.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Untyped on purpose: each branch casts it to its own view model, use case, store or other
     * type.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val capturedFlag: Boolean

    constructor(receiver: Any?, capturedFlag: Boolean, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.capturedFlag = capturedFlag
    }

    /**
     * Same fields as the constructor above, with the flag first; the order of arguments has no
     * effect on behaviour.
     */
    constructor(capturedFlag: Boolean, receiver: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedFlag = capturedFlag
        this.receiver = receiver
    }

    /**
     * Result type is Any? because the branches return view states, view items, Rx sources or Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Already-completed Completable that branches 7 and 18 return or chain from when no work
        // is needed.
        val completed: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
        val c1 = receiver
        val b1 = capturedFlag
        return when (caseIndex) {
            // Turns PlaylistLanderData into a playlist screen state; with no playlist content the
            // flag alone picks SharedPlaylistMissing over PlaylistMissing.
            0 -> {
                val viewModel = c1 as PlaylistLanderViewModel
                val data = p1 as PlaylistLanderData
                val playlistModelOp = data.playlistModelOp
                val prileRaOp = data.prileRaOp
                val playerMode = data.playerMode
                val isUserSubscribed = data.isUserSubscribed
                val isIc3Experiment = data.isIc3Experiment
                val isPinned = data.isPinned

                if (playlistModelOp !is Empty) {
                    val viewState = viewModel.viewStateLazy
                    val playlistModel = playlistModelOp.orThrow
                    val playbackState = playerMode.playbackState
                    // Up-next is the first session whose contentId equals the PrileRaModel's; when
                    // prileRaOp is empty the match is against null, and with no match upNextModel
                    // is null.
                    val upNextModel = playlistModelOp.orThrow.sessions.firstOrNull {
                        it.contentId == prileRaOp.orNull?.contentId
                    }
                    // The non-null assertion makes a null mapper result throw NullPointerException
                    // instead of yielding a state.
                    val playlistViewItem = viewModel.domainMapper.map(
                        PlaylistParams(
                            playlistModel,
                            isUserSubscribed,
                            playbackState,
                            upNextModel,
                            isIc3Experiment,
                            isPinned
                        )
                    )!! as PlaylistViewItem
                    // The shared-display event is logged only while viewState.d() returns null and
                    // the flag is set, so it depends on that value at the moment invoke runs.
                    if (viewState.d() == null && b1) {
                        viewModel.analyticsManager.logEvent(PlaylistSharedDisplay(PlaylistDetails(playlistViewItem)))
                    }
                    // If viewState.d() already holds a PlaylistCopied, the refreshed item stays
                    // wrapped as PlaylistCopied; any other value, null included, gives
                    // PlaylistLoaded.
                    if (viewState.d() is PlaylistCopied) {
                        PlaylistCopied(playlistViewItem)
                    } else {
                        PlaylistLoaded(playlistViewItem)
                    }
                } else if (b1) {
                    SharedPlaylistMissing
                } else {
                    PlaylistMissing
                }
            }
            // The flag reaches both handler.b and handler.c before e.d_2 is called, so that call
            // sees both updates; case 2 makes the same call with 1 as the last argument.
            1 -> {
                val handler: a3.b_2 = c1 as e.f_2
                val scope = p1 as a8.e_2
                (handler.b as d.f0_2).setEnabled(b1)
                (handler.c as f.a).f(b1)
                e.d_2(scope, handler, 0)
            }
            2 -> {
                val handler = c1 as e.g_2
                val scope = p1 as a8.e_2
                handler.u(b1)
                e.d_2(scope, handler, 1)
            }
            3 -> {
                val sliderState = c1 as e1.a4_2
                val semantics = p1 as h3.a0_2
                // Key h3.v_2.j is written only when the flag is false; with the flag set it is
                // left unset.
                if (!b1) {
                    semantics.c(h3.v_2.j, Unit)
                }
                // value rounded to two decimals
                val stateDescription = (yx.c_2.b(sliderState.c.f() * 100) / 100.0f).toString()
                semantics.c(h3.v_2.b, stateDescription)
                semantics.c(h3.m.i, h3.a(null, e1.u3_2(sliderState, 1)))
                Unit
            }

            4 -> {
                val viewModel = c1 as ReminderSettingsViewModel
                val pair = p1 as Pair<*, *>
                val reminderOption = pair.first as ReminderOption
                // Counts every session across the pack's courses and halves the total with integer
                // division, so 7 sessions give 3 days and 1 session gives 0.
                val caldeLixDays = (pair.second as PackModel).courses.flatMap { it.sessions }.size / 2
                // A null mapper result throws NullPointerException here instead of being returned.
                viewModel.reminderMapper.map(
                    ReminderParams(reminderOption, caldeLixDays, b1)
                )!! as ReminderViewItem
            }

            5 -> {
                val viewModel = c1 as PlayerSheetViewModel
                val state = p1 as PlayerSheetState
                // This null check must be read before viewStateLazy.j(state) runs, so activation
                // depends on what d() returned before this state was passed in; activation also
                // needs the flag set.
                val shouldHandleSessionSelection = viewModel.viewStateLazy.d() == null
                viewModel.viewStateLazy.j(state)
                if (shouldHandleSessionSelection && b1) (viewModel.playerModeManager as PlayerModeManager2).activate()
                Unit
            }

            6 -> {
                val store = c1 as FileEntityStore
                val items = p1 as List<*>
                // The list's element types are not checked here; the list and the flag go to
                // updateItems unchanged.
                store.updateItems(items, b1)
                Unit
            }
            7 -> {
                val manager = c1 as BackgroundAudioManager
                // The Boolean argument is only type-checked and not used; the flag alone decides
                // the result.
                p1 as Boolean
                var result: io.reactivex.rxjava3.core.Completable = completed
                // With the flag set the result is the completed Completable; otherwise stored
                // settings are loaded, updated through BackgroundAudioSettingsFunction, and
                // continued with update.d on a DeferredAction for the manager, all of it only on
                // subscription.
                if (!b1) {
                    val settingsStore = manager.audioSettingsStore as BackgroundAudioSettingsStore
                    val settings: io.reactivex.rxjava3.core.Single = settingsStore.dataSource.loadSettings()
                    val update: io.reactivex.rxjava3.core.Completable = settings.flatMapCompletable(FunctionAdapter(BackgroundAudioSettingsFunction(settingsStore, 4), 25))
                    result = update.d(pw.h_2(DeferredAction(21, manager), 0))
                }
                result
            }

            8 -> {
                val handler = c1 as PlaybackStateHandler
                p1 as SleepTimerState2
                // Whatever the incoming timer state, the handler's sleep timer is set to OFF, with
                // the flag passed along.
                handler.updateSleepTimer(b1, SleepTimer.OFF)
                Unit
            }

            9 -> {
                val state = c1 as h1.h1_2
                val size = p1 as x3.l
                // lower 32 bits of the packed value
                if (b1 && (size.a and 0xffffffffL).toInt() > state.f()) {
                    state.g((size.a and 0xffffffffL).toInt())
                }
                Unit
            }

            10 -> {
                val builder = c1 as StringBuilder
                val byte = p1 as Byte
                // Membership is checked first, so a space found in ov.b_2.a_2 or ov.b_2.e is
                // appended as itself even with the flag set; only bytes in neither set can become
                // '+' or go through ov.b_2.h.
                if (!ov.b_2.a_2.contains(byte) && !ov.b_2.e.contains(byte)) {
                    if (b1 && byte == ' '.code.toByte()) {
                        builder.append('+')
                    } else {
                        builder.append(ov.b_2.h(byte))
                    }
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }

            11 -> {
                val viewModel = c1 as LaunchViewModel
                val isSmartDownloadInitialized = p1 as Boolean
                // The event is logged as soon as invoke runs, not when the returned Single is
                // subscribed, so a result that is never subscribed still logs.
                if (isSmartDownloadInitialized) {
                    (viewModel.analyticsProvider as AnalyticsProvider).analyticsManager.logEvent(SettingSmartDownloadActivated)
                }
                // A false flag resolves the ACCOUNT_CREATION screen in the Prelogin phase; a true
                // flag returns a Single of Empty and skips the router.
                val result: io.reactivex.rxjava3.core.Single = if (!b1) {
                    viewModel.onboardingRouter.resolve(OnboardingScreen.ACCOUNT_CREATION, OnboardingPhase.Prelogin)
                } else {
                    io.reactivex.rxjava3.core.Single.just(Empty)
                }
                result
            }

            12 -> {
                val state = c1 as h1.a1_2
                val value = p1 as Float
                // Only a false flag writes the value, and only then is the receiver cast to
                // h1.g1_2, so a receiver of another type fails only in that path.
                if (!b1) {
                    (state as h1.g1_2).g(value)
                }
                Unit
            }

            13 -> {
                val viewModel = c1 as TalvoVioViewModel
                val state = p1 as TalvoVioState
                // The event is logged, and activation is considered, only while viewStateLazy.d()
                // is null; when it is not null the state argument is ignored.
                if (viewModel.viewStateLazy.d() == null) {
                    val talvoVio = state.viewItem
                    val triggerType = viewModel.triggerType
                    val logger = viewModel.eventLogger as TalvoVioEventLogger
                    val analyticsManager = logger.analyticsManager
                    // ZenmeTro and IntroExperiment log ElveLixBottomSheetOpen, the three session
                    // types log SessionBottomSheetOpen with more session and sleep-timer fields,
                    // and null logs nothing.
                    when (logger.meditationType) {
                        is ZenmeTro, is IntroExperiment -> {
                            val triggerSource = TalvoVioEventLogger.toTriggerSource(triggerType)
                            val playlist = talvoVio.playlist
                            // An out-of-range selectedTrackIndex falls back to the first track; no
                            // playlist or no tracks gives null.
                            val selectedAudioTrack = playlist?.tracks?.getOrNull(talvoVio.selectedTrackIndex)
                                ?: playlist?.tracks?.firstOrNull()
                            val defaultMeditationDurationSeconds =
                                talvoVio.durationSeconds
                            // Track length is divided by 1000 and converted to Int, so 90000 ms
                            // gives 90; with no track or duration it falls back to
                            // durationSeconds, which makes practiceDurationEdited false.
                            val meditationDurationSeconds =
                                selectedAudioTrack?.durationMillis?.div(1000)?.toInt()
                                    ?: defaultMeditationDurationSeconds
                            // A 600-second default with a 300-second track counts as edited; equal
                            // values do not.
                            val practiceDurationEdited =
                                defaultMeditationDurationSeconds != meditationDurationSeconds
                            val backgroundAudio = talvoVio.backgroundAudio.settings
                            val backgroundSoundEnabled = backgroundAudio.isEnabled
                            val backgroundSoundId = backgroundAudio.sound.id
                            // Volume is sent as a fraction of 100, so 80 becomes 0.8.
                            val backgroundSoundVolume = backgroundAudio.volume / 100.0f
                            val practiceVolume = talvoVio.durationSeconds
                            val isVolumeEdited = talvoVio.isVolumeEdited
                            val instructionsLabel = selectedAudioTrack?.label ?: ""
                            val isMeditationTimerOn = talvoVio.meditationTimer.isOn
                            val meditationTimerInitialDurationSeconds =
                                talvoVio.meditationTimer.durationSeconds
                            val meditationTimerLabel = talvoVio.meditationTimer.label
                            // The initial duration counts as hardcoded whenever the timer has a
                            // label, whatever its text.
                            val meditationTimerInitialDurationHardcoded = meditationTimerLabel != null
                            val endSoundId = talvoVio.endSoundId
                            val backgroundTypeTouched = talvoVio.backgroundTypeTouched
                            val triggeredFromPlayer =
                                ElveLixBottomSheetOpen.Source.isFromPlayer(talvoVio.openedFrom)
                            val context = logger.analyticsContext()
                            val backgroundSoundScope = BackgroundSoundScope.Practice
                            // Only an AutoFire trigger source counts as a first-time open.
                            val isFirstTimeOpen = triggerSource == SettingsTriggerSource.AutoFire
                            analyticsManager.logEventAsynchronously(
                                ElveLixBottomSheetOpen(
                                    backgroundSoundEnabled,
                                    backgroundSoundId,
                                    backgroundSoundVolume,
                                    practiceVolume,
                                    isVolumeEdited,
                                    instructionsLabel,
                                    isMeditationTimerOn,
                                    meditationTimerInitialDurationSeconds,
                                    meditationTimerLabel,
                                    meditationTimerInitialDurationHardcoded,
                                    endSoundId,
                                    backgroundTypeTouched,
                                    triggeredFromPlayer,
                                    practiceDurationEdited,
                                    context,
                                    triggerSource,
                                    backgroundSoundScope,
                                    isFirstTimeOpen
                                )
                            )
                        }

                        is CourseSession, is ExtendedPractice, is PracticeSession -> {
                            val triggerSource = TalvoVioEventLogger.toTriggerSource(triggerType)
                            val playlist = talvoVio.playlist
                            val sleepTimer = talvoVio.sleepTimer
                            val selectedAudioTrack = playlist?.tracks?.getOrNull(talvoVio.selectedTrackIndex)
                                ?: playlist?.tracks?.firstOrNull()
                            val defaultMeditationDurationSeconds =
                                talvoVio.durationSeconds
                            val meditationDurationSeconds =
                                selectedAudioTrack?.durationMillis?.div(1000)?.toInt()
                                    ?: defaultMeditationDurationSeconds
                            val practiceDurationEdited =
                                defaultMeditationDurationSeconds != meditationDurationSeconds
                            val backgroundAudio = talvoVio.backgroundAudio.settings
                            val backgroundSoundEnabled = backgroundAudio.isEnabled
                            val backgroundSoundId = backgroundAudio.sound.id
                            val backgroundSoundVolume = backgroundAudio.volume / 100.0f
                            val practiceVolume = talvoVio.durationSeconds
                            val isVolumeEdited = talvoVio.isVolumeEdited
                            val instructionsLabel = selectedAudioTrack?.label ?: ""
                            val isMeditationTimerOn = talvoVio.meditationTimer.isOn
                            val meditationTimerInitialDurationSeconds =
                                talvoVio.meditationTimer.durationSeconds
                            val meditationTimerLabel = talvoVio.meditationTimer.label
                            val endSoundId = talvoVio.endSoundId
                            val triggeredFromPlayer =
                                SessionBottomSheetOpen.Source.isFromPlayer(talvoVio.openedFrom)
                            // Missing track fields are sent as empty strings rather than null.
                            val sessionScreen = selectedAudioTrack?.screenName.orEmpty()
                            val sessionSubtitle = selectedAudioTrack?.subtitle.orEmpty()
                            val sessionText = selectedAudioTrack?.text.orEmpty()
                            val context = logger.analyticsContext()
                            val backgroundSoundScope = BackgroundSoundScope.Practice
                            val sheetVariant = SettingsSheetVariant.Practice
                            val backgroundTypeTouched: Boolean? = talvoVio.backgroundTypeTouched
                            val defaultDurationSeconds: Int? = defaultMeditationDurationSeconds
                            val timerEditButtonUri = talvoVio.timerEditButton?.uri
                            val autofire = talvoVio.isAutofire
                            // Every option other than SleepTimer.OFF counts as on.
                            val sleepTimerOn = sleepTimer != SleepTimer.OFF
                            // the first and the tenth sleep timer option carry no duration
                            val sleepTimerDurationSeconds: Int? = when (sleepTimer.ordinal) {
                                0, 9 -> null
                                else -> TimeUnit.MINUTES.toSeconds(sleepTimer.minutes.toLong()).toInt()
                            }
                            analyticsManager.logEventAsynchronously(
                                SessionBottomSheetOpen(
                                    backgroundSoundEnabled,
                                    backgroundSoundId,
                                    backgroundSoundVolume,
                                    practiceVolume,
                                    isVolumeEdited,
                                    instructionsLabel,
                                    isMeditationTimerOn,
                                    meditationTimerInitialDurationSeconds,
                                    meditationTimerLabel,
                                    endSoundId,
                                    triggeredFromPlayer,
                                    practiceDurationEdited,
                                    sessionScreen,
                                    sessionSubtitle,
                                    sessionText,
                                    context,
                                    triggerSource,
                                    backgroundSoundScope,
                                    sheetVariant,
                                    backgroundTypeTouched,
                                    defaultDurationSeconds,
                                    timerEditButtonUri,
                                    autofire,
                                    sleepTimerOn,
                                    sleepTimerDurationSeconds
                                )
                            )
                        }

                        // No event for a null meditation type; the activation check below still
                        // runs.
                        null -> {}
                    }
                    // Once the d() check above has passed, activation depends only on the flag,
                    // not on which event was logged.
                    if (b1) {
                        (viewModel.playerModeManager as PlayerModeManager2).activate()
                    }
                }
                Unit
            }

            14 -> {
                val viewModel = c1 as SessionDetailsViewModel
                val course = p1 as CourseModel
                val isSessionDownloaded = course.isDownloaded
                val zenmeTroId = course.zenmeTroId
                // A downloaded session opens directly when the flag is set and otherwise sends
                // NavigateToElveLix; one that is not downloaded sends SessionNotAvailable whatever
                // the flag.
                if (isSessionDownloaded && b1) {
                    viewModel.openSession(zenmeTroId)
                } else if (isSessionDownloaded) {
                    viewModel.sendEvent(NavigateToElveLix(zenmeTroId))
                } else viewModel.sendEvent(SessionNotAvailable)
                Unit
            }

            15 -> {
                val preparer = c1 as PlaybackPreparer
                val state = p1 as TrackPlaybackState
                // The flag goes to prepare with the mapped state, and the same original state is
                // then passed to PlaybackPreparerFunction to build the Single's value.
                val prepared: io.reactivex.rxjava3.core.Single = preparer.prepare(preparer.playbackMapper.map(state), b1).t()
                prepared.map(FunctionWrapper(PlaybackPreparerFunction(preparer, state, 1), 20))
            }

            16 -> {
                val useCase = c1 as SetRemoteNotificationUseCase
                val settingsOp = p1 as Optional2<*>
                // Empty settings default to all-false MomentSettingsData; only
                // isRemoteNotificationEnabled takes the flag, and the other fields keep their
                // loaded values.
                val oldViewData = settingsOp.orNull as MomentSettingsData?
                    ?: MomentSettingsData(false, false, false)
                useCase.settingsStore.save(oldViewData.copy(isRemoteNotificationEnabled = b1))
            }

            17 -> {
                val useCase = c1 as ToggleNotificationsUseCase
                val pair = p1 as Pair<*, *>
                // Settings come from the pair's first element and the second is unused; only
                // isNotificationsEnabled is replaced by the flag.
                val oldViewData = (pair.first as Optional2<*>).orNull as MomentSettingsData?
                    ?: MomentSettingsData(false, false, false)
                useCase.settingsStore.save(oldViewData.copy(isNotificationsEnabled = b1))
            }

            18 -> {
                val useCase = c1 as RemoteNotificationUseCase
                val isEnabledOp = p1 as Optional2<*>
                val reset: io.reactivex.rxjava3.core.Completable =
                    if (isEnabledOp !is Empty && isEnabledOp.orThrow as Boolean != b1 &&
                        (isEnabledOp.orThrow as Boolean || !b1)
                    ) {
                        useCase.settingsStore.save(MomentSettingsData(false, false, false))
                    } else {
                        completed
                    }
                // Whatever the reset did, the deferred NotificationSettingsFunction for case 7
                // runs next, then a Single from case 8 built from isEnabledOp; defer creates each
                // source only on subscription.
                val update = reset.andThen(io.reactivex.rxjava3.core.Completable.defer(NotificationSettingsFunction(useCase, b1, 7)))
                update.andThen(io.reactivex.rxjava3.core.Single.defer(NotificationSettingsFunction(isEnabledOp, b1, 8)))
            }

            19 -> {
                val target = c1 as wq.w_2
                p1 as h1.b0_2
                // The argument is only type-checked; the result depends on the target and the flag
                // alone.
                ToggleDisposable(target, b1)
            }

            20 -> {
                val useCase = c1 as SubscriptionStatusUseCase
                val inviteOp = p1 as Optional2<*>
                // The invite is read from inviteOp as soon as invoke runs, while the status Single
                // and an InviteCallable with the use case, invite and flag go to uw.e_2.
                val invite = inviteOp.orThrow as InviteModel
                val status: io.reactivex.rxjava3.core.Single = useCase.subscriptionRepository.observeStatus().t()
                uw.e_2(status, InviteFunction(InviteCallable(useCase, invite, b1, 14), 6), 0)
            }

            else -> {
                val useCase = c1 as ToggleMomentsNotificationsUseCase
                val settingsOp = p1 as Optional2<*>
                // Deferred, so MomentsNotificationFunction builds its Completable only on
                // subscription, and again on each later subscription, with the settings optional,
                // flag and use case captured here.
                io.reactivex.rxjava3.core.Completable.defer(MomentsNotificationFunction(settingsOp, b1, useCase, 12))
            }
        }
    }
}
