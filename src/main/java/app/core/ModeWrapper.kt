/*
 * Several unrelated roles share one object: the constructor chosen fixes what `target` holds, and
 * most methods cast `target` to the type their role needs, so calling a method meant for another
 * role fails with ClassCastException. The roles include a SparseBooleanArray-backed flag-set
 * builder, a billing event logger, a char-array writer that emits numbers and JSON-quoted strings,
 * a first-strong text-direction check, URL-encoding parameter views, JSON adapters that can buffer
 * an object, Compose color and tint providers, a bottom-sheet inset handler and a resource
 * recycler. `flag` is the only shared mutable state, and its meaning changes with the role. It can
 * be frozen, first-item, failed-init, buffering, default-RTL or recycling-in-progress. For the
 * builder, calls must come in order: add and remove before build, and unlock before building
 * again.
 */
package app.core

import app.dispatch2.ClientOptions
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.play_billing.n4
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.lordalio.RelativePadding
import androidx.compose.runtime.Composer
import app.store.State
import hh.Adapter
import hh.CustomScalarAdapters
import app.view2.WindowInsetsCompat

/**
 * `kind` is read only by toString, and only the value 1 changes its output; every other method
 * relies on the runtime type of `target` instead.
 */
class ModeWrapper(
    @JvmField
    var target: Any?,
    @JvmField
    var flag: Boolean,
    var kind: Int,
) : futures.StateSource, Adapter, app.navigation8.RemoteCall, ov.ParametersBuilder, app.ui.actions2.ColorProvider, app.ui.actions2.TintProvider,
    analytics4.IntVisitor {
    /**
     * `flag` copies c.isInitialized() once, at construction time, and is not refreshed if the
     * wrapped builder changes later.
     */
    constructor(c: ov.ParametersBuilder) : this(c, c.isInitialized(), 7)
    constructor(c: app.task2.CharArrayCharacters) : this(c, true, 10)

    constructor(flag: Boolean, c: app.ui.actions2.TintProvider) : this(c, flag, 9)

    constructor(c: Adapter, flag: Boolean) : this(c, flag, 4)

    constructor(c: StringBuilder) : this(c, true, 12)

    /**
     * Kind 3 gets a Handler on the main looper, 5 gets an empty SparseBooleanArray, and 8 gets
     * y.Delegates.DEFAULT with flag true. Any other kind gets a null target and flag false.
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> Handler(Looper.getMainLooper(), fl.RecyclerCallback(0))
            5 -> SparseBooleanArray()
            8 -> y.Delegates.DEFAULT
            else -> null
        },
        kind == 8,
        kind,
    )

    /**
     * The state check rejects adds after build. Adding a value that is already present just sets
     * its entry to true again, so duplicates collapse.
     */
    fun add(value: Int) {
        app.ui.compose9.Assertions.checkState(!flag)
        (target as SparseBooleanArray).append(value, true)
    }

    /**
     * Iterates over flagSet.flags.size() entries and re-adds each value through add, so it is
     * subject to the same frozen check.
     */
    fun addAll(flagSet: l8.FlagSet) {
        for (i in 0 until flagSet.flags.size()) {
            add(flagSet.get(i))
        }
    }

    fun addAll(vararg values: Int) {
        for (value in values) {
            add(value)
        }
    }

    /**
     * Sets flag before creating the FlagSet, so later add, remove or build calls fail their state
     * check until unlock clears flag.
     */
    fun build(): l8.FlagSet {
        app.ui.compose9.Assertions.checkState(!flag)
        flag = true
        return l8.FlagSet(target as SparseBooleanArray)
    }

    fun remove(value: Int) {
        app.ui.compose9.Assertions.checkState(!flag)
        (target as SparseBooleanArray).delete(value)
    }

    /**
     * Here flag means initialization failed, so the event is skipped and only a message is logged.
     * On the normal path, any Throwable from send is caught and logged, so no failure reaches the
     * caller.
     */
    fun logEvent(n: n4) {
        if (flag) {
            com.google.android.gms.internal.play_billing.t_2.h(
                "BillingLogger",
                "Skipping logging since initialization failed."
            )
            return
        }
        try {
            (target as ClientOptions).send(
                app.events.EventRecord(null, n, app.events.EventPriority.DEFAULT, null),
                app.dispatch5.CallbackAdapter(12)
            )
        } catch (t: Throwable) {
            com.google.android.gms.internal.play_billing.t_2.h("BillingLogger", "logging failed.")
        }
    }

    /**
     * isInitialized and defaultIsRtl below return this same field under their own meanings.
     */
    override fun isFrozen(): Boolean {
        return flag
    }

    override fun isInitialized(): Boolean {
        return flag
    }

    fun defaultIsRtl(): Boolean {
        return flag
    }

    /**
     * Integers, longs, bytes and shorts are written as their decimal toString text.
     */
    fun writeInt(i: Int) {
        (target as app.task2.CharArrayCharacters).write(i.toString())
    }

    fun writeLong(l: Long) {
        (target as app.task2.CharArrayCharacters).write(l.toString())
    }

    fun writeChar(c: Char) {
        val writer = target as app.task2.CharArrayCharacters
        // Reserves one slot past the current size, then stores the char and advances size.
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = c
    }

    fun writeByte(b: Byte) {
        (target as app.task2.CharArrayCharacters).write(b.toString())
    }

    fun writeShort(s: Short) {
        (target as app.task2.CharArrayCharacters).write(s.toString())
    }

    fun unlock() {
        flag = false
    }

    fun writeString(v: String) {
        (target as app.task2.CharArrayCharacters).write(v)
    }

    /**
     * The fast path copies the whole value after an opening quote and then scans it. If no
     * character needs escaping, the closing quote goes at end. For example, "ab" at size 0 gives
     * '"' at 0, 'a' and 'b' at 1–2, '"' at 3, and size 4. The value.length + 2 reserve covers both
     * quotes.
     */
    fun writeQuoted(value: String) {
        val writer = target as app.task2.CharArrayCharacters
        writer.ensureCapacity(writer.size, value.length + 2)
        val array = writer.array as CharArray
        val start = writer.size
        val first = start + 1
        array[start] = '"'
        val length = value.length
        value.toCharArray(array, first, 0, length)
        val end = length + first
        for (index in first until end) {
            val ch = array[index]
            val markers = app.serialization.config.StringEscapes.markers
            // Only chars whose code is inside the markers table and whose marker is nonzero
            // trigger the slow path. Codes beyond the table are copied unchanged.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // A character needs escaping: rewrite the rest of the value one char at a time.
                var position = index
                val valueLength = value.length
                for (i4 in index - first until valueLength) {
                    // Two slots are reserved for every char, which covers a backslash pair. The
                    // table-string case reserves its own full length as well.
                    writer.ensureCapacity(position, 2)
                    val charAt = value[i4]
                    val escapes = app.serialization.config.StringEscapes.markers
                    if (charAt.code < escapes.size) {
                        val marker = escapes[charAt.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 takes a whole replacement from the strings table. Any other
                            // nonzero marker writes a backslash followed by the marker itself as a
                            // char.
                            if (marker.toInt() == 1) {
                                val escaped = app.serialization.config.StringEscapes.strings[charAt.code]!!
                                writer.ensureCapacity(position, escaped.length)
                                escaped.toCharArray(writer.array as CharArray, position, 0, escaped.length)
                                position = escaped.length + position
                                writer.size = position
                                continue
                            }
                            val current = writer.array as CharArray
                            current[position] = '\\'
                            current[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.size = position
                            continue
                        }
                        (writer.array as CharArray)[position] = charAt
                        position++
                    } else {
                        (writer.array as CharArray)[position] = charAt
                        position++
                    }
                }
                // The closing quote follows the rewritten tail, and size ends just past it.
                writer.ensureCapacity(position, 1)
                (writer.array as CharArray)[position] = '"'
                writer.size = position + 1
                return
            }
        }
        array[end] = '"'
        writer.size = end + 1
    }

    override fun toString(): String {
        return if (kind != 1) {
            super.toString()
        } else {
            // With kind 1, a true flag prints the fixed label, and otherwise the target's own
            // text.
            if (flag) "FALL_THROUGH" else target.toString()
        }
    }

    fun isRtlText(i: Int, sequence: CharSequence?): Boolean {
        // `sequence.length - i < 0` rejects i greater than the length, so i counts the leading
        // chars to inspect, starting at index 0.
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        // With no algorithm object set, the answer falls back to flag without scanning.
        if ((target as w4.TextDirectionAlgorithm?) == null) {
            return defaultIsRtl()
        }

        // 0 = right-to-left, 1 = left-to-right, 2 = not yet known
        var state = 2
        var i2 = 0
        while (i2 < i && state == 2) {
            // Java directionality codes 0, 14 and 15 are L, LRE and LRO, and map to left-to-right.
            // Codes 1, 2, 16 and 17 are R, AL, RLE and RLO, and map to right-to-left. Everything
            // else, such as digits, leaves the state unknown, so the first strong char decides.
            // For example, "1a" with i = 2 returns false.
            state = when (Character.getDirectionality(sequence[i2]).toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            i2++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> defaultIsRtl()
        }
    }

    fun onStop() {
    }

    fun onDestroy() {
    }

    /**
     * flag marks that nothing has been written yet: the first call clears it and skips the
     * separator. Starting with flag true, appending 1, 2 and 3 gives "1, 2, 3".
     */
    override fun appendInt(j: analytics4.IntSource, i: Int) {
        val sb = target as StringBuilder
        if (flag) {
            flag = false
        } else {
            sb.append(", ")
        }
        sb.append(i)
    }

    /**
     * Names and values are encoded with different second arguments before going to the wrapped
     * builder, so lookups below must encode names the same way.
     */
    override fun putEncodedValues(name: String, values: List<String>) {
        (target as ov.ParametersBuilder).putEncodedValues(
            ov.UrlCodec.encode(name, false),
            values.map { ov.UrlCodec.encode(it, true) }
        )
    }

    override fun clear() {
        (target as ov.ParametersBuilder).clear()
    }

    /**
     * Returns null when the wrapped builder has no entry; otherwise each value is decoded with
     * plusIsSpace true.
     */
    override fun getEncodedValues(name: String): List<String>? {
        return (target as ov.ParametersBuilder).getEncodedValues(ov.UrlCodec.encode(name, false))
            ?.map { ov.UrlCodec.decode(it, plusIsSpace = true) }
    }

    override fun contains(name: String): Boolean {
        return (target as ov.ParametersBuilder).contains(ov.UrlCodec.encode(name, false))
    }

    override fun isEmpty(): Boolean {
        return (target as ov.ParametersBuilder).isEmpty()
    }

    constructor(c: w4.TextDirectionAlgorithm, flag: Boolean) : this(c, flag, 11)

    /**
     * Writes flag, then volume, then muted into the parcel in that order, passes the status
     * wrapper, and always completes the sink with null. No failure is reported through the sink.
     */
    override fun accept(t: Any?, u: Any?) {
        val c = target as CastConnection
        val b1 = flag
        val e = t as gn.CastClient
        val g = u as ep.EventSink

        val toHeader = kn.StatusOptions(-1, -1, 0, true)
        val c0 = e.getService() as gn.CastDeviceService
        val w = c.volume
        val x1 = c.muted
        val f = kn.StatusWrapper.of(toHeader)
        val c1 = app.functions2.H2()
        c1.writeInt(if (b1) 1 else 0)
        c1.writeDouble(w)
        c1.writeInt(if (x1) 1 else 0)
        com.google.android.gms.internal.cast.d0_2.c(c1, f)
        app.functions2.L2(c1, 8)
        g.complete(null)
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (e40.ParametersDecoder.decode(target as ov.ParametersBuilder) as vv.StringValues).entries()
    }

    override fun names(): Set<String> {
        return (target as ov.ParametersBuilder).names().map { ov.UrlCodec.decode(it) }.toSet()
    }

    /**
     * When buffering and the writer is not already map-based, the wrapped adapter writes into an
     * in-memory object and the result is copied out through writeAny. check throws
     * IllegalStateException if the adapter produced no data.
     */
    override fun writeOperation(writer: lh.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        if (flag && writer !is lh.MapJsonWriter) {
            val jsonWriter = lh.MapJsonWriter()
            jsonWriter.beginObject()
            (target as Adapter).writeOperation(jsonWriter, customScalarAdapters, value)
            jsonWriter.endObject()
            check(jsonWriter.hasData)
            val jsonData = jsonWriter.data!!
            app.ui5.JsonWriters.writeAny(writer, jsonData)
        } else {
            writer.beginObject()
            (target as Adapter).writeOperation(writer, customScalarAdapters, value)
            writer.endObject()
        }
    }

    override fun readOperation(reader: lh.JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        // When enabled, read the whole object into a map-backed reader first.
        var doReader = reader
        if (flag && doReader !is lh.MapJsonReader) {
            val peek = doReader.peek()
            // 3 is the BEGIN_OBJECT token
            check(peek == 3) {
                "Failed to buffer json reader, expected `BEGIN_OBJECT` but found `" +
                    app.cache.query.CommonUtils.tokenName(peek) + "` json token"
            }
            // The original path is kept on the map-backed reader so that later errors report the
            // same location.
            val path = doReader.getPath()
            val map = rc.JsonValues.readAny(doReader) as Map<String, Any?>
            doReader = lh.MapJsonReader(path, map)
        }

        doReader.beginObject()
        val model = (target as Adapter).readOperation(doReader, customScalarAdapters)
        doReader.endObject()
        return model
    }

    override fun tint(
        containerAlpha: Int,
        isSelected: Boolean,
        hasFocus: Boolean,
        n: Composer?,
        i1: Int
    ): State<*> {
        // Each start of a replace group is paired with an end before returning, so the composer's
        // group structure stays balanced.
        val composer = n as Composer
        composer.startReplaceGroup(-1786926773)
        // The 0x3fe mask clears bit 0 and every bit above bit 9 of i1 before passing it on.
        val result = (target as app.ui.actions2.TintProvider).tint(containerAlpha, isSelected, hasFocus, composer, i1 and 0x3fe)
        composer.endReplaceGroup()
        return result
    }

    override fun iconTint(
        containerAlpha: Int,
        isSelected: Boolean,
        hasFocus: Boolean,
        n: Composer?,
        i1: Int
    ): State<*> {
        val composer = n as Composer
        composer.startReplaceGroup(-1335165792)
        val result = (target as app.ui.actions2.TintProvider).iconTint(containerAlpha, isSelected, hasFocus, composer, i1 and 0x3fe)
        composer.endReplaceGroup()
        return result
    }

    override fun getDelegate(): y.Delegate {
        return target as y.Delegate
    }

    override fun applyWindowInsets(
        child: View,
        insets: WindowInsetsCompat,
        initialPadding: RelativePadding
    ): WindowInsetsCompat {
        val impl = insets.impl
        val systemGestureInsets = impl.getInsets(519)
        val tappableElementInsets = impl.getInsets(32)

        // behavior.x receives the top inset on every call, whichever other options are on.
        val behavior = target as BottomSheetBehavior<*>
        val paddingBottomEnabled = behavior.p
        val insetTop = systemGestureInsets.top
        val insetRight = systemGestureInsets.right
        val insetLeft = systemGestureInsets.left
        behavior.x = insetTop

        val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        var newBottomPadding = child.paddingBottom
        var newLeftPadding = child.paddingLeft
        var newRightPadding = child.paddingRight
        // Bottom padding becomes the system-window bottom inset plus the initial bottom padding.
        // The inset is also stored on behavior.w.
        if (paddingBottomEnabled) {
            behavior.w = insets.getSystemWindowInsetBottom()
            newBottomPadding = behavior.w + initialPadding.bottom
        }
        if (behavior.q) {
            // In RTL the left edge is the end, so the initial end padding is used. For example,
            // with RTL, start 8, end 4 and insetLeft 10, left padding becomes 14.
            newLeftPadding = (if (isRtl) initialPadding.end else initialPadding.start) + insetLeft
        }
        if (behavior.r) {
            newRightPadding = (if (isRtl) initialPadding.start else initialPadding.end) + insetRight
        }
        var paddingChanged = false

        val mlp = child.layoutParams as ViewGroup.MarginLayoutParams

        // Margins are reassigned only when they differ, and layoutParams is set again only if at
        // least one margin changed, which avoids needless relayout requests.
        if (behavior.t && mlp.leftMargin != insetLeft) {
            mlp.leftMargin = insetLeft
            paddingChanged = true
        }

        if (behavior.u && mlp.rightMargin != insetRight) {
            mlp.rightMargin = insetRight
            paddingChanged = true
        }

        if (behavior.v && mlp.topMargin != systemGestureInsets.top) {
            mlp.topMargin = systemGestureInsets.top
            paddingChanged = true
        }

        if (paddingChanged) {
            child.layoutParams = mlp
        }

        // Top padding is kept as it is; only left, right and bottom are recomputed.
        child.setPadding(
            newLeftPadding,
            child.paddingTop,
            newRightPadding,
            newBottomPadding,
        )

        val handleGestureInsets = flag
        if (handleGestureInsets) {
            behavior.n = tappableElementInsets.bottom
        }

        // behavior.T() runs only if the bottom inset or the gesture inset was updated. The insets
        // are returned unconsumed.
        if (paddingBottomEnabled || handleGestureInsets) {
            behavior.T()
        }

        return insets
    }

    override fun color(
        containerAlpha: Int,
        isSelected: Boolean,
        hasFocus: Boolean,
        n: Composer?,
        i1: Int
    ): State<*> {
        val composer = n as Composer

        composer.startReplaceGroup(866540233)
        // A true flag makes a selected item use the accent color instead of the primary.
        // Unselected items get Unspecified. Each branch opens its own keyed group, and the chosen
        // color is then animated.
        val result = if (flag && isSelected) {
            composer.startReplaceGroup(-478485100)
            val accentColor = (composer.consume(app.theme.ThemeLocals.colors) as app.theme.ThemeColors).getAccent()
            composer.endReplaceGroup()
            accentColor
        } else if (isSelected) {
            composer.startReplaceGroup(-478483373)
            val accentColor = (composer.consume(app.theme.ThemeLocals.colors) as app.theme.ThemeColors).getPrimary()
            composer.endReplaceGroup()
            accentColor
        } else {
            composer.startReplaceGroup(-478482188)
            composer.endReplaceGroup()
            f2.Color.Unspecified
        }
        return app.functions.ColorAnimations.animateColor(result, composer, false)
    }

    @Synchronized
    fun recycle(resource: fl.Resource, forceNextFrame: Boolean) {
        // flag marks an inline recycle in progress. Any recycle call made while it is set,
        // including one made from within resource.recycle(), is posted to the Handler as message 1
        // instead. Callers can force that deferred path with forceNextFrame.
        if (!flag && !forceNextFrame) {
            flag = true
            resource.recycle()
            flag = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }
}
