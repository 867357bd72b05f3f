/*
 * Routes each settings-sheet event to an effect stream. Four events are handed to injected
 * sub-processors. The navigation clicks each dispatch an open action and emit nothing.
 * Slide-to-close logs a dismissal and writes background sound and session settings before running
 * deferred follow-up effects, while CloseClicked only updates state. Every resulting stream also
 * passes each emitted item to an event-forwarding function. processors() reports the
 * sub-processors, and dispose releases the logger's display and dismiss disposables before the
 * base disposal.
 */
package app.player.effects

import app.addtime.FunctionAdapter
import app.audio.AudioVolumeConverter
import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.flow3.CompositeEventProcessor
import app.backpress.checkEmpty
import app.content9.MeditationSelector
import app.course.details.PlayerModeManager
import app.events.EventForwardingFunction
import app.fitness.ProcessStep
import app.meditation.settings.BackgroundSoundsClicked
import app.meditation.settings.BellsClicked
import app.meditation.settings.CloseClicked
import app.meditation.settings.ClosedBySlide
import app.meditation.settings.DontShowAgainChanged
import app.meditation.settings.DurationClicked
import app.meditation.settings.ExtensionLengthChanged
import app.meditation.settings.HelpClicked
import app.meditation.settings.Listener
import app.meditation.settings.OpenBackgroundSounds
import app.meditation.settings.OpenBells
import app.meditation.settings.OpenDuration
import app.meditation.settings.OpenHelp
import app.meditation.settings.OpenPlayerMode
import app.meditation.settings.OpenSessionInfo
import app.meditation.settings.OpenSleepTimer
import app.meditation.settings.OpenVolume
import app.meditation.settings.PlayClicked
import app.meditation.settings.PlayerModeClicked
import app.meditation.settings.SessionInfoClicked
import app.meditation.settings.SettingsEvent
import app.meditation.settings.ShuffleClicked
import app.meditation.settings.SleepTimerClicked
import app.meditation.settings.ViewLoaded
import app.meditation.settings.VolumeClicked
import meditation.settings.analytics.TalvoVioEventLogger
import app.pendingtimer.GetPendingSleepTimerOptionUseCase
import app.playback.PlaylistBookmarkEffects
import app.settings.mappers.createDismissEvent
import app.settings.mappers.toTalvoVioData
import app.settings6.BackgroundAudioUseCase
import app.settingslog.SettingsAppliedCallable
import sleeptimer.SleepTimerManager
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleeptimer.SleepTimerOptionMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

