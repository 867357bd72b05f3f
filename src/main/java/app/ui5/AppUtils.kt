package app.ui5

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import androidx.compose.runtime.Composer

import app.store.ComposeHelpers

import app.functions.b3
import app.actions.s1
import app.dispatch2.z_2
import android.database.SQLException
import android.os.Bundle
import androidx.glance.appwidget.protobuf.a1_2
import bm.d2_2
import c00.e1_2
import app.ui2.o0_2
import dy.j0_2
import app.favorites.a6_2
import app.work2.x_2
import f2.d0_2
import g0.f2_2
import g0.u1_2
import g0.w_2
import app.library2.y_2
import app.navigation3.e0_2
import app.navigation3.f0_2
import java.io.EOFException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger
import di.factories.x0_2
import app.profile3.c0_2
import org.quasania.android.R
import py.q0_2
import x.h0_2
import x.v_2
import xr.a2_2

/**
 * Abstract base whose identity methods branch on kind. Because kind is set to 27 here, toString is
 * built only from the runtime class and hashCode is built from that string, so every instance of
 * one concrete subclass reports the same string and the same hash.
 */
abstract class AppUtils {

    // Selects which hashCode/toString behaviour this instance uses.
    @JvmField
    val kind: Int = 27

    /**
     * Hashes the toString result rather than the identity, so two instances get equal hashes
     * whenever their strings match.
     */
    override fun hashCode(): Int = when (kind) {
        27 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // The only input is javaClass, passed through kotlin.jvm.internal.m0_2.a.b and then Y().
        // The !! throws NullPointerException if Y() yields null.
        27 -> kotlin.jvm.internal.m0_2.a.b(javaClass).Y()!!
        else -> super.toString()
    }

    companion object {

        /**
         * Written into the bundle from createGoogleIdBundle under the BUNDLE_KEY_SERVER_CLIENT_ID
         * key.
         */
        private const val SERVER_CLIENT_ID: String = "YOUR_SERVER_CLIENT_ID"

        /**
         * UTF-8 continuation bytes are 0x80..0xBF, which are -128..-65 as a signed Byte, so this
         * returns false exactly for them. ASCII and lead bytes return true. For example, 0xC3 is
         * -61 and returns true, while 0xA9 is -87 and returns false.
         */
        @JvmStatic
        fun isUtf8Start(byte: Byte): Boolean = byte > -65

        /**
         * Tests the Unicode general category of the code point, not the char, so punctuation
         * outside the BMP is classified correctly when a full code point is passed.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean =
            when (Character.getType(codePoint)) {
                // Seven punctuation categories count. Symbols such as '$' or '+', spaces, letters
                // and digits fall to else and return false. toInt widens the Byte category
                // constants so they match the Int returned by getType.
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt(),
                -> true

                else -> false
            }

        /**
         * The value is widened to Long before negation, so a timeout of Int.MIN_VALUE becomes
         * 2147483648L instead of overflowing back to a negative Int. The result is whatever
         * f10.s_2.b returns for this receiver, offset and unit.
         */
        @JvmStatic
        fun f10.r_2.minusTimeout(timeout: Int, unit: f10.d_2): f10.r_2 = f10.s_2.b(this, -timeout.toLong(), unit)

        /**
         * Same call as minusTimeout but with the sign kept. For example, 30 and the unit are
         * passed on as 30L and the unit.
         */
        @JvmStatic
        fun f10.r_2.withTimeout(timeout: Int, unit: f10.d_2): f10.r_2 = f10.s_2.b(this, timeout.toLong(), unit)

        /**
         * Builds a z_2 from alternating names and values after copying, checking and trimming
         * them. headersOf(" Accept ", " text/html ") ends up passing ["Accept", "text/html"].
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): z_2 {
            @Suppress("NAME_SHADOWING")
            val namesAndValues: Array<String> = arrayOf(*namesAndValues)

            // The length must be even because names and values alternate. Four strings form two
            // pairs, while three strings throw IllegalArgumentException before any trimming
            // happens.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            // Make a defensive copy and clean it up.
            for (i in namesAndValues.indices) {
                requireNotNull(namesAndValues[i]) { "Headers cannot be null" }
                // Trimming runs over every element before the pair loop, so the calls below always
                // see trimmed text.
                namesAndValues[i] = namesAndValues[i].trim()
            }

            // Check for malformed headers.
            for (i in namesAndValues.indices step 2) {
                // Stepping by two visits indices 0, 2, 4 and so on. The even length checked above
                // keeps i + 1 inside the array.
                val name = namesAndValues[i]
                val value = namesAndValues[i + 1]
                // Each name goes to x_2.I alone, and each value goes to x_2.J together with its
                // name. If either call throws, no z_2 is built.
                x_2.I(name)
                x_2.J(value, name)
            }
            // The z_2 receives the trimmed copy in name, value order.
            return z_2(namesAndValues)
        }

        /**
         * Reads everything a j10.j_2 source offers and decodes it with the given charset,
         * defaulting to UTF-8. A direct decode from the first segment is used when that segment
         * already holds all the bytes; otherwise the bytes are copied out through j10.k_2.f.
         */
        @JvmStatic
        fun readStringFromSource(source: j10.j_2, charset: Charset = Charsets.UTF_8): String {
            // Request ever larger amounts until the source is exhausted.
            var requested = 1L
            // The request size doubles on every round (1, 2, 4, 8 and so on, as a Long). The loop
            // ends only when request returns false.
            while (source.request(requested)) {
                requested *= 2
            }

            val buffer = source.c()
            val byteCount = source.c().c

            // The upper bound keeps the later toInt conversions exact. A count above 2147483647
            // fails here with IllegalArgumentException.
            require(byteCount in 0..Int.MAX_VALUE) { "byteCount ($byteCount) is not within the range [0..${Int.MAX_VALUE})" }
            if (buffer.c < byteCount) {
                throw EOFException("Buffer contains less bytes then required (byteCount: $byteCount, size: ${buffer.c})")
            }

            // A zero count returns before the T() check, so that check and its
            // IllegalArgumentException only apply to a non-zero count.
            if (byteCount == 0L) return ""

            if (buffer.T()) {
                throw IllegalArgumentException("Buffer is empty")
            }
            val head = buffer.a!!
            var convertedToString: String? = null

            var bytesRead = 0

            // Fast path: when head.c - head.b is at least byteCount, the string is decoded
            // straight from head.a starting at head.b. For example, head.b = 5, head.c = 20 and
            // byteCount = 10 give 15 >= 10, so bytes 5..14 are decoded without copying.
            if (head.c - head.b >= byteCount) {
                val data = head.a
                val pos = head.b
                // parse on original data
                bytesRead = byteCount.toInt()
                convertedToString = String(data, pos, bytesRead, charset)
            }

            // bytesRead stays 0 when the fast path did not run, so the skip only follows a direct
            // decode. It advances the buffer past exactly the bytes already turned into the
            // string.
            if (bytesRead != 0) {
                check(bytesRead >= 0) { "Returned negative read bytes count" }
                check(bytesRead <= head.b()) { "Returned too many bytes" }

                buffer.skip(bytesRead.toLong())
            }

            // When the head segment was too short, j10.k_2.f supplies byteCount bytes from the
            // buffer, and they are decoded with the same charset.
            return convertedToString ?: String(j10.k_2.f(buffer, byteCount.toInt()), charset)
        }

        /**
         * Returns a colour as a Long. The colour comes from the model's own value for the
         * selection state, or from the theme's x() when that value is null.
         */
        @JvmStatic
        fun resolveContentColor(model: iq0.d_2, isSelected: Boolean, composer: Composer): Long {
            // A selected state reads model.u and an unselected state reads model.t; either one may
            // be null.
            val argb: Number? = when (isSelected) {
                true -> model.u
                false -> model.t
            }
            // toInt truncates the Number before d0_2.c, so a Long value keeps only its low 32
            // bits.
            val color = if (argb != null) f2.u_2(d0_2.c(argb.toInt())) else null
            if (color == null) {
                // Each branch opens and closes its own replace group. Switching between a null and
                // a non-null colour therefore swaps whole groups rather than shifting the slots of
                // later calls. Only this branch reads the composition local.
                composer.startReplaceGroup(-363788440)
                val fallback = (composer.consume(nt0.d_2.a) as nt0.c_2).x()
                composer.endReplaceGroup()
                return fallback
            }
            composer.startReplaceGroup(-363789990)
            composer.endReplaceGroup()
            // Returns the a field of the f2.u_2 built from the model value.
            return color.a
        }

        /**
         * Never returns normally. Code 5 with message "busy" throws SQLException("Error code: 5,
         * message: busy"), and a null message gives just "Error code: 5".
         */
        @JvmStatic
        fun throwSqlError(code: Int, message: String?) {
            throw SQLException(
                buildString {
                    append("Error code: $code")
                    if (message != null) {
                        append(", message: $message")
                    }
                }
            )
        }

        /**
         * Checks run in order, so isLocked wins over every progress value. A locked, finished item
         * maps to Locked, not Complete.
         */
        @JvmStatic
        fun resolveState(trackable: iq0.d_2, isLocked: Boolean): wt0.c_2 =
            when {
                isLocked -> wt0.c_2.Locked
                trackable.l == iq0.c_2.Finished -> wt0.c_2.Complete
                // Reached only when l is not Finished, so only NotStarted and InProgress map to
                // Navigation. Any other value of l falls to Default.
                trackable.l in listOf(iq0.c_2.NotStarted, iq0.c_2.InProgress) -> wt0.c_2.Navigation
                else -> wt0.c_2.Default
            }

        /**
         * The when matches by equality with Charsets.UTF_8 and uses the stdlib encoder for it.
         * Every other charset gets a fresh CharsetEncoder on each call, handed to eh.a.x with the
         * full range 0 until str.length, and eh.a.x's result is returned.
         */
        @JvmStatic
        fun encodeToBytes(str: String, charset: Charset): ByteArray = when (charset) {
            Charsets.UTF_8 -> str.encodeToByteArray()

            else -> {
                val encoder = charset.newEncoder()
                eh.a.x(encoder, str, 0, str.length)
            }
        }

        /**
         * The when is exhaustive over the three values of iq0.c_2, with no else branch, so adding
         * a value to that enum stops this from compiling until a branch is added.
         */
        @JvmStatic
        fun toProgressState(progress: iq0.c_2): wt0.e_2 = when (progress) {
            iq0.c_2.NotStarted -> wt0.e_2.Default

            iq0.c_2.InProgress -> wt0.e_2.SessionsLeft

            iq0.c_2.Finished -> wt0.e_2.Played
        }

        /**
         * Depth-first writer: maps and lists recurse into this same function, so nesting depth
         * equals recursion depth. For mapOf("a" to listOf(1, 2L)) the writer sees q, S0("a"), u,
         * F(1), E(2), r, h.
         */
        @JvmStatic
        fun writeJsonValue(writer: lh.e_2, value: Any?) {
            // Null is handled before the type switch. This covers a null at the top level as well
            // as null map values and null list elements.
            if (value == null) {
                writer.N0()
                return
            }
            // Int and Long go to different writer calls. Types without a branch, such as Float,
            // Short, Char, Set or arrays, throw IllegalStateException, so a Float has to be turned
            // into a Double before it is passed in.
            when (value) {
                is Map<*, *> -> {
                    writer.q()
                    for ((key, entryValue) in value) {
                        // Keys go through toString, so a key 1 and a key "1" both write the name
                        // "1", and a null key writes "null".
                        writer.S0(key.toString())
                        writeJsonValue(writer, entryValue)
                    }
                    writer.h()
                }

                is List<*> -> {
                    writer.u()
                    for (element in value) {
                        writeJsonValue(writer, element)
                    }
                    writer.r()
                }

                is Boolean -> writer.m0(value)
                is Int -> writer.F(value)
                is Long -> writer.E(value)
                is Double -> writer.I(value)
                is lh.c_2 -> writer.L(value)
                is String -> writer.Q(value)
                else -> throw IllegalStateException("Cannot write $value to Json")
            }
        }

        /**
         * Builds a new Bundle of googleid BUNDLE_KEY_* extras on every call. The nonce is passed
         * through unchanged, including null. Filtering by authorized accounts is off, auto-select
         * is on, and verified phone number is off. The linked service id, the token deposition
         * scopes and the hosted domain filter are stored as null.
         */
        @JvmStatic
        fun createGoogleIdBundle(nonce: String?): Bundle {
            val googleIdOptionExtras = Bundle()
            googleIdOptionExtras.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", SERVER_CLIENT_ID)
            googleIdOptionExtras.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce)
            googleIdOptionExtras.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
            googleIdOptionExtras.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
            googleIdOptionExtras.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
            googleIdOptionExtras.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
            googleIdOptionExtras.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
            googleIdOptionExtras.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
            return googleIdOptionExtras
        }

