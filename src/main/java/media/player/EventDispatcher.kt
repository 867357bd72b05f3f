/*
 * Bundles several callbacks into one class whose invoke behaviour depends on the classId given at
 * construction. It also acts as an error mapper that logs a failure and returns an EmptyResult,
 * and as a two-argument function that builds a Pair. The secondary constructor fixes classId at
 * 23, which invoke handles in its else branch. The companion adds static helpers for an
 * AudioDescriptor cast and the platform's empty LogSessionId.
 */
package media.player

import android.media.AudioDescriptor
import android.media.metrics.LogSessionId
import android.os.Handler
import android.os.SystemClock
import app.log.Logger2
import app.subscription.data.PairFactory
import app.work.EmptyResult
import search.SearchResultsUpdater
import media.player.b_2
import app.service.task.h0_2
import app.service.task.k0_2
import app.service.task.l0_2
import app.service.task.n0_2
import app.service.task.n_2

class EventDispatcher(
    private val classId: Int,
) : o8.l<Any?>, io.reactivex.rxjava3.functions.Function<Throwable, EmptyResult>, kw.b_2<Any, Any, Pair<*, *>>, kw.e_2<Any?> {

    override fun accept(value: Any?) {
        Unit
    }

    /**
     * Errors are absorbed: every Throwable is logged and replaced by a fresh EmptyResult, so the
     * stream continues with a value instead of failing.
     */
    override fun apply(it: Throwable): EmptyResult {
        Logger2.error("Failed updating empty search results", it)
        return EmptyResult()
    }

    /**
     * Any classId outside 0 to 18, 27 and 28 takes the else branch and casts the listener to h0_2,
     * so a listener of another type throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        when (classId) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                listener as b_2
            }

            27 -> {
                val sinkCallback = listener as h0_2
                val sink = sinkCallback.b
                // Runs only when this callback is still the one stored in sink.j and sink.n is
                // set, so a callback that is no longer current posts nothing.
                if (sinkCallback == sink.j && sink.n != null) {
                    val configuration = sink.p
                    val frameSize = configuration.b
                    val bufferDurationUs: Long
                    // When frameSize is -1 the division is skipped and a fixed constant is used as
                    // the buffer duration.
                    if (frameSize != -1) {
                        val frames = ((configuration.e as u8.l).f / frameSize).toLong()
                        val audioTrack = sink.t
                        bufferDurationUs = o8.h0_2.W(audioTrack.a_2.getSampleRate(), frames)
                    } else {
                        bufferDurationUs = -9223372036854775807L
                    }
                    // Milliseconds since sink.W on the elapsedRealtime clock, which keeps counting
                    // through deep sleep.
                    val elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - sink.W
                    val sinkListener = sink.n
                    val bufferSize = (sink.p.e as u8.l).f
                    val bufferDurationMs = o8.h0_2.e0(bufferDurationUs)
                    val eventDispatcher = (sinkListener.b as n0_2).p1
                    // Nothing is posted when the dispatcher has no Handler; otherwise n_2 runs
                    // later on that handler's thread.
                    val handler = eventDispatcher.b as Handler?
                    handler?.post(n_2(eventDispatcher, bufferSize, bufferDurationMs, elapsedSinceLastFeedMs))
                }
            }

            28 -> {
                val sinkCallback = listener as h0_2
                // The counter is decremented on every call of this branch, before and regardless
                // of the null check on the listener.
                k0_2.c0.getAndDecrement()
                val sinkListener = sinkCallback.b.n
                if (sinkListener != null) {
                    val id = sinkCallback.a.a
                    val payload = l0_2()
                    val eventDispatcher = (sinkListener.b as n0_2).p1
                    val handler = eventDispatcher.b as Handler?
                    handler?.post(n_2(eventDispatcher, payload, 3))
                }
            }

            else -> {
                val sinkCallback = listener as h0_2
                val sink = sinkCallback.b
                if (sinkCallback == sink.j) {
                    val sinkListener = sink.n
                    if (sinkListener != null && sink.O) {
                        val wakeupListener = (sinkListener.b as n0_2).I
                        wakeupListener?.a()
                    }
                }
            }
        }
    }

    constructor(owner: SearchResultsUpdater) : this(23)

    /**
     * Delegates to PairFactory and casts its result, so a non-Pair result throws
     * ClassCastException.
     */
    override fun apply(p0: Any, p1: Any): Pair<*, *> {
        return PairFactory.invoke(p0, p1) as Pair<*, *>
    }

    companion object {
        @JvmStatic
        fun toAudioDescriptor(value: Any?): AudioDescriptor? {
            // A null value passes through as null, and a non-null value of another type throws
            // ClassCastException.
            return value as AudioDescriptor?
        }

        @JvmStatic
        fun logSessionIdNone(): LogSessionId {
            return LogSessionId.LOG_SESSION_ID_NONE
        }
    }
}
