/*
 * Reacts to a play click by writing the sheet's settings and then either resuming or starting
 * playback. Guards return an empty stream while an earlier playback chain is still held, or when
 * the view item is not set to start playing when ready. A restart that is not fast-forwarded
 * returns one chain that applies settings, restores playback state and closes the sheet. Otherwise
 * the start chain is handed to a helper with two callbacks, its returned Disposable is kept, and
 * the state with a new baseline is emitted at once. applyPlaybackSettings serves both paths.
 */
package app.player.effects

import app.addtime.FunctionAdapter
import app.agenda.UpdateUserType
import app.audio.AudioVolumeConverter
import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.flow3.CompositeEventProcessor
import app.backpress.checkEmpty
import app.content9.MeditationSelector
import app.course.details.PlayerModeManager
import app.currentsession.UpdateCurrentSessionUseCase
import app.intro3.MultiTaskCallable
import app.lambdas4.CaseDispatcher
import app.meditation.settings.Listener
import app.meditation.settings.TalvoVioViewItem
import app.meditation.settings.PlayClicked
import app.meditation.settings.ViewLoaded
import app.playbackstart.PlaybackStartCallable
import app.playbackstate.PlaybackStateFunction
import app.settings.mappers.toTalvoVioData
import app.settings6.BackgroundAudioUseCase
import app.settingslog.SettingsAppliedCallable
import sleeptimer.SleepTimerManager
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleeptimer.SleepTimerOptionMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Handles the play event of the meditation settings sheet.
 *
 * Behavior:
 *  - Applies the playback settings (background sounds and the session settings).
 *
 * Conditions for execution:
 *  - A [ViewLoaded] state with `isStartPlayingWhenReady == true`.
 *  - Only executes if no playback settings task is currently in progress.
 *
 * Notes:
 *  - [PlayerResumeCallable] is only triggered when the player has been restarted
 *    but has **not yet been fast-forwarded**.
 *  - Otherwise the settings are applied in the background and the state is returned at once.
 */
class PlayerStartReducer(
    val updateBackgroundSoundsSettingsUseCase: BackgroundAudioUseCase,
    val updateCurrentSessionBackgroundSoundSettingsUseCase: UpdateCurrentSessionUseCase,
    val strategy: MeditationSelector,
    val playerModeManager: PlayerModeManager,
    val sleepTimerManager: SleepTimerManager,
    val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper,
    val sleepTimerOptionDomainMapper: SleepTimerOptionMapper,
    val audioVolumeConverter: AudioVolumeConverter,
    val eventLogger: Listener,
    val setGalleVanProgressUseCase: UpdateUserType,
    val meditationType: MeditationType,
    val triggerSource: TalvoVioTriggerType,
) : CompositeEventProcessor<ViewLoaded, PlayClicked>(1) {

    /**
     * While this holds a disposable for which b() returns false, processEvent emits nothing and
     * starts nothing.
     */
    var playbackDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun dispose() {
        // The held playback chain is released before the base disposal.
        playbackDisposable?.let { lw.c_2.a(it) }
        super.dispose()
    }

    override fun processEvent(
        state: ViewLoaded,
        event: PlayClicked,
    ): Flowable<*> {
        val disposable = playbackDisposable
        if (disposable != null && !disposable.b()) {
            checkEmpty()
            return Flowable.empty<ViewLoaded>()
        }
        val currentState = (state as? ViewLoaded) ?: run {
            checkEmpty()
            return Flowable.empty<ViewLoaded>()
        }
        val viewItem = currentState.viewItem
        val isStartPlayingWhenReady = viewItem.isStartPlayingWhenReady
        val isFastForwarded = viewItem.isFastForwarded
        // If isStartPlayingWhenReady is false, no settings are written and nothing is emitted.
        if (!isStartPlayingWhenReady) {
            checkEmpty()
            return Flowable.empty<ViewLoaded>()
        }

        val isRestarted = viewItem.isRestarted
        // Example: isRestarted true with isFastForwarded false lands here. The chain is only
        // returned, so the settings write, the mode-0 playback restore and the mode-1 close run in
        // that order once the caller subscribes.
        if (isRestarted && !isFastForwarded) {
            return applyPlaybackSettings(viewItem)
                .andThen(Completable.defer(PlayerResumeCallable<Completable>(this, currentState, 0)))
                .andThen(Flowable.defer(PlayerResumeCallable<Flowable<ViewLoaded>>(this, currentState, 1)))
        }

        // After the branch above, a restart here is always fast-forwarded. Example: a restart
        // without a shuffle click gives PlayerRestart, while a fresh start or a restart after
        // shuffle gives PlayerStart.
        val startAction = if (isRestarted && isFastForwarded && !viewItem.isShuffleClicked) {
            BottomSheetClosingMethod.PlayerRestart
        } else {
            BottomSheetClosingMethod.PlayerStart
        }
        // Any earlier disposable is released before the field is replaced.
        playbackDisposable?.let { lw.c_2.a(it) }
        // The order is the settings write, then the deferred start callable, then a Single from
        // the multi-task callable carrying the chosen closing method.
        val playback = applyPlaybackSettings(viewItem)
            .andThen(Completable.defer(PlaybackStartCallable(15, this)))
            .andThen(Single.fromCallable(MultiTaskCallable(this, currentState, startAction, 26)))
        // The PlaybackStateFunction callback receives the same state and closing method as the
        // multi-task callable.
        playbackDisposable = tq0.a.u(
            playback,
            FunctionAdapter(10, PlaybackStateFunction(this, currentState, startAction, 24)),
            FunctionAdapter(11, CaseDispatcher(3)),
        )
        // The applied settings become the new baseline of the sheet.
        return Flowable.just(currentState.copy(initialViewItem = viewItem))
    }

    fun applyPlaybackSettings(viewItem: TalvoVioViewItem): Completable {
        // The background sound info is mapped before the update Completable is created from it.
        val backgroundAudio = backgroundAudioPreferencesDomainMapper.toViewModel(viewItem.backgroundSoundInfo)
        val updateBackgroundSounds = updateBackgroundSoundsSettingsUseCase.createCompletable(backgroundAudio)
        // Session settings come from the same view item, with sleep timer options converted by the
        // mapper.
        val settingsData = toTalvoVioData(viewItem, sleepTimerOptionDomainMapper)
        // Both writes run together, and SettingsAppliedCallable is built and run only after both
        // complete; an error from either ends the Completable without it.
        return Completable.mergeArray(updateBackgroundSounds, strategy.buildCompletable(settingsData))
            .andThen(Completable.defer(SettingsAppliedCallable(25, this, viewItem)))
    }
}