class PlayerSettingsStore(
    private val playProcessor: PlayerStartReducer,
    private val shuffleProcessor: ProcessStep,
    private val dontShowAgainChangedProcessor: ProcessStep,
    private val extensionLengthChangedProcessor: PlaylistBookmarkEffects,
    private val updateBackgroundSoundsSettingsUseCase: BackgroundAudioUseCase,
    private val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper,
    private val strategy: MeditationSelector,
    private val sleepTimerOptionDomainMapper: SleepTimerOptionMapper,
    private val sleepTimerManager: SleepTimerManager,
    private val getPendingSleepTimerOptionAndResetUseCase: GetPendingSleepTimerOptionUseCase,
    private val playerModeManager: PlayerModeManager,
    private val audioVolumeConverter: AudioVolumeConverter,
    private val eventLogger: Listener,
    private val triggerSource: TalvoVioTriggerType,
) : CompositeEventProcessor<ViewLoaded, SettingsEvent>(0) {

    /**
     * The cast assumes the injected Listener is a TalvoVioEventLogger; any other implementation
     * makes dispose throw.
     */
    override fun dispose() {
        val logger = eventLogger as TalvoVioEventLogger
        // Each logger disposable is handed over only when non-null, and both before super.dispose
        // runs.
        logger.displayEventDisposable?.let { lw.c_2.a(it) }
        logger.dismissEventDisposable?.let { lw.c_2.a(it) }
        super.dispose()
    }

    override fun process(
        state: ViewLoaded,
        event: SettingsEvent,
    ): Flowable<*> {
        // Because this when is an expression with no else, it must cover every SettingsEvent
        // subtype, so a new subtype needs a branch here.
        val effects: Flowable<*> = when (event) {
            is DontShowAgainChanged -> {
                // These four events are delegated whole, and the sub-processor's stream becomes
                // the effects.
                dontShowAgainChangedProcessor.process(state, event)
            }

            is ExtensionLengthChanged -> {
                extensionLengthChangedProcessor.process(state, event)
            }

            is PlayClicked -> {
                playProcessor.process(state, event)
            }

            is ShuffleClicked -> {
                shuffleProcessor.process(state, event)
            }

            is SessionInfoClicked -> {
                // The session at the current playlist index, or the first one when the index is out of range.
                val sessionId = (state as? ViewLoaded)?.viewItem?.let {
                    // Example: with three playlist ids and playlistIndex 5, getOrNull yields null
                    // and the first id is used. With no header or an empty list, sessionId is null
                    // and OpenSessionInfo is still dispatched with it.
                    it.headerViewItem?.playlistIds?.getOrNull(it.playlistIndex)?.id
                        ?: it.headerViewItem?.playlistIds?.firstOrNull()?.id
                }
                dispatch(OpenSessionInfo(sessionId))
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is BackgroundSoundsClicked -> {
                // Each navigation click follows one pattern: dispatch a single open action, call
                // checkEmpty and emit no state.
                dispatch(OpenBackgroundSounds)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is SleepTimerClicked -> {
                dispatch(OpenSleepTimer)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is VolumeClicked -> {
                dispatch(OpenVolume)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is DurationClicked -> {
                dispatch(OpenDuration)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is BellsClicked -> {
                dispatch(OpenBells)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is PlayerModeClicked -> {
                dispatch(OpenPlayerMode)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is HelpClicked -> {
                dispatch(OpenHelp)
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }

            is ClosedBySlide -> {
                val loadedState = state as? ViewLoaded
                if (loadedState != null) {
                    val viewItem = loadedState.viewItem
                    // The dismissal is logged with SlideToClose before any settings are written.
                    val dismissEvent = createDismissEvent(
                        loadedState.initialViewItem,
                        viewItem,
                        audioVolumeConverter,
                        BottomSheetClosingMethod.SlideToClose,
                    )
                    (eventLogger as TalvoVioEventLogger).logSettingsDismiss(dismissEvent, triggerSource)
                    // This is the same settings write as PlayerStartReducer.applyPlaybackSettings,
                    // built from the current view item's background sound info and session data.
                    val backgroundAudio = backgroundAudioPreferencesDomainMapper.toViewModel(viewItem.backgroundSoundInfo)
                    val updateBackgroundSounds = updateBackgroundSoundsSettingsUseCase.createCompletable(backgroundAudio)
                    val settingsData = toTalvoVioData(viewItem, sleepTimerOptionDomainMapper)
                    // mergeArray runs both writes together, and the chain continues only after
                    // both complete; an error in either skips the later steps. Both deferred
                    // callables are built at the moment the chain reaches them.
                    Completable.mergeArray(updateBackgroundSounds, strategy.buildCompletable(settingsData))
                        .andThen(Completable.defer(SettingsAppliedCallable(24, this, loadedState)))
                        .andThen(Flowable.defer(DeferredEffectsCallable(this, 0)))
                } else {
                    // Without a loaded state, only the mode-1 deferred effects run, with no
                    // logging and no settings write.
                    Flowable.defer(DeferredEffectsCallable(this, 1))
                }
            }

            is CloseClicked -> {
                // A button close only changes state through the reducer; this branch writes no
                // settings and logs no dismissal.
                updateState(CloseStateReducer(this, 0))
                checkEmpty()
                Flowable.empty<ViewLoaded>()
            }
        }
        // doOnNext leaves the items unchanged but hands each one to the forwarding function built
        // around this store.
        return effects.doOnNext(FunctionAdapter(8, EventForwardingFunction(10, this)))
    }

    /**
     * Only the four delegated sub-processors are listed; the use cases and managers are not
     * included.
     */
    override fun processors(): List<CompositeEventProcessor<*, *>> = listOf(
        playProcessor,
        shuffleProcessor,
        dontShowAgainChangedProcessor,
        extensionLengthChangedProcessor,
    )
}
