/*
 * Bundles several unrelated interface implementations in one class, and the constructor argument
 * kind picks the branch taken by the methods that switch on it. Subtitle support is three
 * format-keyed methods: supportsFormat accepts nine MIME types, createParser builds a parser for
 * one of them and getCueReplacementBehavior returns 1 or 2 for the same set. The three button
 * color methods each open a Compose replace group, read the ColorScheme provided through
 * Palettes.LocalScheme, pick a color from kind and the state flags, and wrap it with
 * CommonUtils.colorState. The companion object holds shared instances and stateless helpers for
 * number formatting, gradient construction, enum lookup and JSON string quoting.
 */
package app.media

import android.os.Bundle

import animation.KeyframesWrapper
import buttons.ButtonColors
import app.ui.actions2.ComposeButtonsKt
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.messaging.x_2
import common.TaskSupport
import common.VttParser
import components.ComponentFactory
import continuations.BundleContinuation
import core.IdentityStore
import dvb.DvbParser
import extensions.Extension
import filters.EntryFilter
import formats.Format
import graphics.Color
import graphics.LinearGradient
import graphics.RadialGradient
import graphql.EntryType
import imaging.ImageRequestOptions
import miretra.Utf8Sink
import json.JsonEscapes
import app.keyframes.Keyframe
import lists.ListEntry
import loader.ObjectConstructor
import mp4.Mp4VttParser
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import ssa.SsaParser
import styling.StyledText
import subrip.SubripParser
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import app.theme.ColorScheme
import app.theme.Palettes
import tracks.TrackEntry
import ttml.TtmlParser
import tx3g.Tx3gParser
import app.functions.CommonUtils
import vobsub.VobsubParser

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.Pair

/**
 * kind is the only instance state. containerColor, borderColor, contentColor and test read it,
 * singling out 5, 7 and 25, and every other value goes to their else branch. The companion builds
 * two instances with kinds 23 and 27.
 */
