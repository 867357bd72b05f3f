/*
 * Builds, when called, the Completable for one of two playback progress stages, fixed by which
 * public constructor was used. Stage 0 records the course as recently played and passes whether
 * the playback state qualifies. Stage 1 turns the played duration into a session time span, zips
 * the settings and account streams, and flat-maps them into a session write for the track.
 */
package app.playback4

import adapters.FunctionAdapter
import combiners.ZipCombiner
import fitnesssync.SessionStateCombiner
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.serialization.UserProgressModel
import sessions.SessionWriteAction
import learning.usecases.ProgressParams
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class PlaybackProgressTask private constructor(
    @JvmField val stage: Int,
    @JvmField val request: UserProgressModel,
    @JvmField val playbackState: TrackPlaybackState,
    @JvmField val service: PlaybackStateHandler,
) : Callable<Any?> {
    /**
     * Both public constructors take the same three values: putting service first selects stage 0,
     * and putting request first selects stage 1.
     */
    constructor(service: PlaybackStateHandler, request: UserProgressModel, playbackState: TrackPlaybackState) :
        this(0, request, playbackState, service)

    constructor(request: UserProgressModel, playbackState: TrackPlaybackState, service: PlaybackStateHandler) :
        this(1, request, playbackState, service)

    override fun call(): Any {
        if (stage == 0) {
            return service.addRecentlyPlayedUseCase.buildCompletable(
                ProgressParams(
                    request,
                    playbackState.courseDetails.id,
                    PlaybackStateHandler.isEligibleForRecentlyPlayed(playbackState)
                )
            )
        }
        // The session ends now and started the played duration (at least one second) earlier.
        val endTime = o00.l.a_2.m()
        // Because of the clamp, a reported duration of 0 or -5 seconds still gives 1 s, which is
        // 1000 ms.
        val max = Math.max(1L, request.playbackDurationInSeconds)
        val unit = o00.f_2.b
        val durationMillis = o00.m.n(TimeUnit.SECONDS.toMillis(max), o00.h_2.MILLISECONDS)
        val startTime = endTime.c(o00.f_2.n(durationMillis))
        var progressId: String? = playbackState.progressId
        if (progressId.isNullOrBlank()) progressId = null
        // A null or blank progress id falls back to the end time's hash code as a decimal string,
        // so the write always gets a non-null id.
        val resolvedProgressId = progressId ?: endTime.hashCode().toString()
        val fitness = service.fitnessSessionRecorder
        val title = playbackState.title
        val settings = fitness.settingsUseCase.buildStream(null).t()
        val account = fitness.accountUseCase.buildStream(null).t()
        val combiner = SessionStateCombiner
        val zipped = io.reactivex.rxjava3.core.Single.zip(settings, account, ZipCombiner(9))
        val writeSession = SessionWriteAction(fitness, title, resolvedProgressId, startTime, endTime, 6)
        val mapper = FunctionAdapter(3, writeSession)
        // The returned Completable completes after the session write completes, and errors from
        // either stream or from the write propagate.
        return zipped.flatMapCompletable(mapper)
    }
}
