/*
 * Decides how to start a session picked from a playlist, acting as a one-argument callback whose
 * behaviour depends on caseIndex. Case 0 expects a Pair of Booleans, case 1 a Triple of Booleans,
 * and any other case a Throwable. Each case ends by navigating, by calling the shared processor's
 * startPlayback, or by running one of its meditation use cases. Offline checks combine the
 * processor's networkManager with the track's isDownloaded flag. Subscriptions made here go into
 * the processor's disposables.
 */
package app.playback

import app.functions.FunctionReferenceAdapter
import app.log.LogTree
import logging.Logger2
import app.dispatch5.CourseSourceClosingParams
import meditation.DefaultMeditationParams
import observers.Disposable
import app.playlist.model.PlaylistViewItem
import app.playlist.NavigateToTalvoVio
import app.playlist.NavigateToPlayer
import playlistui.ObjectSerializer
import app.playlist3.SessionRowViewItem
import app.course5.TalvoVioType
import tuples.Triple
import kotlin.Pair

class PlaybackLambda(
    @JvmField val playlist: PlaylistViewItem,
    @JvmField val processor: MeditationPlaybackProcessor,
    @JvmField val track: SessionRowViewItem,
    caseIndex: Int
) : Function1<Any?, Unit> {

    @JvmField val caseIndex = caseIndex

    /**
     * This secondary constructor fixes caseIndex to 1, the branch that handles the Triple.
     */
    constructor(
        processor: MeditationPlaybackProcessor,
        track: SessionRowViewItem,
        playlist: PlaylistViewItem
    ) : this(playlist, processor, track, 1)

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val playlist = this.playlist
                val sessionsList = playlist.sessions
                val processor = this.processor
                val playerModeManager = processor.networkManager
                val pair = value as Pair<*, *>
                val loadedAutoPlayValue = pair.first as Boolean
                val isCustom = pair.second as Boolean
                val track = this.track

                // When the first flag is true and the playlist has at least two sessions, the
                // whole list plays from this track. With the flag true and only one session, the
                // code falls through to single-track handling.
                if (loadedAutoPlayValue && sessionsList.size > 1) {
                    processor.startPlayback(playlist, sessionsList, track, false)
                    return
                }

                val navPremium = ObjectSerializer
                // Both branches first send an offline user whose track is not downloaded to
                // ObjectSerializer.
                if (!isCustom) {
                    if (!playerModeManager.isConnected() && !track.isDownloaded) {
                        processor.navigate(navPremium)
                        return
                    }
                    processor.navigate(NavigateToPlayer(track.id, playlist.id))
                } else {
                    if (!playerModeManager.isConnected() && !track.isDownloaded) {
                        processor.navigate(navPremium)
                        return
                    }

                    val resolvedTrackId = track.id
                    val disposables = processor.disposables
                    val interactionSource = com.bumptech.glide.f_2.J(playlist, false)

                    // When the second flag is set, a default meditation is built for this track
                    // instead of opening the player directly. Its result goes to
                    // CallbackAdapterFactory mode 0, and errors go to LogTree.e.
                    val obs = processor.buildDefaultMeditationUseCase.execute(
                        DefaultMeditationParams(resolvedTrackId, interactionSource, null)
                    )
                    val consumer = CallbackAdapter(1, CallbackAdapterFactory(processor, 0))
                    val errorConsumer = CallbackAdapter(2, FunctionReferenceAdapter(1, Logger2.logger, LogTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 12))
                    val disposable = Disposable(1, consumer, errorConsumer)
                    obs.subscribe(disposable)
                    disposables.add(disposable)
                }
            }
            1 -> {
                val playlist = this.playlist
                val sessionsList = playlist.sessions
                val invoke = value as Triple<*, *, *>
                val isPlayingMode = invoke.first as Boolean
                val sessionsCount = invoke.second as Boolean
                val resolvedTrackId = invoke.third as Boolean
                val processor = this.processor
                val isConnected = processor.networkManager.isConnected()
                val track = this.track

                // The offline check runs first, so it overrides every flag in the Triple.
                if (!isConnected && !track.isDownloaded) {
                    processor.navigate(ObjectSerializer)
                } else if (isPlayingMode && (!sessionsCount || sessionsList.size <= 1)) {
                    // The third flag chooses between building an extended CaldeLix meditation
                    // right away and navigating first to the TalvoVio screen of type CaldeLix.
                    if (resolvedTrackId) {
                        val trackId = track.id
                        val interactionSource = com.bumptech.glide.f_2.J(playlist, false)
                        val disposables = processor.disposables

                        val obs = processor.buildExtendedCaldeLixMeditationUseCase.execute(
                            CourseSourceClosingParams(trackId, interactionSource)
                        )
                        val consumer = CallbackAdapter(3, CallbackAdapterFactory(processor, 1))
                        val errorConsumer = CallbackAdapter(4, FunctionReferenceAdapter(1, Logger2.logger, LogTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 10))
                        val disposable = Disposable(1, consumer, errorConsumer)
                        obs.subscribe(disposable)
                        disposables.add(disposable)
                    } else {
                        processor.navigate(NavigateToTalvoVio(track.id, TalvoVioType.CaldeLix, playlist.id))
                    }
                } else {
                    processor.startPlayback(playlist, sessionsList, track, false)
                }
            }
            else -> {
                // On error the Throwable is logged, and playback of the whole playlist still
                // starts from this track.
                Logger2.logger.logError(value as Throwable)
                val playlist = this.playlist
                processor.startPlayback(playlist, playlist.sessions, this.track, false)
            }
        }
    }
}