        /**
         * Replaces each "%s" in order with lenientToString of the next argument. Arguments left
         * over once the placeholders run out are listed in brackets at the end.
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            var templateStart = 0
            var i = 0
            // The capacity only pre-sizes the builder with a guess of 16 characters per argument;
            // longer output still grows the builder.
            val builder = StringBuilder(template.length + 16 * args.size)
            while (i < args.size) {
                // Only the two characters %s are recognised. Text such as %d or %% is copied as
                // ordinary text.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(lenientToString(args[i++]))
                // Advancing by two moves past the placeholder, so "%s%s" with the arguments (1, 2)
                // gives "12".
                templateStart = placeholderStart + 2
            }
            // The rest of the template is appended verbatim, including any unused %s. For example,
            // ("a %s b %s", 1) gives "a 1 b %s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // ("x %s", 1, 2, 3) gives "x 1 [2, 3]". A template with no %s puts every argument
                // inside the brackets.
                builder.append(" [")
                builder.append(lenientToString(args[i++]))
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(lenientToString(args[i++]))
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Turns any value into text without letting an Exception from toString escape. Null gives
         * "null", and a failing object gives "<" + class name + "@" + hex identity hash + " threw
         * " + exception class name + ">". Errors that are not Exceptions are not caught and
         * propagate.
         */
        @JvmStatic
        fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            return try {
                o.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                // The failure is logged at WARNING under the logger name
                // com.google.common.base.Strings, with the exception attached, before the
                // placeholder text is returned.
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString", e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }

        /**
         * Creates a bitmap painter covering the whole image.
         *
         * @param image The image to draw.
         * @param filterQuality The filter quality set on the painter.
         */
        @JvmStatic
        fun newBitmapRequest(image: f2.f_2, filterQuality: Int): k2.a {
            // The size is read from the bitmap held in image.a at the time of the call.
            val bitmap = image.a
            // Width in the upper 32 bits, height in the lower 32 bits.
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
            val painter = k2.a(image, size)
            // filterQuality is written to painter.h after construction, once the painter already
            // exists.
            painter.h = filterQuality
            return painter
        }

        /**
         * Emits a column node holding, in this order: a heading from viewItem.f.b, an e40.j_2.i
         * call, the primary row from kq0.a.c, an extra e40.j_2.i call only when viewItem.a is
         * true, another e40.j_2.i call, the secondary row, and a closing e40.j_2.i call. The
         * primary row receives a remembered composable lambda built by em0.b_2 over onClick,
         * leadingContent, trailingContent and viewItem.
         */
        @JvmStatic
        fun ToggleSettingsSection(
            onPrimaryToggle: (Any?) -> Unit,
            onSecondaryToggle: (Any?) -> Unit,
            onClick: () -> Unit,
            leadingContent: Function2<Composer, Int, Unit>,
            trailingContent: Function2<Composer, Int, Unit>,
            contentPadding: u1_2,
            viewItem: kq0.e_2,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1575831208)
            // Each parameter owns three bits of changed, starting at bit 1 for the first. A zero
            // slot means the caller gave no verdict, so the composer is asked, and 4 (different)
            // or 2 (same) is ORed in at that slot's position: 32/16 for the second parameter,
            // 256/128 for the third, and so on.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onPrimaryToggle)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSecondaryToggle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(leadingContent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(trailingContent)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // contentPadding and viewItem are compared with changed, which uses equality. The
                // lambdas are compared with changedInstance, which uses identity.
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(viewItem)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 plus the low bit of each of the seven slots. It equals 599186 (2
            // + 16 + 128 + 1024 + 8192 + 65536 + 524288) only when every parameter reported "same"
            // and bit 0 is clear, and only then may the body be skipped.
            if (composerImpl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                val defaultModifier = Modifier
                // The wrappers are stacked in this order: contentPadding via g0.c_2.B, then
                // g0.c_2.E with the spacing local's j, then a0.u_2.p with the state from a0.u_2.o.
                // Reordering them changes which area each one applies to.
                val paddedModifier = g0.c_2.B(defaultModifier, contentPadding)
                val spacingLocal = su0.c_2.a
                val scrollModifier = a0.u_2.p(
                    g0.c_2.E(paddedModifier, (composerImpl.consume(spacingLocal) as su0.a).j, 0.0F, 2),
                    a0.u_2.o(composerImpl),
                    true
                )
                val columnPolicy = w_2.a(g0.i_2.c, Alignment.Start, composerImpl, 0)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(scrollModifier)
                val constructor = ComposeUiNode.Constructor
                // Node protocol: startReusableNode, then createNode on first insertion or useNode
                // on later passes, then the five setters, then the children, closed by endNode at
                // the end of the branch. The setters must run before any child is emitted.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composerImpl, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                val texts = viewItem.f
                val heading = texts.b
                val headingStyle = (composerImpl.consume(su0.f_2.f) as su0.b_2).h
                val headingColor = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).A()
                a6_2.b(
                    heading, g0.c_2.E(defaultModifier, 0.0F, (composerImpl.consume(spacingLocal) as su0.a).i, 1), headingColor,
                    null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 0, 0, 131064
                )
                e40.j_2.i(null, 0L, 0.0F, null, composerImpl, 0, 15)
                // Only onPrimaryToggle's bits (dirty and 0xe) are forwarded, because it is the
                // callee's first argument and so sits in the same slot. 0x6000 fills the fifth
                // slot, where the remembered lambda is passed.
                kq0.a.c(
                    onPrimaryToggle, texts.c, texts.d, viewItem.a,
                    rememberComposableLambda(2059316155, true, em0.b_2(onClick, leadingContent, trailingContent, viewItem), composerImpl, 0),
                    composerImpl, (dirty and 0xe) or 0x6000, 0
                )
                // Both branches open a replace group with its own key, so toggling viewItem.a
                // inserts or removes the extra call without shifting the groups that follow.
                if (viewItem.a) {
                    composerImpl.startReplaceGroup(-1233351227)
                    e40.j_2.i(null, 0L, 0.0F, null, composerImpl, 0, 15)
                } else {
                    composerImpl.startReplaceGroup(-1236892140)
                }
                composerImpl.endReplaceGroup()
                e40.j_2.i(null, 0L, 0.0F, null, composerImpl, 0, 15)
                // (dirty shr 3) and 0xe moves onSecondaryToggle's bits 4-6 into the first slot, so
                // a reported change of 32 arrives as 4.
                kq0.a.c(onSecondaryToggle, texts.e, texts.f, viewItem.e, null, composerImpl, (dirty shr 3) and 0xe, 16)
                e40.j_2.i(null, 0L, 0.0F, null, composerImpl, 0, 15)
                composerImpl.endNode()
            } else {
                // Nothing is emitted here; the composer keeps what this group produced last time.
                composerImpl.skipToGroupEnd()
            }
            // A non-null scope is returned only when the group can be restarted. The lambda
            // re-invokes this function with the original arguments and the original changed value,
            // not dirty.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(cm0.f_2(
                    onPrimaryToggle, onSecondaryToggle, onClick, leadingContent, trailingContent, contentPadding,
                    viewItem, changed
                ))
            }
        }

        /**
         * Shows the debugger button through v_2.b only when both stored coordinates in
         * debuggerState.k and debuggerState.l are non-negative. Its scale target is picked from
         * the drag flags and animated by y.d_2.b. The icon and the click label are picked from the
         * runtime type of debuggerState.a, and the shown content is built by cj.w_2 from the
         * state, label, scale, view model and icon.
         */
        @JvmStatic
        fun DebuggerFab(changed: Int, debuggerState: o0_2, composer: Composer, debuggerViewModel: xi.i0_2) {
            val boxScope = g0.t_2.a
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(7767813)
            composerImpl.startReplaceGroup(-1889752127)
            val fabState = debuggerState.f
            val fabAction = debuggerState.a
            // Order matters: when f.d and i are both true the target is 0.0 before the 1.1 case is
            // considered. With only f.d true the target is 1.1, and otherwise it is 1.0.
            val scale = y.d_2.b(
                if ((fabState.d.value as Boolean) && (debuggerState.i.value as Boolean)) 0.0F
                else if (debuggerState.f.d.value as Boolean) 1.1F else 1.0F,
                null, "On dragging FAB resize", composerImpl, 3072, 22
            )
            composerImpl.endReplaceGroup()
            val empty = Composer.Empty
            val iconActionChanged = composerImpl.changed(fabAction)
            var icon = composerImpl.rememberedValue()
            if (iconActionChanged || icon === empty) {
                // xi.c_2 selects the logo icon and xi.d_2 the capture icon. Any other action type
                // throws ix.p_2(0) during composition.
                val iconRes = when (fabAction) {
                    is xi.c_2 -> R.drawable.seldevel_ic_white_logo
                    is xi.d_2 -> R.drawable.seldevel_ic_capture_screen
                    else -> throw ix.p_2(0)
                }
                icon = d2_2.k(iconRes, composerImpl)
            }
            val iconState = icon as h1.h1_2
            val labelActionChanged = composerImpl.changed(fabAction)
            var label = composerImpl.rememberedValue()
            if (labelActionChanged || label === empty) {
                // Follows the same type split as the icon, so the label always describes the same
                // action the icon shows.
                val labelRes = when (fabAction) {
                    is xi.c_2 -> R.string.seldevel_debugger_fab_on_debugger_click_label
                    is xi.d_2 -> R.string.seldevel_debugger_fab_on_screen_capture_click_label
                    else -> throw ix.p_2(0)
                }
                label = d2_2.k(labelRes, composerImpl)
            }
            val labelState = label as h1.h1_2
            val fabY = debuggerState.l
            val fabX = debuggerState.k
            // A negative x or y leaves offset null. Nothing below is then emitted, but the restart
            // scope is still registered at the end.
            val offset = if (!(fabX.f() < 0.0F) && !(fabY.f() < 0.0F)) {
                // x in the upper 32 bits, y in the lower 32 bits.
                x3.j_2((yx.c_2.b(fabX.f()).toLong() shl 32) or (yx.c_2.b(fabY.f()).toLong() and 0xffffffffL))
            } else {
                null
            }
            if (offset != null) {
                val packedOffset = offset.a
                val visibility = debuggerState.e
                val enter = h0_2.e(null, 0.0F, 7).a(h0_2.c(null, 3))
                val exit = h0_2.f(null, 7).a(h0_2.d(null, 3))
                val alignment = Alignment.TopStart
                val defaultModifier = Modifier
                val alignedModifier = boxScope.a(defaultModifier, alignment)
                val dragOffset = debuggerState.d
                // The animated scale is read here and passed, together with the drag offset and
                // the packed position, to cj.z_2, which builds the offset given to g0.c_2.x.
                val currentScale = (scale.value as Number).toFloat()
                v_2.b(
                    visibility,
                    alignedModifier.j(g0.c_2.x(defaultModifier, cj.z_2(dragOffset, currentScale, packedOffset))),
                    enter, exit, null,
                    r1.d_2.b(composerImpl, 960486864, cj.w_2(debuggerState, labelState, scale, debuggerViewModel, iconState)),
                    composerImpl, 200064, 16
                )
            }
            // The elvis return skips updateScope when there is no scope. Otherwise the lambda
            // re-runs this function with the same state, view model and changed value.
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(cj.o_2(debuggerState, debuggerViewModel, changed, 1))
        }

        /**
         * Draws an optional caption, the description text, and, only when actionText is non-null,
         * a spacer and an action button styled by buttonStyle's ordinal. All defaults are resolved
         * by the caller, so the defaults block only handles the skip request.
         */
        @JvmStatic
        fun InlineBannerContent(
            caption: String?,
            textStyle: x0_2?,
            captionPadding: u1_2?,
            captionColor: Long,
            description: String,
            actionText: String?,
            actionTag: String?,
            buttonStyle: js0.a?,
            onAction: (() -> Unit)?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(368892954)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(caption)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(textStyle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(captionPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(captionColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(description)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(actionText)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(actionTag)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                // buttonStyle!! runs whenever the caller leaves bits 22-24 clear, and a null
                // buttonStyle then throws even if actionText is null. InlineBanner always fills
                // those bits from dirty1, so this line does not run for its calls.
                dirty = dirty or (if (composerImpl.changed(buttonStyle!!.ordinal)) 8388608 else 4194304)
            }
            val dirtyAll =
                if ((0x6000000 and changed) == 0) dirty or (if (composerImpl.changedInstance(onAction)) 67108864 else 33554432) else dirty
            // Nine slots: 0x2492493 is bit 0 plus the low bit of each slot, and 38347922 is the
            // sum of all nine "same" values.
            if (composerImpl.shouldExecute((dirtyAll and 0x2492493) != 38347922, dirtyAll and 1)) {
                // There are no default values to compute. The start/endDefaults pair only honours
                // a skip request when bit 0 of changed is set and the defaults are still valid.
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                val defaultModifier = Modifier
                // A null caption still opens and closes an empty replace group, so the groups
                // after it keep stable positions.
                if (caption == null) {
                    composerImpl.startReplaceGroup(-1130920026)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1130920025)
                    // (dirtyAll and 0xe) keeps the caption's verdict in the first slot. (dirtyAll
                    // shr 3) and 0x380 moves captionColor's bits 10-12 to 7-9, matching its place
                    // as the third argument of a6_2.b.
                    a6_2.b(
                        caption, g0.c_2.B(defaultModifier, captionPadding), captionColor, null, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, textStyle, composerImpl,
                        (dirtyAll and 0xe) or ((dirtyAll shr 3) and 0x380), (dirtyAll shl 18) and 0x1c00000, 131064
                    )
                    composerImpl.endReplaceGroup()
                }
                val descriptionStyle = (composerImpl.consume(su0.f_2.f) as su0.b_2).h
                val descriptionColor = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).y()
                // Shifting by 12 lines up later slots for the calls below. Description's bits
                // 13-15 land in 1-3, its slot as a6_2.b's first argument, and actionText's bits
                // 16-18 land in 4-6, the button's second argument.
                val shifted = dirtyAll shr 12
                a6_2.b(
                    description, null, descriptionColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, composerImpl, shifted and 0xe, 0, 131066
                )
                // In the null branch an empty group is opened, and the shared endReplaceGroup
                // below closes whichever group was opened.
                if (actionText != null) {
                    composerImpl.startReplaceGroup(-1130535067)
                    g0.c_2.g(
                        composerImpl,
                        g0.c_2.G(defaultModifier, 0.0F, (composerImpl.consume(su0.c_2.a) as su0.a).k, 0.0F, 0.0F, 13)
                    )
                    // Ordinal 0 calls the button with null in the style position, and ordinal 1
                    // passes PrimaryStroke. Any other ordinal throws through a0.d0_2.h, and a null
                    // buttonStyle throws NullPointerException here.
                    val ordinal = buttonStyle!!.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw a0.d0_2.h(composerImpl, -1976128801, false)
                        }
                        composerImpl.startReplaceGroup(-1130097781)
                        // The button's modifier is passed through a2_2.V with actionTag.
                        // InlineBanner sets that tag to "inline.actionButton" when it is
                        // defaulted.
                        val taggedModifier = a2_2.V(defaultModifier, actionTag)
                        val size = qs0.t_2.Small
                        // (dirtyAll shr 18) and 0x380 moves onAction's bits 25-27 to 7-9, the slot
                        // of the button's third argument.
                        qs0.s_2.c(
                            taggedModifier, actionText, onAction, qs0.u_2.PrimaryStroke, size, null, false, null, null,
                            composerImpl, (shifted and 0x70) or 0x6c00 or ((dirtyAll shr 18) and 0x380), 992
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1130408060)
                        qs0.s_2.c(
                            a2_2.V(defaultModifier, actionTag), actionText, onAction, null, qs0.t_2.Small, null, false,
                            null, null, composerImpl, (shifted and 0x70) or 0x6000 or ((dirtyAll shr 18) and 0x380), 1000
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.startReplaceGroup(-1134160920)
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(js0.c_2(
                    caption, textStyle, captionPadding, captionColor, description, actionText, actionTag, buttonStyle,
                    onAction, changed
                ))
            }
        }

        /**
         * Builds a we.c_2 from the request, the throwable, and an image taken from the first
         * factory that returns non-null. Every factory is invoked with the request itself.
         */
        @JvmStatic
        fun errorResult(request: we.g_2, throwable: Throwable): we.c_2 {
            // For a we.l throwable the order is request.p, then request.v.j, then request.o, then
            // request.v.i. Any other throwable skips the first two and starts at request.o.
            var image: ge.k_2?
            if (throwable is we.l) {
                val fallbackFactory = request.p
                val defaults = request.v
                image = fallbackFactory.invoke(request) as ge.k_2?
                if (image == null) {
                    image = defaults.j.invoke(request) as ge.k_2?
                }
                if (image == null) {
                    image = request.o.invoke(request) as ge.k_2?
                    if (image == null) {
                        image = defaults.i.invoke(request) as ge.k_2?
                    }
                }
            } else {
                image = request.o.invoke(request) as ge.k_2?
                if (image == null) {
                    image = request.v.i.invoke(request) as ge.k_2?
                }
            }
            // image is null when every factory tried returns null. The result always carries the
            // original request and throwable.
            return we.c_2(image, request, throwable)
        }

        /**
         * Emits a community item when showCommunity is true and a gift item when showGift is true,
         * each calling onEvent through its own remembered lambda. A spacer sized by spacing l
         * separates them only when both are shown, and a trailing spacer sized by spacing h
         * follows when at least one is shown.
         */
        @JvmStatic
        fun CommunityAndGiftItems(
            onEvent: (Any?) -> Unit,
            showCommunity: Boolean,
            showGift: Boolean,
            giftTitle: String?,
            giftDescription: String?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1199677242)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(showCommunity)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(showGift)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(giftTitle)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(giftDescription)) 16384 else 8192)
            }
            // Five slots: 0x2493 is bit 0 plus each slot's low bit, and 9362 = 2 + 16 + 128 + 1024
            // + 8192 means every parameter reported "same".
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val defaultModifier = Modifier
                val empty = Composer.Empty
                if (showCommunity) {
                    composerImpl.startReplaceGroup(1162074506)
                    // (dirty and 0xe) == 4 means onEvent was reported different, and only then is
                    // the click lambda rebuilt. Otherwise the lambda remembered on the first pass
                    // is reused.
                    val eventChanged = (dirty and 0xe) == 4
                    var onCommunityClick = composerImpl.rememberedValue()
                    if (eventChanged || onCommunityClick === empty) {
                        // k40.d_2 is called with 18 here and 19 for the gift item, so the two
                        // items get different lambdas over the same onEvent.
                        onCommunityClick = k40.d_2(onEvent, 18)
                        composerImpl.updateRememberedValue(onCommunityClick)
                    }
                    mg.e_2.k(
                        null, onCommunityClick as () -> Unit,
                        com.bumptech.glide.f_2.a0(composerImpl, R.string.community),
                        com.bumptech.glide.f_2.a0(composerImpl, R.string.community_description),
                        com.bumptech.glide.g_2.P(R.drawable.ic_community, composerImpl, 6), 0.0F, null, null, 0L, 0.0F,
                        null, composerImpl, 0
                    )
                    // This nested branch adds the separating spacer only when the gift item
                    // follows the community item.
                    if (showGift) {
                        composerImpl.startReplaceGroup(1162414514)
                        d2_2.A(defaultModifier, (composerImpl.consume(su0.c_2.a) as su0.a).l, composerImpl, false)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1157692904)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.startReplaceGroup(1157692904)
                }
                composerImpl.endReplaceGroup()
                if (showGift) {
                    composerImpl.startReplaceGroup(1162539165)
                    val eventChanged = (dirty and 0xe) == 4
                    var onGiftClick = composerImpl.rememberedValue()
                    if (eventChanged || onGiftClick === empty) {
                        onGiftClick = k40.d_2(onEvent, 19)
                        composerImpl.updateRememberedValue(onGiftClick)
                    }
                    // (dirty shr 3) and 0x1f80 moves giftTitle and giftDescription from bits 10-15
                    // to bits 7-12, which are the slots of their third and fourth argument
                    // positions.
                    mg.e_2.k(
                        null, onGiftClick as () -> Unit, giftTitle, giftDescription,
                        com.bumptech.glide.g_2.P(R.drawable.ic_gift, composerImpl, 6), 0.0F, null, null, 0L, 0.0F, null,
                        composerImpl, (dirty shr 3) and 0x1f80
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1157692904)
                    composerImpl.endReplaceGroup()
                }
                // The trailing spacer appears when either item was shown. With both flags false,
                // only empty groups are emitted.
                if (!showGift && !showCommunity) {
                    composerImpl.startReplaceGroup(1157692904)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1162849723)
                    d2_2.A(defaultModifier, (composerImpl.consume(su0.c_2.a) as su0.a).h, composerImpl, false)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(b1.h_2(onEvent, showCommunity, showGift, giftTitle, giftDescription, changed))
            }
        }

        /**
         * Passes the help title and a remembered composable lambda built by c0.x0_2(onEvent, 2) to
         * MenuGroup. SettingsMenuGroup has the same shape but uses variant 3 and another title.
         */
        @JvmStatic
        fun HelpMenuGroup(onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1717318681)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed else changed
            // With a single parameter, the body is skipped only when dirty and 3 equals 2, meaning
            // onEvent reported "same" and bit 0 is clear.
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // 48 sets bits 4 and 5, the content slot in MenuGroup. That satisfies MenuGroup's
                // 0x13 test on the content side, so whether MenuGroup skips depends only on its
                // title check.
                MenuGroup(
                    com.bumptech.glide.f_2.a0(composerImpl, R.string.menu_group_help),
                    rememberComposableLambda(455671001, true, c0.x0_2(onEvent, 2), composerImpl, 0), composerImpl, 48
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(i40.d_2(onEvent, changed, 1))
            }
        }

        /**
         * Resolves defaulted arguments from the defaults mask and then emits a box built from
         * modifier, holding a full-width column. The column shows either the content slot or
         * InlineBannerContent. Mask bits: 4 is textStyle, 8 captionPadding, 0x10 captionColor,
         * 0x40 actionText, 0x80 actionTag, 0x100 onAction, 0x200 content and 0x400 buttonStyle. A
         * set bit means the passed value is ignored.
         */
        @JvmStatic
        fun InlineBanner(
            modifier: Modifier,
            caption: String,
            textStyle: x0_2?,
            captionPadding: u1_2?,
            captionColor: Long,
            description: String,
            actionText: String?,
            actionTag: String?,
            onAction: (() -> Unit)?,
            content: Function2<Composer, Int, Unit>?,
            buttonStyle: js0.a?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-100191653)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(caption)) 32 else 16)
            }
            var style = textStyle
            if ((changed and 0x180) == 0) {
                // A defaulted textStyle is never compared. It is reported as 128 ("same") because
                // the real value is only resolved in the defaults block below. captionPadding and
                // captionColor are handled the same way.
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changed(textStyle)) 256 else 128)
            }
            var padding = captionPadding
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changed(captionPadding)) 2048 else 1024)
            }
            var color = captionColor
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(captionColor)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(description)) 131072 else 65536)
            }
            val actionTextDefault = defaults and 0x40
            var text = actionText
            if (actionTextDefault != 0) {
                // Defaulted actionText, actionTag, onAction and content fill both low bits of
                // their slot, for example 0x180000 for actionText, instead of being compared.
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(actionText)) 1048576 else 524288)
            }
            val actionTagDefault = defaults and 0x80
            var tag = actionTag
            if (actionTagDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(actionTag)) 8388608 else 4194304)
            }
            val onActionDefault = defaults and 0x100
            if (onActionDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAction)) 67108864 else 33554432)
            }
            val contentDefault = defaults and 0x200
            if (contentDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
            }
            val buttonStyleDefault = defaults and 0x400
            // buttonStyle's verdict lives in a second mask. A default gives 6. Otherwise its
            // ordinal is compared, with -1 standing for null, so two values with the same ordinal
            // count as unchanged.
            val dirty1 = if (buttonStyleDefault != 0) {
                6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(buttonStyle?.ordinal ?: -1)) 4 else 2)
            } else {
                changed1
            }
            // The skip test below covers ten slots in dirty: 306783378 = 2 × (1 + 8 + … + 8^9)
            // means every slot reported "same". The body also runs when buttonStyle's slot in
            // dirty1 is not "same".
            val slot: Function2<Composer, Int, Unit>?
            val style2: js0.a?
            val action: (() -> Unit)?
            if (composerImpl.shouldExecute((0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
                composerImpl.startDefaults()
                // Skip-request branch: the passed values are kept, and the slots of the defaulted
                // style, padding and colour are cleared to 0, so those values are not reported as
                // settled to the child.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    action = onAction
                    slot = content
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    style2 = buttonStyle
                } else {
                    // Fresh defaults: the style comes from typography field j, the padding sets
                    // only the last value to spacing o, and the colour comes from the theme's x().
                    if ((defaults and 4) != 0) {
                        style = (composerImpl.consume(su0.f_2.f) as su0.b_2).j
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        padding = g0.c_2.f(0.0F, 0.0F, 0.0F, (composerImpl.consume(su0.c_2.a) as su0.a).o, 7)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        color = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).x()
                        dirty = dirty and 0xe000.inv()
                    }
                    if (actionTextDefault != 0) {
                        text = null
                    }
                    if (actionTagDefault != 0) {
                        // This default tag reaches InlineBannerContent, which applies it to the
                        // action button's modifier.
                        tag = "inline.actionButton"
                    }
                    action = if (onActionDefault != 0) {
                        // The default onAction is created once with jk.a(17) and read back from
                        // the slot table on later passes, so its identity stays the same.
                        var remembered = composerImpl.rememberedValue()
                        if (remembered === Composer.Empty) {
                            remembered = jk.a(17)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        remembered as () -> Unit
                    } else {
                        onAction
                    }
                    slot = if (contentDefault == 0) content else null
                    // A null buttonStyle without the default bit stays null here, and
                    // InlineBannerContent then throws if actionText is non-null.
                    style2 = if (buttonStyleDefault != 0) js0.a.Primary else buttonStyle
                }
                composerImpl.endDefaults()
                val spacingLocal = su0.c_2.a
                // The outer box applies c2.h_2.c to modifier with the shape from spacing m, then
                // a0.u_2.e with the theme colour p().
                val bannerModifier = a0.u_2.e(
                    c2.h_2.c(modifier, o0.f_2.b((composerImpl.consume(spacingLocal) as su0.a).m)),
                    (composerImpl.consume(nt0.d_2.a) as nt0.c_2).p(),
                    d0_2.b
                )
                val boxPolicy = g0.p_2.d(Alignment.TopStart, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(bannerModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                ComposeHelpers.set(composerImpl, compositeKeyHash, setCompositeKeyHash)
                val reuseCallback = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                ComposeHelpers.reconcile(composerImpl, reuseCallback)
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composerImpl, materialized, setModifier)
                // The inner column passes a fraction of 1.0 to f2_2.c and padding k to g0.c_2.C,
                // and it arranges children with Alignment.Start.
                val columnModifier = g0.c_2.C(f2_2.c(Modifier, 1.0F), (composerImpl.consume(spacingLocal) as su0.a).k)
                val columnPolicy = w_2.a(g0.i_2.c, Alignment.Start, composerImpl, 0)
                val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocalMap = composerImpl.currentCompositionLocalMap
                val columnMaterialized = composerImpl.materialize(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy)
                ComposeHelpers.set(composerImpl, columnLocalMap, setLocalMap)
                a0.d0_2.u(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, reuseCallback)
                ComposeHelpers.set(composerImpl, columnMaterialized, setModifier)
                // A non-null content slot replaces the default body entirely, and it is invoked
                // with its own bits from 28-30 shifted down into the first slot.
                if (slot != null) {
                    composerImpl.startReplaceGroup(-1526987162)
                    slot.invoke(composerImpl, (dirty shr 27) and 0xe)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1526985384)
                    // (dirty shr 3) and 0x3ffffe drops modifier's slot and moves caption through
                    // tag down one slot. dirty1 shl 21 places buttonStyle's bits 1-3 at 22-24, and
                    // onAction's bits 25-27 already match the callee's ninth slot.
                    InlineBannerContent(
                        caption, style, padding, color, description, text, tag, style2, action, composerImpl,
                        ((dirty shr 3) and 0x3ffffe) or ((dirty1 shl 21) and 0x1c00000) or (dirty and 0xe000000)
                    )
                    composerImpl.endReplaceGroup()
                }
                // The two endNode calls close the column and then the box, in reverse order of the
                // two startReusableNode calls.
                composerImpl.endNode()
                composerImpl.endNode()
            } else {
                // After a skip, the restart lambda receives the passed content, buttonStyle and
                // onAction, while style, padding, colour, text and tag still hold their passed
                // values.
                composerImpl.skipToGroupEnd()
                slot = content
                style2 = buttonStyle
                action = onAction
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The defaults mask is passed again, so a restart resolves defaulted arguments the
                // same way.
                scope.updateScope(js0.b_2(
                    modifier, caption, style, padding, color, description, text, tag, action, slot, style2, changed,
                    changed1, defaults
                ))
            }
        }

        /**
         * Provides three composition local values derived from entry by d8.b_2.a, a8.f_2.a and
         * dc.a.a. Inside them it runs a remembered composable lambda built by bb.m(1,
         * saveableStateHolder, content).
         */
        @JvmStatic
        fun LocalOwnersProvider(entry: za.m, saveableStateHolder: v1.c_2, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(233973821)
            // Only entry and saveableStateHolder are asked about, both by identity. 0x93 keeps
            // bits 0, 1, 4 and 7, and 146 = 2 + 16 + 128, so a skip also requires the caller to
            // have marked content (bit 7) and requires composer.skipping to be true.
            if (((((if (composerImpl.changedInstance(entry)) 4 else 2) or changed or (if (composerImpl.changedInstance(saveableStateHolder)) 32 else 16)) and 0x93) == 146) &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                h1.h_2.b(
                    arrayOf<h1.t1_2>(d8.b_2.a.a(entry), a8.f_2.a.a(entry), dc.a.a.a(entry)),
                    rememberComposableLambda(1808964477, true, bb.m(1, saveableStateHolder, content), composerImpl, 0), composerImpl, 56
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a41.b_2(entry, changed, saveableStateHolder, content, 8))
            }
        }

        /**
         * Draws the title across the full width with bottom padding k and colour y(), then passes
         * content to ut0.b_2.j.
         */
        @JvmStatic
        fun MenuGroup(title: String, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-247684140)
            // The title is compared on every call, whatever the caller put in its slot. content is
            // never compared here and relies on the caller's bits 4-5.
            val dirty = changed or (if (composerImpl.changed(title)) 4 else 2)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val titleStyle = (composerImpl.consume(su0.f_2.f) as su0.b_2).h
                val titleColor = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).y()
                a6_2.b(
                    title,
                    g0.c_2.G(f2_2.c(Modifier, 1.0F), 0.0F, 0.0F, 0.0F, (composerImpl.consume(su0.c_2.a) as su0.a).k, 7),
                    titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                    dirty and 0xe, 0, 131064
                )
                ut0.b_2.j(null, content, composerImpl, 48, 1)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(k0.h1_2(title, content, changed))
            }
        }

        /**
         * Reads the screen state from viewModel.g(navigator). When that state is an f0_2 it shows
         * j11.d_2.a with six view-model callbacks, the state's a field and pagingItems. For any
         * other value, including null, it shows yp0.a.a with a retry callback.
         */
        @JvmStatic
        fun ContentScreen(viewModel: i11.m0_2, navigator: e0_2, pagingItems: jb.b_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-158174377)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 from the caller switches pagingItems to an identity comparison.
                // ContentRoute sets this bit.
                val itemsChanged =
                    if ((changed and 0x200) == 0) composerImpl.changed(pagingItems) else composerImpl.changedInstance(pagingItems)
                dirty = dirty or (if (itemsChanged) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // p4.o_2.B turns the source into a state read during composition, so a new value
                // recomposes this function.
                val state = p4.o_2.B(viewModel.g(navigator), composerImpl).value as f0_2?
                val empty = Composer.Empty
                if (state is f0_2) {
                    composerImpl.startReplaceGroup(-593391596)
                    // Six callbacks are each remembered separately and rebuilt when viewModel
                    // changes. j11.b_2 with 0, 1 and 2 gives the no-argument ones, and j11.c_2
                    // with 0, 1 and 2 gives the one-argument ones. These remember calls must keep
                    // their order because slots are matched by position.
                    val changed1 = composerImpl.changed(viewModel)
                    var first = composerImpl.rememberedValue()
                    if (changed1 || first === empty) {
                        first = j11.b_2(viewModel, 0)
                        composerImpl.updateRememberedValue(first)
                    }
                    val onFirst = first as () -> Unit
                    val changed2 = composerImpl.changed(viewModel)
                    var second = composerImpl.rememberedValue()
                    if (changed2 || second === empty) {
                        second = j11.c_2(viewModel, 0)
                        composerImpl.updateRememberedValue(second)
                    }
                    val onSecond = second as (Any?) -> Unit
                    val changed3 = composerImpl.changed(viewModel)
                    var third = composerImpl.rememberedValue()
                    if (changed3 || third === empty) {
                        third = j11.c_2(viewModel, 1)
                        composerImpl.updateRememberedValue(third)
                    }
                    val onThird = third as (Any?) -> Unit
                    val changed4 = composerImpl.changed(viewModel)
                    var fourth = composerImpl.rememberedValue()
                    if (changed4 || fourth === empty) {
                        fourth = j11.b_2(viewModel, 1)
                        composerImpl.updateRememberedValue(fourth)
                    }
                    val onFourth = fourth as () -> Unit
                    val changed5 = composerImpl.changed(viewModel)
                    var fifth = composerImpl.rememberedValue()
                    if (changed5 || fifth === empty) {
                        fifth = j11.c_2(viewModel, 2)
                        composerImpl.updateRememberedValue(fifth)
                    }
                    val onFifth = fifth as (Any?) -> Unit
                    val changed6 = composerImpl.changed(viewModel)
                    var sixth = composerImpl.rememberedValue()
                    if (changed6 || sixth === empty) {
                        sixth = j11.b_2(viewModel, 2)
                        composerImpl.updateRememberedValue(sixth)
                    }
                    // (dirty shl 18) and 0xe000000 moves pagingItems' bits 7-9 to 25-27, the slot
                    // of its ninth-argument position.
                    j11.d_2.a(
                        null, onFirst, onSecond, onThird, onFourth, onFifth, sixth as () -> Unit, state.a, pagingItems,
                        composerImpl, ((dirty shl 18) and 0xe000000) or 0x8000000
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-592514792)
                    val modelChanged = composerImpl.changed(viewModel)
                    var onRetry = composerImpl.rememberedValue()
                    if (modelChanged || onRetry === empty) {
                        onRetry = j11.b_2(viewModel, 3)
                        composerImpl.updateRememberedValue(onRetry)
                    }
                    yp0.a.a(onRetry as () -> Unit, "", composerImpl, 48, 0)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a1.a(viewModel, changed, navigator, pagingItems, 22))
            }
        }

        /**
         * Obtains the i11.m0_2 view model from the current ViewModelStoreOwner, remembers the flow
         * from model.k(), turns it into paging items with jb.e_2.a, and hands everything to
         * ContentScreen.
         */
        @JvmStatic
        fun ContentRoute(viewModel: i11.m0_2?, navigator: e0_2, composer: Composer, changed: Int) {
            var model = viewModel
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(2079662562)
            // viewModel's slot is forced to 2 ("same"), and navigator is compared by identity.
            val dirty = changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                // On a skip request with valid defaults the passed viewModel is kept. Otherwise it
                // is replaced by the store's instance, even when a non-null one was passed.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val reflection = kotlin.jvm.internal.m0_2.a
                    val scope = u20.a.y(q30.c_2(reflection.b(i11.m0_2::class.java)), composerImpl)
                    // Throws IllegalStateException when no ViewModelStoreOwner is present in the
                    // composition.
                    val owner = d8.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    model = pc.b0_2.z(
                        reflection.b(i11.m0_2::class.java), owner.viewModelStore, null, extras, scope, null
                    ) as i11.m0_2
                }
                // Clearing viewModel's bits makes ContentScreen compare the model itself, because
                // it may have come from the store rather than from the caller.
                val dirtyWithoutModel = dirty and 0xe.inv()
                composerImpl.endDefaults()
                val modelChanged = composerImpl.changed(model)
                var pagingFlow = composerImpl.rememberedValue()
                // The flow is rebuilt only when the model changes, so recompositions keep
                // collecting from one flow.
                if (modelChanged || pagingFlow === Composer.Empty) {
                    pagingFlow = model!!.k()
                    composerImpl.updateRememberedValue(pagingFlow)
                }
                // 0x200 makes ContentScreen use changedInstance for the paging items built here.
                ContentScreen(
                    model!!, navigator, jb.e_2.a(pagingFlow as u00.h_2, composerImpl), composerImpl,
                    (dirtyWithoutModel and 0x7e) or 0x200
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(e11.e_2(model, navigator, changed, 21))
            }
        }

        /**
         * Draws a button labelled with R.string.close that calls onClose, with bottom padding from
         * spacing g, then registers a restart lambda.
         */
        @JvmStatic
        fun CloseButton(changed: Int, composer: Composer, onClose: () -> Unit, modifier: Modifier?) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-8585232)
            // 0x30 fills the modifier slot, so only onClose is actually compared.
            val dirty = (if (composerImpl.changedInstance(onClose)) 4 else 2) or changed or 0x30
            val resultModifier: Modifier?
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val bottomPadding = (composerImpl.consume(su0.c_2.a) as su0.a).g
                val defaultModifier = Modifier
                // (dirty shl 6) and 0x380 moves onClose's bits 1-3 to 7-9, matching its
                // third-argument position.
                qs0.s_2.h(
                    g0.c_2.w(g0.c_2.G(defaultModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7)),
                    com.bumptech.glide.f_2.a0(composerImpl, R.string.close),
                    onClose, false, null, null, null, null, null, null, null, composerImpl, (dirty shl 6) and 0x380, 0,
                    2040
                )
                resultModifier = defaultModifier
            } else {
                composerImpl.skipToGroupEnd()
                // The restart lambda receives Modifier after a run and the caller's modifier after
                // a skip.
                resultModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(c21.c_2(onClose, resultModifier, changed, 0))
            }
        }

        /**
         * Passes onBack, the title from viewItem.f.a_2 and a remembered body lambda to wu0.e_2.b.
         * The body lambda is built by cm0.b_2 over both toggle callbacks, onClick, both content
         * slots and viewItem.
         */
        @JvmStatic
        fun ToggleSettingsScreen(
            modifier: Modifier?,
            onBack: () -> Unit,
            onPrimaryToggle: (Any?) -> Unit,
            onSecondaryToggle: (Any?) -> Unit,
            onClick: () -> Unit,
            leadingContent: Function2<Composer, Int, Unit>,
            trailingContent: Function2<Composer, Int, Unit>,
            viewItem: kq0.e_2,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1031215188)
            // modifier's slot is forced to 6 and is never compared.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPrimaryToggle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSecondaryToggle)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(leadingContent)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(trailingContent)) 1048576 else 524288)
            }
            // Eight slots follow, and the skip test below compares against 4793490 = 2 + 16 + 128
            // + 1024 + 8192 + 65536 + 524288 + 4194304, meaning every parameter reported "same".
            val dirtyAll =
                if ((0xc00000 and changed) == 0) dirty or (if (composerImpl.changed(viewItem)) 8388608 else 4194304) else dirty
            val resultModifier: Modifier?
            if (composerImpl.shouldExecute((0x492493 and dirtyAll) != 4793490, dirtyAll and 1)) {
                val title = viewItem.f.a_2
                // The body lambda is remembered under a fixed key, so its identity survives
                // recomposition while its captured values are refreshed.
                val content = rememberComposableLambda(1436538787, true, cm0.b_2(onPrimaryToggle, onSecondaryToggle, onClick, leadingContent, trailingContent, viewItem), composerImpl, 0)
                val defaultModifier = Modifier
                // onBack's bits 4-6 shift by 9 to 13-15, the slot of its fifth-argument position,
                // and 0x180000 fills the content slot.
                wu0.e_2.b(
                    defaultModifier, title, 0L, null, onBack, null, content, composerImpl,
                    (dirtyAll and 0xe) or 0x180000 or ((dirtyAll shl 9) and 0xe000), 44
                )
                resultModifier = defaultModifier
            } else {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(em0.a(
                    resultModifier, onBack, onPrimaryToggle, onSecondaryToggle, onClick, leadingContent,
                    trailingContent, viewItem, changed
                ))
            }
        }

        /**
         * Fetches a bb.a ViewModel from the current owner's store, creating it with the remembered
         * initializer when missing. It then points the model's d at the holder and runs content
         * through the holder's e with the model's c.
         */
        @JvmStatic
        fun SaveableStateProvider(saveableStateHolder: v1.c_2, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(832919318)
            val dirty = (if (composerImpl.changedInstance(saveableStateHolder)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The initializer is remembered without keys, so b21.b0_2(8) runs once for this
                // group.
                var remembered = composerImpl.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = b21.b0_2(8)
                    composerImpl.updateRememberedValue(remembered)
                }
                val initializer = remembered as (Any?) -> Any?
                val owner = d8.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val reflection = kotlin.jvm.internal.m0_2.a
                val modelClass = reflection.b(bb.a::class.java)
                val initializers = be.m(1)
                initializers.b(reflection.b(bb.a::class.java), initializer)
                val factory = initializers.d()
                // Owners that are androidx.lifecycle.k_2 supply their own default extras, and any
                // other owner uses c8.a.b.
                val defaultViewModelCreationExtras = if (owner is androidx.lifecycle.k_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    c8.a.b
                }
                val viewModelStore = owner.viewModelStore
                val provider = com.google.firebase.messaging.x_2(viewModelStore, factory, defaultViewModelCreationExtras)
                val qualifiedName = modelClass.X()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the form DefaultKey:<qualified name>, so every request for bb.a with
                // that key on the same store returns the same instance. Local and anonymous
                // classes have no qualified name and fail just above.
                val model = provider.y(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as bb.a
                // Reassigned on every pass through this branch, so the model always holds a value
                // built from the current holder.
                model.d = a20.l(saveableStateHolder)
                // content's bits stay at 4-6, and the holder's bits move from 1-3 to 7-9.
                saveableStateHolder.e(model.c, content, composerImpl, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(s1(saveableStateHolder, content, changed, 12))
            }
        }

        /**
         * Draws a box with centred text. Its background depends on selection and interaction
         * state, it has a border while focused, and it has click handling through onClick and
         * semantics that carry isSelected and text.
         */
        @JvmStatic
        fun SelectableChip(
            changed: Int,
            composer: Composer,
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            isSelected: Boolean,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1848685871)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The third slot holds the constant true and is checked like any other argument.
                dirty = dirty or (if (composerImpl.changed(true)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val remembered = composerImpl.rememberedValue()
                val empty = Composer.Empty
                val interactionSource = (if (remembered === empty) a0.d0_2.e(composerImpl) else remembered) as e0.k_2
                val hoveredState = e40.j_2.x(interactionSource, composerImpl, 6)
                val pressedState = x_2.v(interactionSource, composerImpl, 6)
                val focusedState = j0_2.x(interactionSource, composerImpl, 6)
                val background: Long
                // Precedence: selected, then pressed, both give colour t(). Neither hovered nor
                // focused gives f2.u_2.h, and hovered or focused gives v(). A selected chip
                // therefore ignores hover and focus for its background.
                if (isSelected) {
                    composerImpl.startReplaceGroup(1529357383)
                    background = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).t()
                    composerImpl.endReplaceGroup()
                } else if (pressedState.value as Boolean) {
                    composerImpl.startReplaceGroup(1529359399)
                    background = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).t()
                    composerImpl.endReplaceGroup()
                } else if (!(hoveredState.value as Boolean) && !(focusedState.value as Boolean)) {
                    composerImpl.startReplaceGroup(1529363228)
                    composerImpl.endReplaceGroup()
                    background = f2.u_2.h
                } else {
                    composerImpl.startReplaceGroup(1529361830)
                    background = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).v()
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceGroup(1529367715)
                val colorsLocal = nt0.d_2.a
                val textColor = (composerImpl.consume(colorsLocal) as nt0.c_2).y()
                composerImpl.endReplaceGroup()
                val spacingLocal = su0.c_2.a
                val shape = o0.f_2.b((composerImpl.consume(spacingLocal) as su0.a).n)
                val showBorder = focusedState.value as Boolean
                val defaultModifier = Modifier
                val borderModifier: Modifier
                // While focusedState is true, a border is built from spacing p, colour e() and the
                // chip shape. Otherwise the plain Modifier takes its place.
                if (showBorder) {
                    composerImpl.startReplaceGroup(165915523)
                    borderModifier = a0.u_2.g(
                        (composerImpl.consume(spacingLocal) as su0.a).p, (composerImpl.consume(colorsLocal) as nt0.c_2).e(), shape,
                        defaultModifier
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(166089433)
                    composerImpl.endReplaceGroup()
                    borderModifier = defaultModifier
                }
                val center = Alignment.Center
                // Order of wrapping: modifier, then c2.h_2.c with the shape, then the border, then
                // a0.u_2.e with the background, then androidx.compose.foundation.b_2.b with the
                // interaction source and onClick, and finally g0.c_2.D with spacing m and l.
                val chipModifier = g0.c_2.D(
                    androidx.compose.foundation.b_2.b(
                        a0.u_2.e(c2.h_2.c(modifier, shape).j(borderModifier), background, shape), interactionSource,
                        null, true, null, null, onClick, 24
                    ),
                    (composerImpl.consume(spacingLocal) as su0.a).m,
                    (composerImpl.consume(spacingLocal) as su0.a).l
                )
                val selectedBits = dirty and 0x70
                // selectedBits == 32 means isSelected was reported different. Only then is the
                // d01.a semantics lambda rebuilt.
                val selectedChanged = selectedBits == 32
                var chipSemantics = composerImpl.rememberedValue()
                if (selectedChanged || chipSemantics === empty) {
                    chipSemantics = d01.a(1, isSelected)
                    composerImpl.updateRememberedValue(chipSemantics)
                }
                val semanticsModifier = h3.p_2.c(chipModifier, false, chipSemantics as (Any?) -> Unit)
                val boxPolicy = g0.p_2.d(center, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(semanticsModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composerImpl, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                val textBits = dirty and 0xe
                // The text semantics are rebuilt when either isSelected or text was reported
                // different.
                val textKeysChanged = selectedBits == 32 || textBits == 4
                var textSemantics = composerImpl.rememberedValue()
                if (textKeysChanged || textSemantics === empty) {
                    textSemantics = dt0.c_2(isSelected, text, 0)
                    composerImpl.updateRememberedValue(textSemantics)
                }
                val textModifier = h3.p_2.b(defaultModifier, textSemantics as (Any?) -> Unit)
                val textStyle = (composerImpl.consume(su0.f_2.f) as su0.b_2).h
                // textBits forwards the text slot unchanged, because text is also a6_2.b's first
                // argument.
                a6_2.b(
                    text, textModifier, textColor, null, 0L, null, 0L, null, v3.k_2(3), 0L, 2, false, 1, 0, null,
                    textStyle, composerImpl, textBits, 24960, 109560
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(dt0.d_2(text, isSelected, onClick, modifier, changed))
            }
        }

        /**
         * Same shape as HelpMenuGroup, but with the settings title and c0.x0_2(onEvent, 3) as the
         * remembered content.
         */
        @JvmStatic
        fun SettingsMenuGroup(onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(439915131)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed else changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                MenuGroup(
                    com.bumptech.glide.f_2.a0(composerImpl, R.string.menu_group_settings),
                    rememberComposableLambda(-1779238085, true, c0.x0_2(onEvent, 3), composerImpl, 0), composerImpl, 48
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(i40.d_2(onEvent, changed, 2))
            }
        }

        /**
         * Emits a box filling the size, holding a list column tagged "sideMenuList" and an overlay
         * from ku0.a.a aligned TopCenter. The list shows a heading, then an inner column with
         * padding j that holds the community and gift items, the settings group, a spacer, the
         * help group, a divider-style d2_2.A call and tp0.b_2.a.
         */
        @JvmStatic
        fun SideMenu(
            modifier: Modifier?,
            handleEvent: (Any?) -> Unit,
            scrollState: b3,
            viewItem: c0_2,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-42239620)
            // handleEvent, scrollState and viewItem are compared whatever the caller reported, and
            // modifier's slot is forced to 6.
            val dirty = changed or 6 or (if (composerImpl.changedInstance(handleEvent)) 32 else 16) or
                (if (composerImpl.changed(scrollState)) 256 else 128) or (if (composerImpl.changed(viewItem)) 2048 else 1024)
            // The skip test below needs dirty and 0x493 to equal 1170 = 2 + 16 + 128 + 1024,
            // meaning all four slots report "same".
            var menuModifier: Modifier?
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composerImpl.startDefaults()
                val defaultModifier = Modifier
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    menuModifier = modifier
                } else {
                    menuModifier = defaultModifier
                }
                composerImpl.endDefaults()
                // (dirty shr 6) and 0xe forwards scrollState's verdict into the first slot,
                // matching its first-argument position.
                pt.b_2.d(scrollState, viewItem.d, composerImpl, (dirty shr 6) and 0xe)
                val isLandscape = a1_2.K0(composerImpl)
                val fillMaxSize = f2_2.c
                val boxModifier = menuModifier!!.j(fillMaxSize)
                val boxPolicy = g0.p_2.d(Alignment.TopStart, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(boxModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                ComposeHelpers.set(composerImpl, compositeKeyHash, setCompositeKeyHash)
                val reuseCallback = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                ComposeHelpers.reconcile(composerImpl, reuseCallback)
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composerImpl, materialized, setModifier)
                // a2_2.w runs twice, once with isLandscape and once with !isLandscape, so exactly
                // one of y_2(28) and y_2(29) is applied with true.
                val listModifier = a2_2.V(
                    a2_2.w(
                        a0.u_2.p(
                            a2_2.w(defaultModifier, isLandscape, y_2(28), composerImpl, 6).j(fillMaxSize),
                            scrollState, true
                        ),
                        !isLandscape, y_2(29), composerImpl, 0
                    ),
                    "sideMenuList"
                )
                val arrangement = g0.i_2.c
                val alignment = Alignment.Start
                val listPolicy = w_2.a(arrangement, alignment, composerImpl, 0)
                val listKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val listLocalMap = composerImpl.currentCompositionLocalMap
                val listMaterialized = composerImpl.materialize(listModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, listPolicy, setMeasurePolicy)
                ComposeHelpers.set(composerImpl, listLocalMap, setLocalMap)
                a0.d0_2.u(listKeyHash, composerImpl, setCompositeKeyHash, composerImpl, reuseCallback)
                ComposeHelpers.set(composerImpl, listMaterialized, setModifier)
                iu0.a.g(com.bumptech.glide.f_2.a0(composerImpl, R.string.menu_more), null, null, composerImpl, 0)
                val spacingLocal = su0.c_2.a
                g0.c_2.g(composerImpl, f2_2.d(defaultModifier, (composerImpl.consume(spacingLocal) as su0.a).l))
                val itemsModifier = g0.c_2.E(defaultModifier, (composerImpl.consume(spacingLocal) as su0.a).j, 0.0F, 2)
                val itemsPolicy = w_2.a(arrangement, alignment, composerImpl, 0)
                val itemsKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val itemsLocalMap = composerImpl.currentCompositionLocalMap
                val itemsMaterialized = composerImpl.materialize(itemsModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, itemsPolicy, setMeasurePolicy)
                ComposeHelpers.set(composerImpl, itemsLocalMap, setLocalMap)
                a0.d0_2.u(itemsKeyHash, composerImpl, setCompositeKeyHash, composerImpl, reuseCallback)
                ComposeHelpers.set(composerImpl, itemsMaterialized, setModifier)
                // Community visibility comes from viewItem.a_2.c.v, while gift visibility and
                // texts come from viewItem.g, f and b.
                val showCommunity = viewItem.a_2.c.v
                val showGift = viewItem.g
                val giftTitle = viewItem.f
                val giftDescription = viewItem.b
                // handleEvent's bits 4-6 move to 1-3, so each child sees them in its first slot,
                // where it takes the event callback.
                val eventBits = (dirty shr 3) and 0xe
                CommunityAndGiftItems(handleEvent, showCommunity, showGift, giftTitle, giftDescription, composerImpl, eventBits)
                SettingsMenuGroup(handleEvent, composerImpl, eventBits)
                g0.c_2.g(composerImpl, f2_2.d(defaultModifier, (composerImpl.consume(spacingLocal) as su0.a).i))
                HelpMenuGroup(handleEvent, composerImpl, eventBits)
                d2_2.A(defaultModifier, (composerImpl.consume(spacingLocal) as su0.a).j, composerImpl, true)
                tp0.b_2.a(composerImpl, 0)
                composerImpl.endNode()
                val topCenter = Alignment.TopCenter
                ku0.a.a(g0.t_2.a.a(defaultModifier, topCenter), composerImpl, 0)
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
                menuModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a21.g_2(menuModifier, handleEvent, scrollState, viewItem, changed, 23))
            }
        }

        /**
         * The thread count is max(2, min(cores - 1, 4)). For example, 1 or 2 cores give 2, 4 cores
         * give 3, and 8 or more give 4, so the pool always has 2 to 4 threads, each made by the
         * factory dd.d_2(useVirtual).
         */
        @JvmStatic
        fun newBoundedThreadPool(useVirtual: Boolean): ExecutorService =
            Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                dd.d_2(useVirtual)
            )

        /**
         * Finds the nearest ancestor node of type [e3.a] and asks it to bring the bounds from
         * [boundsProvider] into view. Returns the suspension marker when the request suspends.
         */
        @JvmStatic
        fun visitNearestAncestors(node: z2.j_2, boundsProvider: () -> Any?, continuation: nx.c_2): Any? {
            // A detached node returns Unit at once, so no request is made and nothing suspends.
            val modifierNode = node as y1.q_2
            val isAttached = modifierNode.a_2.n
            if (!isAttached) {
                return Unit
            }
            if (!isAttached) {
                w2.a.b("visitAncestors called on an unattached node")
            }
            // current starts from modifierNode.a_2.e and steps through e, and the layout node to
            // inspect comes from z2.l.v(node).
            var current: y1.q_2? = modifierNode.a_2.e
            var layoutNode = z2.l.v(node)
            var found: y1.q_2?
            search@ while (true) {
                found = null
                if (layoutNode == null) {
                    break
                }
                // The 0x80000 bit is first tested on the d field of the layout node's F.g. When
                // that bit is clear, the whole chain of that layout node is passed over without
                // walking it.
                if (((layoutNode.F.g as y1.q_2).d and 0x80000) != 0) {
                    while (current != null) {
                        if ((current.c and 0x80000) != 0) {
                            found = current
                            var stack: i1.e_2? = null
                            // Inner walk: an e3.a ends the entire search. A z2.k_2 whose p
                            // children match descends directly when exactly one child matches;
                            // otherwise all matching children go onto a stack that starts with
                            // room for 16.
                            while (found != null) {
                                if (found is e3.a) {
                                    break@search
                                }
                                // Only nodes carrying the 0x80000 bit in c are opened up; others
                                // go straight to the stack pop below.
                                if ((found.c and 0x80000) != 0 && found is z2.k_2) {
                                    var child = found.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x80000) != 0) {
                                            if (++count == 1) {
                                                found = child
                                            } else {
                                                if (stack == null) {
                                                    stack = i1.e_2(arrayOfNulls<y1.q_2>(16))
                                                }
                                                if (found != null) {
                                                    stack.b(found)
                                                    found = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With a single match, found already points at that child, so
                                    // the loop continues on it without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // z2.l.e supplies the next candidate from the stack. When it
                                // yields null, the walk for this node ends and the search moves on
                                // through e.
                                found = z2.l.e(stack)
                            }
                        }
                        current = current.e
                    }
                }
                // Moving to the layout node from v() resumes at the node in its F.f. With no
                // further layout node, current becomes null and the loop ends at the null check.
                layoutNode = layoutNode.v()
                if (layoutNode != null) {
                    val nodes = layoutNode.F
                    if (nodes != null) {
                        current = nodes.f as z2.a2_2
                        continue
                    }
                }
                current = null
            }
            // No e3.a anywhere above means Unit is returned without any request.
            val parent = found as e3.a? ?: return Unit
            val coordinates = z2.l.u(node)
            // The bounds lambda is wrapped together with the node's coordinates by a00.j_2(12,
            // ...). The coroutine suspension marker is passed back as is, and any other result
            // becomes Unit.
            val result = parent.I0(coordinates, a00.j_2(12, boundsProvider, coordinates), continuation)
            if (result === mx.a.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * All four bounds are inclusive. With a = 0, b = 0, c = 10 and d = 10, the point (10, 10)
         * is inside and (10.1, 5) is not, and NaN coordinates fail every comparison.
         */
        @JvmStatic
        fun isPointInRect(rect: e2.c_2, x: Float, y: Float): Boolean =
            x >= rect.a && x <= rect.c && y >= rect.b && y <= rect.d

        /**
         * Builds an abstract ky.g_2 for functionClass. Its leading IN-variance type parameters
         * become value parameters, and the last type parameter's D0() becomes the return type,
         * with isSuspend passed to the constructor.
         */
        @JvmStatic
        fun createFunctionClass(
            functionClass: ky.c_2,
            isSuspend: Boolean
        ): ky.g_2 {
            // takeWhile stops at the first type parameter whose variance is not IN. For <in P1, in
            // P2, out R>, only P1 and P2 become parameters, at indices 0 and 1, and an IN
            // parameter appearing after a non-IN one is left out.
            val typeParameters = functionClass.k
            val function = ky.g_2(functionClass, null, my.c_2.DECLARATION, isSuspend)
            val thisParameter = functionClass.x2()
            val noParameters = emptyList<Nothing>()
            // Leading contravariant type parameters become the value parameters.
            val valueParameters = typeParameters
                .takeWhile { it.W() == e1_2.IN_VARIANCE }
                .withIndex()
                .map { (index, typeParameter) ->
                    val typeName = typeParameter.name.b()
                    // T becomes "instance", E becomes "receiver", and any other name is lowercased
                    // with Locale.ROOT, so P1 gives p1 regardless of the device locale.
                    val parameterName = when (typeName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeName.lowercase(Locale.ROOT)
                    }
                    q0_2(
                        function, null, index, ny.g_2.a, lz.f_2.e(parameterName), typeParameter.D0(), false, false,
                        false, null, my.o0_2.h0
                    )
                }
            // last() throws NoSuchElementException when functionClass has no type parameters. The
            // type, context and extension parameter lists are empty.
            function.u3(
                null,
                thisParameter,
                noParameters,
                noParameters,
                valueParameters,
                typeParameters.last().D0(),
                my.z_2.ABSTRACT,
                my.q_2.e,
            )
            // x is set only after u3 has filled in the signature.
            function.x = true
            return function
        }

        /**
         * Returns a java.lang.reflect.Proxy implementing only annotationClass, defined in that
         * class's loader. Every call on the proxy goes to hy.d_2, which receives the values map,
         * the methods list, and the toString and hashCode holders built here from the same map.
         */
        @JvmStatic
        fun createAnnotationProxy(
            annotationClass: Class<*>,
            values: Map<String, Any>,
            methods: List<Method>,
        ): Any {
            val hashCodeValue = ix.n_2.b(unnamed.a(25, values))
            val toStringValue = ix.n_2.b(a00.j_2(18, annotationClass, values))
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                hy.d_2(annotationClass, values, toStringValue, hashCodeValue, methods)
            )
        }

        /**
         * Maps each of the 29 "TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/<error>" strings to
         * g5.a(0) through g5.a(28) in the listed order, building the result through rc.a.e0 with
         * the message and a shared fallback. Any other type throws j5.a, which the catch turns
         * into f5.f_2(message, type), so an unknown type never escapes as an exception.
         */
        @JvmStatic
        fun createCredentialException(type: String, message: String?): f5.g_2 =
            try {
                // The fallback is built before the match on every call, including calls with
                // unknown types that end in the catch.
                val fallback = h5.b_2(g5.a(26), null)
                val exception = when (type) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        rc.a.e0(g5.a(0), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        rc.a.e0(g5.a(1), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        rc.a.e0(g5.a(2), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        rc.a.e0(g5.a(3), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        rc.a.e0(g5.a(4), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        rc.a.e0(g5.a(5), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        rc.a.e0(g5.a(6), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        rc.a.e0(g5.a(7), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        rc.a.e0(g5.a(8), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        rc.a.e0(g5.a(9), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        rc.a.e0(g5.a(10), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        rc.a.e0(g5.a(11), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        rc.a.e0(g5.a(12), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        rc.a.e0(g5.a(13), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        rc.a.e0(g5.a(14), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        rc.a.e0(g5.a(15), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        rc.a.e0(g5.a(16), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        rc.a.e0(g5.a(17), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        rc.a.e0(g5.a(18), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        rc.a.e0(g5.a(19), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        rc.a.e0(g5.a(20), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        rc.a.e0(g5.a(21), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        rc.a.e0(g5.a(22), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        rc.a.e0(g5.a(23), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        rc.a.e0(g5.a(24), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        rc.a.e0(g5.a(25), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        rc.a.e0(g5.a(26), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        rc.a.e0(g5.a(27), message, fallback)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        rc.a.e0(g5.a(28), message, fallback)

                    else -> throw j5.a()
                }
                // Only j5.a is caught, so a failed cast here propagates to the caller.
                exception as f5.g_2
            } catch (e: j5.a) {
                // Keeps both the message and the raw type string for types that matched no entry.
                f5.f_2(message, type)
            }

        /**
         * Passes sql to database.Y0 and calls U0 on the result inside use, which closes that
         * result afterwards even when U0 throws.
         */
        @JvmStatic
        fun executeSql(database: gc.a, sql: String) {
            database.Y0(sql).use {
                it.U0()
            }
        }

        /**
         * Replaces builder.b with the result of calling d on it with a new nh.c_2 and returns the
         * same builder. builder.b must be an hh.p_2, otherwise the cast throws ClassCastException.
         */
        @JvmStatic
        fun withNetworkOnlyPolicy(builder: android.support.v4.media.session.y_2): Any {
            val executionContext = nh.c_2()
            builder.b = (builder.b as hh.p_2).d(executionContext)
            return builder
        }
    }
}