class MediaUtils(@JvmField val kind: Int) : ComponentFactory, ObjectConstructor, ButtonColors,
    com.bumptech.glide.b_2, KeyframesWrapper, SubtitleParserFactory, BundleContinuation, EntryFilter, Extension {

    /**
     * Matches format.sampleMimeType exactly. The DVB, tx3g, SSA and VobSub parsers receive the
     * format's initializationData, and the rest are built without it. A null or unlisted MIME type
     * throws IllegalArgumentException, so callers check supportsFormat first. The type lists here,
     * in supportsFormat and in getCueReplacementBehavior hold the same nine types and must be
     * changed together.
     */
    override fun createParser(format: Format): SubtitleParser {
        val mimeType: String? = format.sampleMimeType
        val initializationData = format.initializationData

        return when (mimeType) {
            "application/dvbsubs" -> DvbParser(initializationData)

            "application/pgs" -> x_2(25)

            "application/x-mp4-vtt" -> Mp4VttParser(1)

            "text/vtt" -> VttParser(27)

            "application/x-quicktime-tx3g" -> Tx3gParser(initializationData)

            "text/x-ssa" -> SsaParser(initializationData)

            "application/vobsub" -> VobsubParser(initializationData)

            "application/x-subrip" -> SubripParser()

            "application/ttml+xml" -> TtmlParser()

            else -> throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
        }
    }

    /**
     * The comparisons are case-sensitive, so "TEXT/VTT" is rejected. A null sampleMimeType makes
     * every equals false, so the method returns false instead of throwing.
     */
    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType

        return "text/x-ssa".equals(mimeType, ignoreCase = false) ||
            "text/vtt".equals(mimeType, ignoreCase = false) ||
            "application/x-mp4-vtt".equals(mimeType, ignoreCase = false) ||
            "application/x-subrip".equals(mimeType, ignoreCase = false) ||
            "application/x-quicktime-tx3g".equals(mimeType, ignoreCase = false) ||
            "application/pgs".equals(mimeType, ignoreCase = false) ||
            "application/vobsub".equals(mimeType, ignoreCase = false) ||
            "application/dvbsubs".equals(mimeType, ignoreCase = false) ||
            "application/ttml+xml".equals(mimeType, ignoreCase = false)
    }

    /**
     * Each call returns a new options object, so no two callers share one instance.
     */
    override fun build(): ImageRequestOptions {
        return ImageRequestOptions()
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCurrentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    /**
     * state is a bit set read through ComposeButtonsKt.hasFlag, and only bit 4 matters here. For
     * kind 5, enabled, state 4 gives disabled(); for kind 5, enabled, state 0 gives
     * accentVariant(); for kind 7, state 0 gives Color.Transparent. The selected and changed
     * parameters are not read.
     */
    override fun containerColor(
        state: Int,
        enabled: Boolean,
        selected: Boolean,
        composer: Composer,
        changed: Int
    ): State {
        val composerImpl = composer as Composer
        // Each branch puts its choice in an outer replace group and each inner alternative in its
        // own group with a distinct key. This lets the composer tell the alternatives apart when
        // the chosen branch changes between recompositions.
        when (kind) {
            5 -> {
                composerImpl.startReplaceGroup(-2139650362)
                val color: Long
                // A disabled kind-5 button takes accent() before any state flag is checked, so bit
                // 4 has no effect while enabled is false.
                if (!enabled) {
                    composerImpl.startReplaceGroup(1085343344)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).accent()
                    composerImpl.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(state, 4)) {
                    composerImpl.startReplaceGroup(1085346449)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).disabled()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1085348087)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).accentVariant()
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                return CommonUtils.colorState(color, composerImpl, false)
            }
            7 -> {
                composerImpl.startReplaceGroup(1408538610)
                val color: Long
                if (ComposeButtonsKt.hasFlag(state, 4)) {
                    composerImpl.startReplaceGroup(690913789)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).disabled()
                    composerImpl.endReplaceGroup()
                } else {
                    // The transparent alternative still opens and closes its own keyed group, so
                    // it is kept apart from the disabled() alternative.
                    composerImpl.startReplaceGroup(690915005)
                    composerImpl.endReplaceGroup()
                    color = Color.Transparent
                }
                composerImpl.endReplaceGroup()
                return CommonUtils.colorState(color, composerImpl, false)
            }
            else -> {
                // Every kind other than 5 and 7 lands here. It uses disabled() when bit 4 is set
                // and accent() otherwise, whatever the value of enabled.
                composerImpl.startReplaceGroup(1313396981)
                val color: Long
                if (ComposeButtonsKt.hasFlag(state, 4)) {
                    composerImpl.startReplaceGroup(-545879200)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).disabled()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-545877569)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).accent()
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                return CommonUtils.colorState(color, composerImpl, false)
            }
        }
    }

    override fun create(container: IdentityStore): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    /**
     * The reported keyframe span is the full 0 to 1 range, matching getStartDelayProgress
     * returning 0.
     */
    override fun getEndProgress(): Float {
        return 1f
    }

    override fun getStartDelayProgress(): Float {
        return 0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun construct(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Splits the nine MIME types from createParser into behavior 2 (DVB, PGS, MP4 VTT, tx3g,
     * VobSub) and behavior 1 (VTT, SubRip, TTML, SSA). What the two values mean is up to the
     * caller. A null or unlisted type throws, as in createParser.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        val mimeType = format.sampleMimeType

        return when (mimeType) {
            "application/dvbsubs" -> 2

            "application/pgs" -> 2

            "application/x-mp4-vtt" -> 2

            "application/x-quicktime-tx3g" -> 2

            "application/vobsub" -> 2

            "text/vtt" -> 1

            "application/x-subrip" -> 1

            "application/ttml+xml" -> 1

            "text/x-ssa" -> 1

            else -> throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
        }
    }

    /**
     * Flags are tested in a fixed order, so when several bits are set the first match wins. For
     * kind 5, enabled, state 6 (bits 4 and 2) gives borderDisabled rather than borderFocused. The
     * else branch tests bit 2 before bits 1 and 4, so state 5 (bits 4 and 1) gives outlineSubtle.
     */
    override fun borderColor(
        state: Int,
        enabled: Boolean,
        selected: Boolean,
        composer: Composer,
        changed: Int
    ): State {
        val composerImpl = composer as Composer
        when (kind) {
            5 -> {
                composerImpl.startReplaceGroup(331421128)
                val color: Long
                if (!enabled) {
                    composerImpl.startReplaceGroup(668130687)
                    // borderIdle, borderDisabled and borderFocused are holders read through
                    // .value, and the Color inside is unwrapped to its raw Long.
                    color = ((composerImpl.consume(Palettes.LocalScheme) as ColorScheme).borderIdle.value as Color).value
                    composerImpl.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(state, 4)) {
                    composerImpl.startReplaceGroup(668134206)
                    color = ((composerImpl.consume(Palettes.LocalScheme) as ColorScheme).borderDisabled.value as Color).value
                    composerImpl.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(state, 2)) {
                    composerImpl.startReplaceGroup(668137695)
                    color = ((composerImpl.consume(Palettes.LocalScheme) as ColorScheme).borderFocused.value as Color).value
                    composerImpl.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(state, 1)) {
                    composerImpl.startReplaceGroup(668141150)
                    color = ((composerImpl.consume(Palettes.LocalScheme) as ColorScheme).borderDisabled.value as Color).value
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(668143136)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).outline()
                    composerImpl.endReplaceGroup()
                }
                return CommonUtils.colorState(color, composerImpl, false)
            }
            // Kind 7 buttons get a transparent border whatever the state and enabled flag.
            7 -> {
                composerImpl.startReplaceGroup(-174317392)
                return CommonUtils.colorState(Color.Transparent, composerImpl, false)
            }
            else -> {
                composerImpl.startReplaceGroup(77329271)
                val color: Long
                if (ComposeButtonsKt.hasFlag(state, 2)) {
                    composerImpl.startReplaceGroup(1298992620)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).outlineStrong()
                    composerImpl.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(state, 1)) {
                    composerImpl.startReplaceGroup(1298995339)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).outlineSubtle()
                    composerImpl.endReplaceGroup()
                } else if (ComposeButtonsKt.hasFlag(state, 4)) {
                    composerImpl.startReplaceGroup(1298998028)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).outlineStrong()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1298999981)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).outlineDefault()
                    composerImpl.endReplaceGroup()
                }
                return CommonUtils.colorState(color, composerImpl, false)
            }
        }
    }

    /**
     * Maps a continuation result to an already completed task. A Bundle holding the
     * "google.messenger" key becomes a null result, while any other Bundle, or null, is passed
     * through unchanged. A result that is not a Bundle fails the cast with ClassCastException.
     */
    override fun then(result: Any?): Task<Bundle?> {
        val bundle = result as Bundle?
        TaskSupport.flags
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null)
        }

        return Tasks.forResult(bundle)
    }

    /**
     * This is only an instance check, so null and any CharSequence that is not a StyledText return
     * false.
     */
    fun isStyledText(text: CharSequence?): Boolean {
        return text is StyledText
    }

    /**
     * For kind 25 the cast to TrackEntry works as a type check: every TrackEntry passes, and any
     * other item type throws. Every other kind keeps a ListEntry only when its removed flag is
     * false. A null item throws in both branches.
     */
    override fun test(item: Any?): Boolean {
        return when (kind) {
            25 -> {
                item as TrackEntry
                true
            }
            else -> !(item as ListEntry).removed
        }
    }

    /**
     * Unlike the other two color methods, this one ignores the state flags. Kinds 5 and 7 choose
     * by enabled, and every other kind chooses by selected. For example, kind 3 with selected true
     * gives textOnAccent() even when disabled.
     */
    override fun contentColor(
        state: Int,
        enabled: Boolean,
        selected: Boolean,
        composer: Composer,
        changed: Int
    ): State {
        val composerImpl = composer as Composer
        when (kind) {
            5 -> {
                composerImpl.startReplaceGroup(-1250636195)
                val color: Long
                if (!enabled) {
                    composerImpl.startReplaceGroup(1138577127)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).onAccent()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1138644552)
                    color = ((composerImpl.consume(Palettes.LocalScheme) as ColorScheme).onAccentActive.value as Color).value
                    composerImpl.endReplaceGroup()
                }
                return CommonUtils.colorState(color, composerImpl, false)
            }
            7 -> {
                composerImpl.startReplaceGroup(2129953147)
                val color: Long
                if (!enabled) {
                    composerImpl.startReplaceGroup(-1814419346)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).textMuted()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1814417459)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).textPrimary()
                    composerImpl.endReplaceGroup()
                }
                return CommonUtils.colorState(color, composerImpl, false)
            }
            else -> {
                composerImpl.startReplaceGroup(-1570822964)
                val color: Long
                if (selected) {
                    composerImpl.startReplaceGroup(1576922415)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).textOnAccent()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1577014609)
                    color = (composerImpl.consume(Palettes.LocalScheme) as ColorScheme).textPrimary()
                    composerImpl.endReplaceGroup()
                }
                return CommonUtils.colorState(color, composerImpl, false)
            }
        }
    }

    /**
     * instance0 and instance1 are mutable and start as null. The two tag instances are created
     * once, when the companion initializes.
     */
    companion object {
        @JvmField
        var instance0: MediaUtils? = null

        @JvmField
        var instance1: MediaUtils? = null

        @JvmField
        val instanceTag23: MediaUtils = MediaUtils(23)

        @JvmField
        val instanceTag27: MediaUtils = MediaUtils(27)

        /**
         * With includeHours the value is split into days of 1440 minutes, then hours, then
         * minutes, and zero parts are dropped. 1505 gives 1 day with 65 minutes left, so "1d 1h
         * 5m". 1440 gives "1d" once trim removes the trailing space. Zero or negative input
         * returns "0m". Without includeHours the raw count is grouped in US style, so 12345
         * becomes "12,345".
         */
        @JvmStatic
        fun formatMinutes(minutes: Int, includeHours: Boolean): String {
            if (includeHours) {
                if (minutes <= 0) return "0m"
                val days = minutes / 1440
                val hours = (minutes % 1440) / 60
                val mins = minutes % 60
                val sb = StringBuilder()
                if (days > 0) sb.append("${days}d ")
                if (hours > 0) sb.append("${hours}h ")
                if (mins > 0) sb.append("${mins}m")
                return sb.toString().trim()
            } else {
                return NumberFormat.getNumberInstance(Locale.US).format(minutes)
            }
        }

        /**
         * Formats a count compactly: below 10000 as the number itself (grouped from 1000 on),
         * from 10000 on in thousands with one decimal, e.g. 12345 -> "12.3k", 10000 -> "10k".
         */
        @JvmStatic
        fun formatCompactCount(count: Int): String {
            // Only the tenths digit is kept, and it is truncated, not rounded. For 19999, kValue
            // is 19 and 999 / 100 gives 9, so the result is "19.9k". Negative counts fall into the
            // first branch and print unchanged. The %,d grouping separator follows the default
            // locale.
            return when {
                count < 1000 -> count.toString()
                count < 10000 -> {
                    String.format("%,d", count)
                }
                else -> {
                    val kValue = count / 1000
                    val remainder = (count % 1000) / 100
                    if (remainder == 0) {
                        "${kValue}k"
                    } else {
                        "$kValue.${remainder}k"
                    }
                }
            }
        }

        /**
         * The start point is (0, 0). The end point puts positive infinity in the x half and 0 in
         * the y half, so the two points differ only in x. No explicit stop offsets are passed.
         */
        @JvmStatic
        fun horizontalGradient(colors: List<Color>): LinearGradient {
            // Offsets are packed as the raw bits of x (high) and y (low)
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                (0f.toRawBits().toLong() and 0xffffffffL)
            return LinearGradient(colors, null, start, end)
        }

        @JvmStatic
        fun radialGradient(colors: List<Color>): RadialGradient {
            // Unspecified center, unbounded radius
            return RadialGradient(colors, null, 9205357640488583168L, Float.POSITIVE_INFINITY)
        }

        /**
         * Scans every entry in declaration order and compares rawValue exactly, with case
         * counting. The first match is returned. A string matching no entry yields UNKNOWN__
         * instead of throwing as valueOf would.
         */
        @JvmStatic
        fun safeValueOf(rawValue: String): EntryType {
            for (entry in EntryType.values()) {
                if (entry.rawValue == rawValue) {
                    return entry
                }
            }

            return EntryType.UNKNOWN__
        }

        /**
         * Writes the string as a JSON string literal between two double-quote bytes (34), scanning
         * the characters once. Runs that need no escaping are copied with a single writeRange
         * call. start marks the first character not yet written.
         */
        @JvmStatic
        fun writeQuoted(sink: Utf8Sink, string: String) {
            val table = JsonEscapes.REPLACEMENT_CHARS
            sink.writeByte(34)

            val length = string.length
            var start = 0

            for (index in 0 until length) {
                val charAt = string.get(index)
                // Only codes below 128 are looked up in REPLACEMENT_CHARS, and a null entry means
                // the character stays in the current run. Other non-ASCII characters also stay in
                // the run, except U+2028 and U+2029.
                if (charAt.code < 128) {
                    val str = table[charAt.code]
                    if (str != null) {
                        // Flushes the pending run before writing the escape so the output keeps
                        // the original order. This is skipped when the escaped character comes
                        // right after the previous one.
                        if (start < index) {
                            sink.writeRange(start, string, index)
                        }
                        sink.writeUtf8(str)
                        // The escaped character itself is never copied, so the next run starts
                        // just after it.
                        start = index + 1
                    }
                } else if (charAt == '\u2028') {
                    if (start < index) {
                        sink.writeRange(start, string, index)
                    }
                    sink.writeUtf8("\\u2028")
                    start = index + 1
                } else if (charAt == '\u2029') {
                    if (start < index) {
                        sink.writeRange(start, string, index)
                    }
                    sink.writeUtf8("\\u2029")
                    start = index + 1
                }
            }

            // Copies the trailing run. For a string that needs no escaping, this is the only write
            // between the two quotes.
            if (start < length) {
                sink.writeRange(start, string, length)
            }

            sink.writeByte(34)
        }

        /** Bit 2 of [defaultsMask] uses 0 for [startY], bit 4 uses infinity for [endY]. */
        @JvmStatic
        fun verticalGradient(colors: List<Color>, startY: Float, endY: Float, defaultsMask: Int): LinearGradient {
            // Mask 6 sets both bits, so top is 0 and bottom is infinity whatever startY and endY
            // are. Mask 0 uses both arguments as given. All other bits are ignored.
            val top = if ((defaultsMask and 2) != 0) 0f else startY
            val bottom = if ((defaultsMask and 4) != 0) Float.POSITIVE_INFINITY else endY
            // Both points have x = 0 and carry their y in the low 32 bits, so they differ only
            // vertically. Masking with 0xffffffffL keeps the sign extension of a negative top out
            // of the x half.
            val start = (0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
            val end = (0f.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            return LinearGradient(colors, null, start, end)
        }

        /**
         * Each pair gives an offset (first, through toFloat) and a color. These become two
         * parallel lists of equal length, in array order. The points run from (0, 0) to x = 0, y =
         * infinity, as in verticalGradient with both default bits set.
         */
        @JvmStatic
        fun verticalGradientOfStops(colorStops: Array<Pair<Number, Color>>): LinearGradient {
            // copyOf takes a shallow snapshot of the array, so both loops see the same pairs even
            // if the caller's array is changed.
            val stops = colorStops.copyOf()
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            val colors = ArrayList<Color>(stops.size)
            for (stop in stops) {
                // Each color is rebuilt from its raw value instead of the Color from the pair
                // being added.
                colors.add(Color(stop.second.value))
            }
            val offsets = ArrayList<Float>(stops.size)
            for (stop in stops) {
                offsets.add(stop.first.toFloat())
            }
            return LinearGradient(colors, offsets, start, end)
        }
    }
}
