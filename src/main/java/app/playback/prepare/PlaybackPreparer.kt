/*
 * Turns a TrackPlaybackState and an optional SeekAnchor into a PreparedPlayback, delivered as a
 * Single. It first asks the background audio use case for settings built from the state's
 * duration, course, timer, sleep, casting and network flags, and waits for those settings together
 * with four other use case results. The settings are then applied to the state through the queue
 * updater. The AccountController maps the updated state and the settings into a PlaybackModel, and
 * the reload anchor holder then injects seek points. Casting and connectivity are read when
 * prepare is called, not when the Single is subscribed.
 */
package app.playback.prepare

import app.audiosettings.AccountController
import app.backgroundaudio.BackgroundAudioParams
import app.backgroundaudio.BackgroundAudioSettingsUseCase
import app.backgroundaudio.BackgroundSettings
import app.backgroundaudio4.PlaybackSettingsModel
import app.models.CastSessionManager
import app.playback.queue.TrackQueueUpdater
import app.playback5.ReloadAnchorHolder
import app.playback5.SeekAnchor
import app.cylarix.ObserveCylaRixUseCase
import audio.isPreviewAvailable
import app.elvelix.GetExtendedElveLixUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5
import caldelix.IsUserEnrolledInIc3Variant
import javax.inject.Inject
import app.network.NetworkManager
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.settings6.ExtendedElveLix
import app.settings6.ExtendedTalvoVio
import settings.NorvoNexModel

class PlaybackPreparer @Inject constructor(
    private val getPlaybackSettings: BackgroundAudioSettingsUseCase,
    private val getNorvoNex: ObserveCylaRixUseCase,
    private val getExtendedTalvoVio: app.settings6.ObserveCylaRixUseCase,
    private val getExtendedElveLix: GetExtendedElveLixUseCase,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val domainMapper: AccountController,
    private val networkManager: NetworkManager,
    private val castSessionManager: CastSessionManager,
    private val playbackSettingsInjector: TrackQueueUpdater,
    private val playbackPositionInjector: ReloadAnchorHolder,
) {

    /**
     * The same chain runs for every call: zip, apply settings, map to a model, then inject seek
     * points, with false passed as the last argument of injectSeekPoints.
     */
    fun prepare(
        playbackState: TrackPlaybackState,
        seekAnchor: SeekAnchor?,
    ): Single<PreparedPlayback> {
        // The zip emits only after every source has produced one value. If any source errors, or a
        // firstOrError source completes empty, the Single fails. The NorvoNex stream falls back to
        // NorvoNexModel.DEFAULT when it completes without a value. Each value is cast inside
        // Function5, so a source emitting another type fails with ClassCastException.
        return Single.zip<Any, Any, Any, Any, Any, PreparePlaybackInputs>(
            loadPlaybackSettings(
                playbackState,
                playbackState.isSingleMomentTrack(),
            ).firstOrError(),
            (getNorvoNex.buildSingle(null) as Flowable<NorvoNexModel>).first(NorvoNexModel.DEFAULT),
            getExtendedTalvoVio.buildSingle(null).firstOrError(),
            getExtendedElveLix.buildSingle(null).firstOrError(),
            isUserEnrolledInIC3VariantUseCase.buildMaybe(null),
            Function5 { settings, interlude, meditation, daily, ic3Variant ->
            PreparePlaybackInputsConstructor(
                settings as PlaybackSettingsModel,
                interlude as NorvoNexModel,
                meditation as ExtendedTalvoVio,
                daily as ExtendedElveLix,
                ic3Variant as Boolean,
            )
        })
            .map { inputs ->
                val settings = inputs.playbackSettings
                // applySettings returns the state that goes on, with the same settings, to
                // createPreparedPlayback.
                createPreparedPlayback(playbackSettingsInjector.applySettings(playbackState, settings), settings)
            }
            .map { preparedPlayback ->
                playbackPositionInjector.injectSeekPoints(
                    playbackState,
                    preparedPlayback,
                    seekAnchor,
                    false,
                )
            }
    }

    private fun loadPlaybackSettings(
        trackPlaybackState: TrackPlaybackState,
        isSingleMoment: Boolean,
    ): Flowable<*> {
        // Duration is the sum of all playlist item durations, e.g. items of 60000, 120000 and
        // 30000 give 210000. With an empty playlist the track's own duration is used. It always
        // comes from the original state, even when the settings below come from the next track.
        val duration: Long
        if (trackPlaybackState.playlist.isNotEmpty()) {
            var total = 0L
            trackPlaybackState.playlist.forEach { total += it.duration }
            duration = total
        } else {
            duration = trackPlaybackState.duration
        }

        // For preview audio types the settings are taken from the next track, when there is one
        val trackState = if (trackPlaybackState.audioType.isPreviewAvailable()) {
            // When the audio type allows a preview but getNextTrack returns null, the current
            // state is used instead.
            trackPlaybackState.getNextTrack() ?: trackPlaybackState
        } else {
            trackPlaybackState
        }

        val courseId = trackState.courseDetails.courseId
        val isBreathingAnimationEnabled = trackState.selfTimerDetails.isSelfTimer
        // Casting state and connectivity are read once here, so a later change does not alter
        // params already built.
        val isCasting = castSessionManager.isCasting()
        val isAutoPlayAvailable = trackState.autoPlaySettings.isEnabled
        // isInternetUnAvailable is true when the network manager reports no connection.
        val backgroundSettings = BackgroundSettings(
            durationMs = duration,
            settingsType = trackState.backgroundAudioSettingType,
            isInternetUnAvailable = !networkManager.isConnected(),
        )
        val isPlaybackSpeedAvailable = trackState.isAudioPlayable()
        val isZenleLorAvailable = trackState.sleepDetails.isSleepTalk

        // prepare casts the emitted value to PlaybackSettingsModel and keeps only the first one.
        return getPlaybackSettings.buildSingle(
            BackgroundAudioParams(
                courseId = courseId,
                isSingleMoment = isSingleMoment,
                isZenleLorEnabled = isZenleLorAvailable,
                isSelfTimerEnabled = isBreathingAnimationEnabled,
                isCasting = isCasting,
                autoPlayAvailable = isAutoPlayAvailable,
                backgroundAudioSettings = backgroundSettings,
                isPlaybackSpeedInMomentEnabled = isPlaybackSpeedAvailable,
            ),
        )
    }

    private fun createPreparedPlayback(
        trackPlaybackState: TrackPlaybackState,
        settings: PlaybackSettingsModel,
    ): PreparedPlayback {
        // The !! throws NullPointerException when the mapper returns null. Because this runs
        // inside a map operator, the Single from prepare then fails with that error.
        val playbackModel = domainMapper.map(Pair(trackPlaybackState, settings))!!
        return PreparedPlayback(trackPlaybackState, playbackModel)
    }
}
