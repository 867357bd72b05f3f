/*
 * Gathers unrelated helpers in one stateless singleton that implements twelve interfaces, so the
 * same instance can be passed wherever any of them is expected. Download-track data goes out as a
 * string-keyed settings map and comes back in by decoding JSON, with decode failures logged and
 * turned into null. The other members compact stack traces, check and inspect TLS socket classes,
 * create and recycle bitmaps, pick a type-parameter projection and delete text spans around a
 * cursor. The members share no fields, so no call order is required.
 */
package app.cache.util

import ae.f_2
import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import c00.b1_2
import c00.e1_2
import c00.i0_2
import c00.s0_2
import c00.z_2
import app.lifecycle.extras.b_2
import d6.w_2
import download.DownloadTrackParams
import ep.g_2
import graphql.GraphqlEnum
import gn.x_2
import app.cache.query.m3_2
import ix.p_2
import javax.net.ssl.SSLSocket
import kotlin.math.max
import kotlin.math.min
import l20.l
import l20.n_2
import lesson.DownloadedLesson
import futures.k_2
import app.flow3.h_2
import app.errorhandling.i_2
import my.r0_2
import org.quasania.android.cache.workmanager.course.DownloadTrackWorker
import serialization.JsonHolder

object DownloadTrackUtils :
    f_2,
    k_2,
    b_2,
    kotlin.coroutines.f_2,
    ds.a,
    gl.a,
    m3_2,
    at.a,
    k9.f_2,
    l,
    i_2,
    mp0.i_2 {

    /**
     * Returns null both for a null input and for any string that fails to decode; in that case the
     * exception is logged rather than rethrown.
     */
    fun decodeDownloadTrack(json: String?): DownloadedLesson? {
        if (json == null) return null
        return runCatching {
            JsonHolder.json.c(json, DownloadedLesson.serializer())
        }.onFailure { e ->
            l71.c_2.a.d("Failed to decode JSON to ${DownloadedLesson::class.simpleName}", e)
        }.getOrNull()
    }

    fun projectTypeParameter(
        parameter: r0_2,
        typeAttr: az.a,
        typeParameterUpperBoundEraser: xm.i_2,
        erasedUpperBound: z_2
    ): s0_2 {
        // Uses typeAttr as is when its c flag is set, otherwise the result of
        // typeAttr.b(INFLEXIBLE); the chosen attributes are also what b1_2.l receives below.
        val attr = typeAttr.takeIf { it.c } ?: typeAttr.b(az.b_2.INFLEXIBLE)
        // Ordinals 0 and 1 share one branch, 2 always projects the erased upper bound as
        // INVARIANT, and any other ordinal throws p_2.
        return when (attr.b.ordinal) {
            0, 1 ->
                if (parameter.W().b) {
                    // The erased upper bound is projected with OUT_VARIANCE only when its k() has
                    // type parameters; with none, the work goes to b1_2.l.
                    if (erasedUpperBound.k().parameters.isNotEmpty()) {
                        i0_2(erasedUpperBound, e1_2.OUT_VARIANCE)
                    } else {
                        b1_2.l(parameter, attr)
                    }
                } else {
                    i0_2(sz.d_2.e(parameter).m(), e1_2.INVARIANT)
                }

            2 ->
                i0_2(erasedUpperBound, e1_2.INVARIANT)

            else -> throw p_2(0)
        }
    }

    fun toDownloadSettings(data: DownloadTrackParams): dd.i_2 {
        // The lesson is stored as a JSON string under downloaded_lesson, so a reader must decode
        // it rather than cast it to DownloadedLesson.
        val lessonJson = DownloadTrackWorker.json.e(data.lesson, DownloadedLesson.serializer())
        val map = LinkedHashMap<String, Any?>()
        map["downloaded_lesson"] = lessonJson
        // Course ids go in as an array, not as the collection they arrive in.
        map["courses_ids"] = data.courseIds.toTypedArray()
        map["is_download_restricted_to_wifi"] = data.isDownloadRestrictedToWifi
        map["max_smart_downloaded_files_limit"] = data.maxSmartDownloadedFilesLimit
        val settings = dd.i_2(map)
        // The settings object is passed to t4.a.c0 before it is returned to the caller.
        t4.a.c0(settings)
        return settings
    }

    /**
     * Returns the constant whose raw value equals [rawValue], or [GraphqlEnum.UNKNOWN__] if none does.
     */
    fun safeValueOf(rawValue: String): GraphqlEnum =
        GraphqlEnum.values().firstOrNull { it.rawValue == rawValue } ?: GraphqlEnum.UNKNOWN__

    override fun a(): Boolean = true

    override fun accept(
        client: x_2,
        completion: g_2
    ) {
        // The cast throws ClassCastException when client.o() is not a gn.g_2. The request is
        // written into the object from H2(), sent through L2 with code 1, and only after that is
        // completion called, with null.
        val service = client.o() as gn.g_2
        val request = kn.f_2.g(kn.g_2(-1, -1, 0, true))
        val parcel = service.H2()
        com.google.android.gms.internal.cast.d0_2.c(parcel, request)
        service.L2(parcel, 1)
        completion.b(null)
    }

    /**
     * Only the socket's own runtime class name is checked, so a subclass declared in another
     * package does not match even if it extends a Conscrypt class.
     */
    override fun b(sslSocket: SSLSocket): Boolean =
        with(sslSocket.javaClass.name) {
            startsWith("com.google.android.gms.org.conscrypt.")
        }

    override fun c(nanos: Long): Long =
        nanos

    /**
     * Each frame maps in seen to the index where it last appeared. When a frame recurs, the slice
     * since that index is compared with the equally long slice starting here, and a match counts
     * as one repeat. Example: a two-frame loop A,B repeated 15 times gives 30 frames. The first
     * A,B is written frame by frame, the next nine repeats are copied and the last five skipped,
     * leaving 20 frames. Any frame written singly resets the count to 1.
     */
    override fun d(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Collapse repeated frame sequences, keeping at most 10 occurrences of a sequence in a row.
        val seen = hashMapOf<StackTraceElement, Int>()
        val output = arrayOfNulls<StackTraceElement>(trace.size)
        var lastWrittenPosition = 0
        var repeatCount = 1
        var i = 0
        while (i < trace.size) {
            val st = trace[i]
            val lastSeenIndex = seen[st]
            var next = i
            var skip = false
            if (lastSeenIndex != null) {
                val duplicateLength = i - lastSeenIndex
                // A repeat that would run past the end of the array is not compared, so that frame
                // is written singly.
                if (i + duplicateLength <= trace.size) {
                    skip = true
                    for (j in 0 until duplicateLength) {
                        if (trace[lastSeenIndex + j] != trace[i + j]) {
                            skip = false
                            break
                        }
                    }
                    if (skip) {
                        val length = i - lastSeenIndex
                        if (repeatCount < 10) {
                            System.arraycopy(trace, i, output, lastWrittenPosition, length)
                            lastWrittenPosition += length
                            repeatCount++
                        }
                        // Jumps past the whole repeated block even when it was not copied; the
                        // loop's +1 lands on the frame after it.
                        next = i + length - 1
                    }
                }
            }
            if (!skip) {
                output[lastWrittenPosition] = trace[i]
                lastWrittenPosition++
                repeatCount = 1
                next = i
            }
            // Only the frame at i is re-indexed, not the other frames of a skipped block.
            seen[st] = i
            i = next + 1
        }

        val result = output.copyOf(lastWrittenPosition)
        // When nothing was dropped, including for an empty trace, the caller gets the input array
        // itself back. requireNoNulls only checks the trimmed copy, whose slots below
        // lastWrittenPosition were all filled.
        return if (result.size < trace.size) {
            result.requireNoNulls()
        } else {
            trace
        }
    }

    override fun e(element: h_2?) {
        // Fails for every argument: a non-null one with a ClassCastException, null with a NullPointerException.
        if (element != null) {
            throw ClassCastException()
        }
        throw NullPointerException("event")
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(NoSuchMethodException::class)
    override fun f(sslSocket: SSLSocket): n_2 {
        val socketClass: Class<*> = sslSocket.javaClass
        var clazz: Class<*> = socketClass
        // Matches by simple name only, so a class with that name in any package stops the climb;
        // reaching a null superclass raises AssertionError.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        // The unchecked cast holds because clazz is the socket's own class or one of its
        // superclasses.
        val c2: Class<in SSLSocket> = clazz as Class<in SSLSocket>
        return l20.e_2(c2)
    }

    override fun g(value: Int) { }

    /**
     * Always ARGB_8888; i below lets the caller choose the config.
     */
    override fun h(width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    override fun i(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * After recycle the bitmap must not be drawn or read again.
     */
    override fun j(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun k() { }

    override fun shutdown() = Unit

    /**
     * Negates a Boolean; any other value, null included, makes the cast throw instead of
     * returning.
     */
    override fun t0(value: Any?): Boolean =
        !(value as Boolean)

    /**
     * Deletes text around a collapsed selection, widened to cover every [w_2] span in the range.
     * Nothing is deleted unless such a span is found.
     *
     * @param session the connection that wraps the deletion in a batch edit.
     * @param editable the editable in which the text should be deleted.
     * @param codePointsBefore the number of code points before the selection to include.
     * @param codePointsAfter the number of code points after the selection to include.
     * @param inSurrogates whether the counts are code points; a broken surrogate pair in the range
     * cancels the deletion. Otherwise the counts are chars.
     * @return whether any text was deleted.
     */
    fun deleteSpansInSelection(
        session: f6.b_2,
        editable: Editable?,
        codePointsBefore: Int,
        codePointsAfter: Int,
        inSurrogates: Boolean
    ): Boolean {
        // Bail out if invalid argument provided.
        if (editable == null || codePointsBefore < 0 || codePointsAfter < 0) {
            return false
        }

        var start = Selection.getSelectionStart(editable)
        var end = Selection.getSelectionEnd(editable)
        // Only a collapsed cursor qualifies: -1 means the editable has no selection, and a ranged
        // selection is refused.
        if (start == -1 || end == -1 || start != end) {
            return false
        }
        if (inSurrogates) {
            // Walk backward by code points.
            var remaining = max(codePointsBefore, 0)
            val length = editable.length
            if (start in 0..length && remaining >= 0) {
                var adjust = false
                // Example: for text a,b,high,low,c with the cursor at 4 and codePointsBefore 2,
                // index 3 is a low surrogate so adjust is set. Index 2 completes the pair and
                // leaves remaining 1. Index 1 ('b') brings remaining to 0, so start is 1 and three
                // chars are covered.
                while (true) {
                    if (remaining == 0) {
                        break
                    }
                    // Running off the start clamps to 0, unless a low surrogate still waits for
                    // its high half, which cancels the walk.
                    if (--start < 0) {
                        start = if (adjust) -1 else 0
                        break
                    }
                    val c = editable[start]
                    if (adjust) {
                        if (!Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        }
                        adjust = false
                        --remaining
                    } else if (!Character.isSurrogate(c)) {
                        --remaining
                    } else if (Character.isHighSurrogate(c)) {
                        // A high surrogate met before any low one means the cursor sits inside a
                        // pair, so the range is invalid.
                        start = -1
                        break
                    } else {
                        adjust = true
                    }
                }
            } else {
                start = -1
            }

            // Walk forward by code points.
            remaining = max(codePointsAfter, 0)
            val length2 = editable.length
            if (end in 0..length2 && remaining >= 0) {
                var adjust = false
                while (true) {
                    if (remaining == 0) {
                        break
                    }
                    // At the end of the text the walk clamps to its length, unless a high
                    // surrogate still waits for its low half.
                    if (end >= length2) {
                        end = if (adjust) -1 else length2
                        break
                    }
                    val c = editable[end]
                    if (adjust) {
                        if (!Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        }
                        adjust = false
                        --remaining
                        ++end
                    } else if (!Character.isSurrogate(c)) {
                        --remaining
                        ++end
                    } else if (Character.isLowSurrogate(c)) {
                        end = -1
                        break
                    } else {
                        ++end
                        adjust = true
                    }
                }
            } else {
                end = -1
            }

            if (start == -1 || end == -1) {
                // Couldn't find valid selection boundaries.
                return false
            }
        } else {
            // Char counts are only clamped to the text, so this path can cut a surrogate pair in
            // half.
            start = max(start - codePointsBefore, 0)
            end = min(end + codePointsAfter, editable.length)
        }

        // Spans of this type that overlap the range decide whether anything is deleted at all.
        val spans = editable.getSpans(start, end, w_2::class.java)
        if (spans != null && spans.isNotEmpty()) {
            // Widen the range to the outermost boundaries of the spans found.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // The range grows to the union of itself and every span, so text lying between two
                // separate spans is deleted too. Example: range 3..5 with spans 1..4 and 4..8
                // becomes 1..8.
                start = min(spanStart, start)
                end = max(spanEnd, end)
            }
            // Clamped again to keep the delete call within the text.
            start = max(start, 0)
            end = min(end, editable.length)
            // Keep any added edit steps between these two session calls so that they stay paired
            // around the deletion.
            session.beginBatchEdit()
            editable.delete(start, end)
            session.endBatchEdit()
            return true
        }
        return false
    }
}
