/*
 * Serves as one of three callbacks, chosen by mode, in WidgetViewModel's playback flow. Mode 1
 * turns an optional course into an optional pair of playback state and dismissal parameters. Mode
 * 0 takes that pair shape, runs owner.shouldFireTalvoVio on the dismissal parameters and maps the
 * result through PlaybackStateFunction mode 0, so the state travels with the outcome. Any other
 * mode logs a throwable. Every branch casts its untyped input, so pairing a mode with the wrong
 * input type fails with ClassCastException.
 */
package app.widget

import app.checkout.TrackSource
import app.course.download.FunctionWrapper
import kotlin.jvm.functions.Function1
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import course2.CourseModel
import app.mapping6.CourseSourceParams
import app.cysavia.DismissalParams

/**
 * owner supplies the use case, the mapper and the pending subscription read during invoke; mode is
 * fixed for the instance's lifetime.
 */
class PlaybackContextFunction(
    val owner: WidgetViewModel,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        return when (mode) {
            0 -> {
                val playbackContextOptional = o1 as Optional2
                val pair = playbackContextOptional.orNull() as Pair<*, *>?
                if (pair == null) {
                    // With no pair there is nothing to check, so Empty is wrapped in Single.just
                    // and the caller still receives a single-valued stream.
                    io.reactivex.rxjava3.core.Single.just(Empty)
                } else {
                    val trackPlaybackState = pair.first as TrackPlaybackState
                    val dismissal = pair.second as DismissalParams
                    val returning = owner.shouldFireTalvoVio.execute(dismissal)
                    // PlaybackStateFunction mode 0 pairs each DismissalResult with
                    // trackPlaybackState inside a Success.
                    val mapper = FunctionWrapper(PlaybackStateFunction(trackPlaybackState, 0), 19)
                    returning.map(mapper)
                }
            }
            1 -> {
                val quataTixItemOp = o1 as Optional2
                val course = quataTixItemOp.orNull() as CourseModel?
                if (course == null) {
                    // Unlike mode 0, the empty case here returns Empty directly, not wrapped in a
                    // Single.
                    Empty
                } else {
                    val trackPlaybackStateMapper = owner.trackPlaybackStateMapper
                    // The same Home(null) instance fills both TrackSource arguments.
                    val source = Home(null)
                    val trackSource = TrackSource(source, source)
                    val trackPlaybackState: TrackPlaybackState =
                        trackPlaybackStateMapper.toPlaybackState(CourseSourceParams(course, trackSource))
                    // The last argument is true only for a positive saved position: 1500 ms gives
                    // true, 0 gives false.
                    val dismissal = DismissalParams(
                        course.id,
                        course.type,
                        course.dailyDetails.isDaily,
                        course.isCaldeLix,
                        course.isExtendingSessionAvailable,
                        course.playbackPositionInMillis > 0L,
                    )
                    // The pair keeps the order mode 0 casts back out: state first, dismissal
                    // parameters second.
                    Success(Pair(trackPlaybackState, dismissal))
                }
            }
            else -> {
                val e = o1 as Throwable
                // pendingSubscription is passed on only when it is non-null; the throwable is
                // logged either way and the callback yields Unit.
                val pendingSubscription = owner.pendingSubscription
                if (pendingSubscription != null) {
                    lw.c_2.a(pendingSubscription)
                }
                timber.log.Timber.e(e)
                Unit
            }
        }
    }
}
