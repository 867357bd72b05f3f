/*
 * Holds a companion of unrelated static helpers: modifier builders, byte and text utilities,
 * ordinal mappings, a class-loader lookup, credential parsing, Glance RemoteViews translation, and
 * composables written directly against the Composer API. Every composable here follows one shape:
 * open a restart group with a fixed key, fold argument change checks into a dirty bitmask, run the
 * body only when shouldExecute allows, read remembered slots in a fixed order, and close by giving
 * the restart scope a lambda that holds the same arguments. navHost and navHostWithRoute build a
 * graph and hand it to navHostForGraph. applyModifiers relies on applyWidth, applyHeight and
 * isFixedDimension. The only shared mutable state is the three companion fields.
 */
package wn

import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import app.actions.q1_2
import app.actions.r0_2
import app.actions.s1
import app.actions.v1_2
import app.actions.x1_2
import app.actions.y1_2
import app.interop.a4_2
import app.interop.z1_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import app.flow.m1_2
import app.flow.n3_2
import app.flow.o1_2
import app.flow.o3_2
import app.functions2.s2_2
import app.future.l
import app.ui2.e0_2
import app.confirmationcode.v_2
import app.work.d0_2
import app.favorites.a6_2
import app.favorites.e1_2
import app.favorites.i3_2
import app.favorites.l3_2
import app.favorites.m3_2
import f2.t0_2
import f2.u_2
import g0.f2_2
import g0.i1_2
import g0.s0_2
import g0.t_2
import androidx.compose.runtime.MutableState
import app.store.g1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.store.t1_2
import app.quavevia.continuation.z_2
import app.cache2.e6_2
import ix.p_2
import ix.x_2
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor
import di.factories.w0_2
import di.factories.x0_2
import kotlin.jvm.internal.l0_2
import app.ui.pager.b0_2
import app.ui.pager.w_2
import glance.modifiers.v0_2
import org.json.JSONObject
import org.quasania.android.R
import app.ui.actions2.s_2
import app.ui.actions2.y_2
import app.home2.q_2
import y1.o_2

/**
 * Subclasses supply the six abstract operations below on c4.g_2 and c4.h_2 values; nothing in the
 * companion calls them, so its helpers are usable without any instance.
 */
public abstract class ComposeHelpers {

    public abstract fun handleMessage(message: String?)

    public abstract fun setNext(node: c4.g_2?, next: c4.g_2?)

    public abstract fun setThread(node: c4.g_2?, thread: Thread?)

    /**
     * Each of these three takes a c4.h_2 plus an expected and an update value and returns a
     * Boolean whose meaning each subclass defines.
     */
    public abstract fun compareAndSetListeners(future: c4.h_2?, expect: c4.d_2?, update: c4.d_2?): Boolean

    public abstract fun compareAndSetValue(future: c4.h_2?, expect: Any?, update: Any?): Boolean

    public abstract fun compareAndSetNodes(future: c4.h_2?, expect: c4.g_2?, update: c4.g_2?): Boolean

    companion object {
        @JvmField
        public var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread found or started by getDynamiteClassLoader. It is kept so that a later call whose
         * loader came back null skips the thread-group search and only rereads this thread's
         * context class loader.
         */
        @JvmField
        public var dynamiteThread: Thread? = null

        @JvmField
        public var painter: m2.f_2? = null

        /**
         * Packs the offset as two 32-bit float patterns in one Long, with the first float in the
         * high half: 0f gives 0 and 4f gives 0x40800000, so the Long is 0x0000000040800000. That
         * Long, the literal 16 and u_2.b(0.12f, u_2.b) go to l2.d_2, which c2.r_2 pairs with shape
         * before j appends the result to modifier.
         */
        @JvmStatic
        public fun strongShadow(modifier: Modifier, shape: t0_2): Modifier {
            // The 0xffffffffL mask keeps a negative low float, whose Int bits would sign-extend
            // through toLong, from overwriting the high half that holds the first float.
            val shadow = l2.d_2(16, u_2.b(0.12f, u_2.b),
                (0f.toRawBits().toLong() shl 32) or (4f.toRawBits().toLong() and 0xffffffffL))
            return modifier.j(c2.r_2(shape, shadow))
        }

        /**
         * Same construction as strongShadow, with 0.12f replaced by 0.04f as the first argument to
         * u_2.b; the packed offset and the literal 16 are identical, so the two results differ
         * only in that value.
         */
        @JvmStatic
        public fun softShadow(modifier: Modifier, shape: t0_2): Modifier {
            val shadow = l2.d_2(16, u_2.b(0.04f, u_2.b),
                (0f.toRawBits().toLong() shl 32) or (4f.toRawBits().toLong() and 0xffffffffL))
            return modifier.j(c2.r_2(shape, shadow))
        }

        /**
         * 转义字节串中的引号、反斜杠和控制字符，其余不可打印字节写成三位八进制。
         */
        @JvmStatic
        public fun escapeBytes(bytes: androidx.glance.appwidget.protobuf.f_2): String {
            // Capacity starts at the byte count, which is the exact size when no byte needs
            // escaping; each escape takes two to four characters, and the builder grows past the
            // initial capacity.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                // bytes.c returns a signed Byte, so toInt yields -128..127. Every byte at 0x80 or
                // above is negative here, fails the 32..126 printable test and takes the octal
                // branch.
                val b = bytes.c(index).toInt()
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (b >= 32 && b <= 126) {
                        builder.append(b.toChar())
                    } else {
                        builder.append('\\')
                        // The octal digits come from the low eight bits only: ushr on a negative
                        // Int pulls in high one bits, and the masks 3 and 7 cut them off. Byte
                        // 0xFF gives b = -1 and digits 3, 7, 7, so a backslash followed by 377;
                        // byte 0x1B gives b = 27 and digits 0, 3, 3, so a backslash followed by
                        // 033.
                        builder.append((((b ushr 6) and 3) + 48).toChar())
                        builder.append((((b ushr 3) and 7) + 48).toChar())
                        builder.append(((b and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Returns a remembered d0_2 built from the pager state. decay and snapSpec are produced
         * again on every call, but the remembered behaviour is replaced only when changed()
         * reports that some input differs, so an equal new value keeps the old instance.
         */
        @JvmStatic
        public fun rememberPagerFlingBehavior(state: b0_2, pagerSnapDistance: w_2?, composer: Composer, changed: Int, defaults: Int): d0.g_2 {
            var snapDistance = pagerSnapDistance
            // Bit 2 of defaults replaces pagerSnapDistance with w_2(1); without that bit, whatever
            // the caller passed, including null, is used as it is.
            if ((defaults and 2) != 0) {
                snapDistance = w_2(1)
            }
            val decay = x.z0_2.a(composer)
            val snapSpec = y.c_2.x(0f, 400f, 1f, 1)
            val composerImpl = composer as Composer
            val density = composerImpl.consume(z1_2.h) as Density
            val layoutDirection = composerImpl.consume(z1_2.n) as LayoutDirection
            // The caller's changed bits can settle state and snapDistance without asking the
            // composer. For state, a masked slot of 0 (xor 6 gives 6, above 4) forces a changed()
            // query, 4 counts as changed outright, and 2 (gives 4) or 6 (gives 0) counts as
            // unchanged. The 0x70 slot for snapDistance does the same with 32 and 16. The eager or
            // makes every other changed() call run on each pass, so the values they read keep a
            // stable order.
            val changedAny = (((((changed and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (changed and 6) == 4)
                or composerImpl.changed(decay) or composerImpl.changed(snapSpec)
                or ((((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(snapDistance)) || (changed and 0x30) == 32)
                or composerImpl.changed(density) or composerImpl.changed(layoutDirection.ordinal))
            var cached = composerImpl.rememberedValue()
            // The behaviour is rebuilt when any input changed or L() returned Composer.Empty. A
            // layoutDirection change counts through its ordinal.
            if (changedAny || cached === Composer.Empty) {
                // Build order matters: the snap position from r0_2 feeds c0.e_2 together with the
                // snap distance, and that layout info plus decay and snapSpec form the behaviour
                // stored in the slot read just above.
                val snapPosition = r0_2(11, state, layoutDirection)
                val snapLayoutInfo = c0.e_2(state, snapPosition, snapDistance, 1)
                val behavior = d0.g_2(snapLayoutInfo, decay, snapSpec)
                composerImpl.updateRememberedValue(behavior)
                cached = behavior
            }
            return cached as d0.g_2
        }

        @JvmStatic
        public fun observeFragment(fragment: androidx.fragment.app.i0_2): x_2 {
            // Wraps fragment in a30.d_2 with true and 0 and returns what ix.n_2.b makes of it;
            // this method keeps no reference to the fragment.
            return ix.n_2.b(a30.d_2(fragment, true, 0))
        }

        /**
         * Encodes two flags in one Int: a weight that compares at or above o3.r_2.e adds 1, and
         * style 1 adds 2. Weight e with style 1 gives 3, weight e with style 0 gives 1, and a
         * lighter weight with style 1 gives 2. Any style other than 1 counts as not italic.
         */
        @JvmStatic
        public fun typefaceStyle(weight: o3.r_2, style: Int): Int {
            val isBold = weight.a(o3.r_2.e) >= 0
            val isItalic = style == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        /**
         * Fills a be.g_2 builder with the url, ee.a(100), a fresh ce.d_2, two cleared fields and q
         * set to 0, then maps contentMode into p: ordinal 0 gives 1 and ordinal 1 gives 2. Any
         * further ordinal throws p_2(0) before a() builds the request. The context is only handed
         * to the builder.
         */
        @JvmStatic
        public fun buildImageRequest(context: Context, url: String, contentMode: ni.c_2): be.h_2 {
            val builder = be.g_2(context)
            builder.c = url
            builder.f = ee.a(100)
            builder.l = ce.d_2()
            builder.m = null
            builder.n = null
            builder.q = 0
            val scale = when (contentMode.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw p_2(0)
            }
            builder.p = scale
            return builder.a()
        }

        /**
         * Slices the text from w0_2.f to w0_2.e of the selection; what happens when the first
         * bound exceeds the second is left to subSequence on k3.g_2.
         */
        @JvmStatic
        public fun getSelectedText(value: p3.u_2): k3.g_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(w0_2.f(selection), w0_2.e(selection))
        }

        /**
         * 返回选区之后最多 maxChars 个字符；加法溢出时截到文本末尾。
         */
        @JvmStatic
        public fun getTextAfterSelection(value: p3.u_2, maxChars: Int): k3.g_2 {
            val text = value.a
            val selection = value.b
            // start and end both read w0_2.e, so the slice begins at that same selection bound and
            // runs forward from it.
            val start = w0_2.e(selection)
            val end = w0_2.e(selection)
            val sum = end + maxChars
            // Overflow test for end + maxChars: the AND is negative only when both operands share
            // a sign that the sum lacks. end 5 with maxChars Int.MAX_VALUE wraps sum to
            // Int.MIN_VALUE + 4, so limit becomes the text length. end 5 with maxChars 10 gives
            // 15, and min with a length of 12 yields 12.
            val limit = if (((maxChars xor sum) and (end xor sum)) < 0) text.b.length else sum
            return text.subSequence(start, Math.min(limit, text.b.length))
        }

        /**
         * 返回选区之前最多 maxChars 个字符；减法溢出时从 0 开始。
         */
        @JvmStatic
        public fun getTextBeforeSelection(value: p3.u_2, maxChars: Int): k3.g_2 {
            val text = value.a
            val selection = value.b
            val start = w0_2.f(selection)
            val diff = start - maxChars
            // The subtraction overflows only when start and maxChars differ in sign and diff's
            // sign differs from start's; the lower bound then falls back to 0. start 3 with
            // maxChars 10 gives diff -7, no overflow, and max clamps it to 0. start 3 with
            // Int.MIN_VALUE wraps diff to Int.MIN_VALUE + 3, the test fires, and the bound is 0.
            return text.subSequence(Math.max(0, if (((start xor diff) and (maxChars xor start)) < 0) 0 else diff),
                w0_2.f(selection))
        }

        /**
         * Returns true only for an x6.c_2 instance. The singletons x6.d_2.a, x6.e_2.a and
         * x6.f_2.a, and null, return false; any other x6.g_2 throws p_2(0). A new dimension kind
         * must therefore be handled here and in the stub branch of applyModifiers.
         */
        @JvmStatic
        public fun isFixedDimension(dimension: x6.g_2?): Boolean {
            if (dimension is x6.c_2) {
                return true
            }
            if (!(dimension == x6.d_2.a || dimension == x6.e_2.a || dimension == x6.f_2.a || dimension == null)) {
                throw p_2(0)
            }
            return false
        }

        /**
         * True when the chosen value is not above zero. With q() true that value is -offset, so
         * offset 5 gives false and offset -5 gives true; with q() false it is
         * viewportMainAxisSize(state), and offset is not read. A NaN also yields true, because NaN
         * > 0 is false. The call to l() runs, but its result is discarded.
         */
        @JvmStatic
        public fun isOffsetNonPositive(state: b0_2, offset: Float): Boolean {
            state.l()
            return !((if (state.q()) -offset else viewportMainAxisSize(state)) > 0f)
        }

        /**
         * Creates an androidx.lifecycle.i0_2 seeded with d0_2.c and hands that same object to b_2
         * along with executor, tracer, label and block; xr.a2_2.A turns the result into the future
         * l. The returned d0_2 pairs the shared holder with the future, so callers see whatever
         * b_2 writes into the holder.
         */
        @JvmStatic
        public fun runTraced(tracer: dd.k_2, label: String, executor: Executor, block: Function0<*>): d0_2 {
            val liveData = androidx.lifecycle.i0_2(d0_2.c)
            val future: l = xr.a2_2.A(androidx.credentials.playservices.controllers.miretra.getcredential.b_2(
                executor, tracer, label, block, liveData))
            return d0_2(liveData, future)
        }

        @JvmStatic
        public fun withScrollState(modifier: Modifier, state: z_2): Modifier {
            return y1.a.a(modifier, e0_2(2, state))
        }

        /**
         * The comparison is exact and case-sensitive: GET and HEAD return false, and every other
         * string, including lowercase get, returns true.
         */
        @JvmStatic
        public fun isSupportedMethod(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Reads a count, then that many Ints, each as four big-endian bytes as DataInputStream
         * defines. The bytes 00 00 00 02, 00 00 00 07, 00 00 00 09 give [7, 9]. A count of 0 or
         * below makes an empty range and an empty array. A short stream throws EOFException, which
         * is an IOException. The stream is left open.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun readIntArray(stream: InputStream): hz.a {
            val data = DataInputStream(stream)
            val values = (1..data.readInt()).map { data.readInt() }
            return hz.a(*values.toIntArray())
        }

        /**
         * Bit 1 of defaults replaces initialValue with m3_2.Hidden, and bit 4 replaces
         * confirmValueChange with an lx0.j_2(24) remembered once. Both threshold factories are
         * remembered per density. saverArg, sheetState and saver are built fresh on each call and
         * passed, with the inputs array and a remembered a20.h_2 factory, to v1.k_2.d, whose
         * result is cast to l3_2.
         */
        @JvmStatic
        public fun rememberBottomSheetState(initialValue: m3_2?, confirmValueChange: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int): l3_2 {
            var initial = initialValue
            var confirm = confirmValueChange
            if ((defaults and 1) != 0) {
                initial = m3_2.Hidden
            }
            val empty = Composer.Empty
            if ((defaults and 4) != 0) {
                val composerImpl = composer as Composer
                // This slot is read only when defaults bit 4 is set, so that bit must stay
                // constant for a given call site; flipping it would shift which remembered value
                // each later read receives.
                var cached = composerImpl.rememberedValue()
                if (cached === empty) {
                    cached = lx0.j_2(24)
                    composerImpl.updateRememberedValue(cached)
                }
                confirm = cached as Function1<*, *>
            }
            val composerImpl = composer as Composer
            val density = composerImpl.consume(z1_2.h) as Density
            val inputs = arrayOf<Any?>(true, confirm, false)
            val densityChanged = composerImpl.changed(density)
            var cachedPositional = composerImpl.rememberedValue()
            if (densityChanged || cachedPositional === empty) {
                cachedPositional = c0.d_2(density, 1)
                composerImpl.updateRememberedValue(cachedPositional)
            }
            val positionalThreshold = cachedPositional as Function0<*>
            val densityChanged2 = composerImpl.changed(density)
            var cachedVelocity = composerImpl.rememberedValue()
            if (densityChanged2 || cachedVelocity === empty) {
                cachedVelocity = c0.d_2(density, 2)
                composerImpl.updateRememberedValue(cachedVelocity)
            }
            val velocityThreshold = cachedVelocity as Function0<*>
            val saverArg = d01.b_2(4, 0.toByte())
            val sheetState = i3_2(true, positionalThreshold, velocityThreshold, confirm, false)
            val saver = s30.a(12, saverArg, sheetState)
            val baseChanged = composerImpl.changed(true) or composerImpl.changed(density)
            // initial!! throws NullPointerException when initialValue is null and defaults bit 1
            // is clear. The first slot test keys on initial's ordinal and the 0x380 slot test on
            // confirm, with the same caller-bit rule: a masked 0 asks the composer, and 4 or 256
            // counts as changed. The eager or keeps the remaining changed() calls running on every
            // pass.
            val changedAll = (((((changed and 0xe) xor 6) > 4 && composerImpl.changed(initial!!.ordinal)) || (changed and 6) == 4)
                or baseChanged
                or ((((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(confirm)) || (changed and 0x180) == 256)
                or composerImpl.changed(false))
            var cachedInit = composerImpl.rememberedValue()
            if (changedAll || cachedInit === empty) {
                // The remembered factory captures initial, confirm and density and is replaced
                // whenever changedAll is true. positionalThreshold and velocityThreshold reach
                // only the sheetState built on each call.
                cachedInit = a20.h_2(initial, confirm, density, 25)
                composerImpl.updateRememberedValue(cachedInit)
            }
            return v1.k_2.d(inputs, saver, cachedInit as Function0<*>, composer, 0) as l3_2
        }

        /**
         * Maps by ordinal position, not by name: reordering the constants of fr0.a changes the
         * result without any error, and an ordinal outside 0..8 throws p_2(0).
         */
        @JvmStatic
        public fun toItemState(state: fr0.a): wt0.c_2 {
            return when (state.ordinal) {
                0 -> wt0.c_2.Locked
                1 -> wt0.c_2.Default
                2 -> wt0.c_2.Playing
                3 -> wt0.c_2.InProgress
                4 -> wt0.c_2.Played
                5 -> wt0.c_2.Speaker
                6 -> wt0.c_2.SpeakerPlayed
                7 -> wt0.c_2.New
                8 -> wt0.c_2.Title
                else -> throw p_2(0)
            }
        }

        /**
         * Ordinal 0 maps to x2.h_2.a and ordinal 1 to x2.h_2.b. buildImageRequest switches on the
         * same ni.c_2 ordinals, so a third constant would throw p_2(0) in both.
         */
        @JvmStatic
        public fun alignmentFor(contentMode: ni.c_2): x2.i_2 {
            return when (contentMode.ordinal) {
                0 -> x2.h_2.a
                1 -> x2.h_2.b
                else -> throw p_2(0)
            }
        }

        /**
         * 查找或创建 "dynamiteLoader" 线程组中的 "GmsDynamite" 线程，并取其上下文类加载器。
         */
        @JvmStatic
        @Synchronized
        public fun getDynamiteClassLoader(): ClassLoader? {
            // @Synchronized locks the companion, so only one caller runs this check at a time. A
            // null loader leaves the cache empty and the next call tries again; because
            // dynamiteThread is then set, that call goes straight to reading the thread's context
            // class loader.
            if (dynamiteClassLoader == null) {
                var thread = dynamiteThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    val mainGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup != null) {
                        // Group and thread enumeration runs under a second lock on Void's class
                        // object. enumerate fills at most the array length, which is sized from
                        // the active counts read just before.
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = mainGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                mainGroup.enumerate(groups)
                                var loaderGroup: ThreadGroup? = null
                                for (index in 0 until groupCount) {
                                    val candidate = groups[index]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        loaderGroup = candidate
                                        break
                                    }
                                }
                                if (loaderGroup == null) {
                                    // Creating the group with mainGroup as its parent lets a later
                                    // enumeration from mainGroup find it by name.
                                    loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val threadCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                loaderGroup.enumerate(threads)
                                for (index in 0 until threadCount) {
                                    val candidate = threads[index]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    // The newly made thread's context class loader is cleared
                                    // before start, and the thread is recorded as the one whose
                                    // loader is read below.
                                    val created = il.a(loaderGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    dynamiteThread = thread
                }
                val lockThread = thread
                if (lockThread != null) {
                    // The read happens while holding the thread object's monitor. It reads
                    // dynamiteThread, which equals thread at this point on every path.
                    synchronized(lockThread) {
                        try {
                            loader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        /**
         * Each argument adds a pair of bits to dirty: the higher value when changed() or
         * changedInstance() reports a difference, the lower one otherwise. modifier uses 4 or 2,
         * onResendCode 32 or 16, and so on up to canResend with 16384 or 8192. The body may be
         * skipped only when (dirty and 0x2493) equals 9362, which needs every lower marker set and
         * bit 0 of changed clear.
         */
        @JvmStatic
        public fun resendCodeSection(modifier: Modifier, onResendCode: Function0<*>, onContactSupport: Function0<*>, isResending: Boolean, canResend: Boolean, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(983662626)
            val dirty = (changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changedInstance(onResendCode)) 32 else 16)
                or (if (composerImpl.changedInstance(onContactSupport)) 256 else 128)
                or (if (composerImpl.changed(isResending)) 2048 else 1024) or (if (composerImpl.changed(canResend)) 16384 else 8192))
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val empty = Composer.Empty
                // The two branches open replace groups with different keys, so a change of
                // canResend discards one branch's remembered slots instead of reusing them for the
                // other.
                if (canResend) {
                    composerImpl.startReplaceGroup(-268334863)
                    val color = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).y()
                    val fillWidth = f2_2.c(modifier, 1f)
                    val spacingLocal = su0.c_2.a
                    val padded = g0.c_2.D(fillWidth, (composerImpl.consume(spacingLocal) as su0.a).j,
                        (composerImpl.consume(spacingLocal) as su0.a).k)
                    val rowPolicy = g0.a2_2.a(g0.i_2.e, Alignment.CenterVertically, composerImpl, 54)
                    val hash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(padded)
                    val factory = ComposeUiNode.Constructor
                    // Node protocol: create a layout node while inserting, otherwise reuse the
                    // current one, then set the measure policy, composition locals and key hash,
                    // run the node check, and set the modifier, in this order, before emitting
                    // children. The endNode below closes the node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composerImpl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composerImpl, hash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                    val icon = com.bumptech.glide.g_2.P(R.drawable.ic_envelope, composerImpl, 6)
                    val iconSize = (composerImpl.consume(spacingLocal) as su0.a).j
                    val base = o_2.b
                    e1_2.b(icon, null, f2_2.l(base, iconSize), color, composerImpl, 48, 0)
                    g0.c_2.g(composerImpl, f2_2.l(base, (composerImpl.consume(spacingLocal) as su0.a).m))
                    val label = com.bumptech.glide.f_2.a0(composerImpl, R.string.resend_code)
                    val buttonModifier = xr.a2_2.V(base, "resendCodeButton")
                    // The click lambda is rebuilt only when the onResendCode slot reads 32 or the
                    // isResending slot reads 2048, meaning either was reported changed.
                    // isResending is captured in the lambda, so keeping an old lambda would act on
                    // the old flag.
                    val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = b0.g_2(1, onResendCode, isResending)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    s_2.h(buttonModifier, label, onClick as Function0<*>, false, null, null, null, null, u_2(color), null,
                        null, composerImpl, 0, 0, 1784)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-267120934)
                    val message = com.bumptech.glide.f_2.a0(composerImpl, R.string.new_code_send)
                    val links = listOf("support@app.example")
                    val style = x0_2.a((composerImpl.consume(su0.f_2.f) as su0.b_2).h, 0L, 0L, null, null, 0L, 3, 0L, null,
                        null, 16744447)
                    val padded = g0.c_2.E(modifier, 0f, (composerImpl.consume(su0.c_2.a) as su0.a).k, 1)
                    // The link callback wraps onContactSupport and is rebuilt only when that
                    // argument's slot reads 256, meaning changedInstance saw a new lambda. The
                    // message, the link list and the style are rebuilt on every pass.
                    val supportChanged = (dirty and 0x380) == 256
                    var onLinkClick = composerImpl.rememberedValue()
                    if (supportChanged || onLinkClick === empty) {
                        onLinkClick = v1_2(3, onContactSupport)
                        composerImpl.updateRememberedValue(onLinkClick)
                    }
                    pp0.d_2.e(padded, message, links, onLinkClick as Function1<*, *>, style, 0L, 0L, false, 0, false,
                        composerImpl, 384, 992)
                    composerImpl.endReplaceGroup()
                }
            } else {
                org.quasania.android.R()
            }
            // endRestartGroup may return null; when it returns a scope, that scope gets dy0.d_2
            // with the original arguments and the caller's changed value, so a restart replays
            // this call without its parent.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(dy0.d_2(modifier, onResendCode, onContactSupport, isResending, canResend, changed, 0))
            }
        }

        /**
         * contentPadding never takes part in a change check: its slot is forced to 0x2000, and
         * flags later clears that slot with 0xe000.inv(). On the executing path the padding comes
         * from the spacing local's n, unless the caller set bit 0 of changed and the composer's
         * defaults are still valid; only in that case is the contentPadding passed in kept.
         */
        @JvmStatic
        public fun bulletText(text: String, style: x0_2, color: Long, modifier: Modifier, contentPadding: g0.u1_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1534596440)
            val dirty = (changed or (if (composerImpl.changed(text)) 4 else 2) or (if (composerImpl.changed(style)) 32 else 16)
                or (if (composerImpl.changed(color)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024) or 0x2000)
            val padding: g0.u1_2?
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                composerImpl.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                    flags = dirty and 0xe000.inv()
                    padding = contentPadding
                } else {
                    padding = g0.c_2.d((composerImpl.consume(su0.c_2.a) as su0.a).n, 0f, 2)
                    flags = dirty and 0xe000.inv()
                }
                composerImpl.endDefaults()
                val fillWidth = f2_2.c(modifier, 1f)
                val rowPolicy = g0.a2_2.a(g0.i_2.a, Alignment.Top, composerImpl, 48)
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(fillWidth)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composerImpl, hash, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                // The bullet string receives the padding through g0.c_2.B on a fresh o_2.b, while
                // the row itself takes modifier filled to full width.
                val bulletModifier = g0.c_2.B(o_2.b, padding)
                // Moves the style slot from bits 4-6 to bits 22-24, so the second flag word of
                // a6_2.b sees whether style changed: a style slot of 32 becomes 0x800000.
                val textFlags = (flags shl 18) and 0x1c00000
                // The first flag word ORs 6 into the text slot instead of forwarding text's own
                // bits, since that argument is the literal bullet, and keeps the color slot 0x380
                // from this call. The second call below forwards both the text and color slots
                // with 0x38e.
                a6_2.b("\u2022", bulletModifier, color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, (flags and 0x380) or 6, textFlags, 131064)
                if (!(0.1f > 0.0)) {
                    h0.a.a("invalid weight; must be greater than zero")
                }
                // The text takes weight 0.1f with fill true through i1_2 and sits after the bullet
                // in the same row.
                a6_2.b(text, i1_2(0.1f, true), color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, flags and 0x38e, textFlags, 131064)
                composerImpl.endNode()
            } else {
                org.quasania.android.R()
                padding = contentPadding
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives padding, the value actually used, rather than
                // contentPadding.
                scope.updateScope(gq0.c_2(text, style, color, modifier, padding, changed))
            }
        }

        /**
         * Six arguments give the mask 0x12493 and the skip value 74898 (0x12492): one marker bit
         * per slot, from bit 1 to bit 16, plus bit 0. onNavigateBack is wrapped once by a20.v_2
         * and wrapped again only when its slot reads 2048. onBackClick does not go to that
         * handler; it is captured in the content lambda together with the other callbacks and
         * viewItem.
         */
        @JvmStatic
        public fun confirmationCodeScreen(onBackClick: Function0<*>, onCodeChanged: Function1<*, *>, onResendCode: Function0<*>, onNavigateBack: Function0<*>, onNavigateToSupport: Function0<*>, viewItem: v_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(562122831)
            val dirty = (changed or (if (composerImpl.changedInstance(onBackClick)) 4 else 2) or (if (composerImpl.changedInstance(onCodeChanged)) 32 else 16)
                or (if (composerImpl.changedInstance(onResendCode)) 256 else 128) or (if (composerImpl.changedInstance(onNavigateBack)) 2048 else 1024)
                or (if (composerImpl.changedInstance(onNavigateToSupport)) 16384 else 8192)
                or (if (composerImpl.changed(viewItem)) 131072 else 65536))
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val scrollState = a0.u_2.o(composerImpl)
                val keyboardState = un.a.J(composerImpl)
                val backChanged = (dirty and 0x1c00) == 2048
                var onBack = composerImpl.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = a20.v_2(4, onNavigateBack)
                    composerImpl.updateRememberedValue(onBack)
                }
                com.bumptech.glide.h_2.c(false, onBack as Function0<*>, composerImpl, 0, 1)
                val themeFlag = androidx.glance.appwidget.protobuf.a1_2.B0(composerImpl)
                val background = dy0.a(scrollState, keyboardState, 0)
                // rememberComposableLambda with key -1349802425 and tracking true keeps one lambda
                // instance across recompositions and updates its captured b1.v1_2 block, so
                // fr.b_2.i does not receive a new content instance on each pass. The value passed
                // as background comes from dy0.a over the scroll and keyboard states read above.
                fr.b_2.i(xr.a2_2.w(o_2.b, themeFlag, background, composerImpl, 6), false, false,
                    rememberComposableLambda(-1349802425, true, b1.v1_2(onCodeChanged, onResendCode, onNavigateToSupport, onBackClick, viewItem), composerImpl, 0),
                    composerImpl, 3504, 0)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(dy0.b_2(onBackClick, onCodeChanged, onResendCode, onNavigateBack, onNavigateToSupport, viewItem,
                    changed, 0))
            }
        }

        /**
         * Builds a full-size box that holds a padded column and, while viewItem.f is set, an
         * overlay; after the box closes, an effect keyed on Unit starts. Argument bits are
         * forwarded by shifting: the onBackClick slot (0x1c00) shifted right by 6 lands in bits
         * 4-6 for the top bar, and dirty and 0x3f0 passes the onResendCode and onContactSupport
         * slots unchanged to resendCodeSection, whose second and third slots sit at the same bits.
         */
        @JvmStatic
        public fun confirmationCodeContent(onCodeChanged: Function1<*, *>, onResendCode: Function0<*>, onContactSupport: Function0<*>, onBackClick: Function0<*>, viewItem: v_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(680246844)
            val dirty = (changed or (if (composerImpl.changedInstance(onCodeChanged)) 4 else 2) or (if (composerImpl.changedInstance(onResendCode)) 32 else 16)
                or (if (composerImpl.changedInstance(onContactSupport)) 256 else 128) or (if (composerImpl.changedInstance(onBackClick)) 2048 else 1024)
                or (if (composerImpl.changed(viewItem)) 16384 else 8192))
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                // Remembered with no key, so the same d2.w_2 instance lasts as long as this call
                // stays in composition. The code input's modifier and the effect below share it.
                var cachedFocus = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (cachedFocus === empty) {
                    cachedFocus = d2.w_2()
                    composerImpl.updateRememberedValue(cachedFocus)
                }
                val focusRequester = cachedFocus as d2.w_2
                val fillMax = f2_2.c
                val boxPolicy = g0.p_2.d(Alignment.TopStart, false)
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(fillMax)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.set(composerImpl, boxPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composerImpl, locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                ComposeHelpers.set(composerImpl, hash, setHash)
                val setNodeCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                ComposeHelpers.reconcile(composerImpl, setNodeCheck)
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composerImpl, materialized, setModifier)
                val startPadding = pv.h_2.w(composerImpl).k
                val endPadding = pv.h_2.w(composerImpl).k
                // startPadding and endPadding read the same k spacing as the top padding. The
                // column also passes the negated K0 flag and a21.f_2(21) through xr.a2_2.w.
                val columnModifier = xr.a2_2.w(g0.c_2.G(fillMax, startPadding, pv.h_2.w(composerImpl).k, endPadding, 0f, 8),
                    !androidx.glance.appwidget.protobuf.a1_2.K0(composerImpl), a21.f_2(21), composerImpl, 0)
                val columnPolicy = g0.w_2.a(g0.i_2.c, Alignment.Start, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnMaterialized = composerImpl.materialize(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, columnPolicy, setPolicy)
                ComposeHelpers.set(composerImpl, columnLocals, setLocals)
                // a0.d0_2.u receives the column hash, the composer, setHash and setNodeCheck
                // together, where the outer box set the hash and ran the node check in two
                // separate calls.
                a0.d0_2.u(columnHash, composerImpl, setHash, composerImpl, setNodeCheck)
                ComposeHelpers.set(composerImpl, columnMaterialized, setModifier)
                wu0.e_2.i(null, onBackClick, null, 0L, null, null, composerImpl, (dirty shr 6) and 0x70, 61)
                val topSpacing = pv.h_2.w(composerImpl).k
                val base = o_2.b
                g0.c_2.g(composerImpl, f2_2.d(base, topSpacing))
                val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.optimized_landing_code_title)
                val titleStyle = pv.h_2.x(composerImpl).d
                val titleColor = pv.h_2.v(composerImpl).y()
                val centerHorizontally = Alignment.CenterHorizontally
                a6_2.b(title, s0_2(centerHorizontally), titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, 0, 0, 131064)
                // The subtitle string resource is formatted with viewItem.a_2 as its only
                // argument.
                val subtitleArgs = arrayOf<Any?>(viewItem.a_2)
                val isLoading = viewItem.f
                val subtitle = com.bumptech.glide.f_2.Z(R.string.optimized_landing_code_subtitle, subtitleArgs, composerImpl)
                val subtitleStyle = pv.h_2.x(composerImpl).h
                val subtitleColor = pv.h_2.v(composerImpl).A()
                a6_2.b(subtitle,
                    xr.a2_2.V(g0.c_2.G(base, 0f, pv.h_2.w(composerImpl).m, 0f, 0f, 13).j(s0_2(centerHorizontally)),
                        "confirmationCodeLabel"), subtitleColor, null, 0L, null, 0L, null, v3.k_2(3), 0L, 0, false, 0,
                    0, null, subtitleStyle, composerImpl, 0, 0, 130040)
                // The code input receives viewItem.d and viewItem.e and is enabled only when
                // isLoading is false. (dirty shl 3) and 0x70 moves onCodeChanged's slot from bits
                // 1-3 into the second slot, matching its second position here.
                zu0.a.c(viewItem.d, onCodeChanged,
                    g0.c_2.G(f4.d_2.s(centerHorizontally, d2.d_2.k(a0.u_2.k(base, true, null), focusRequester)), 0f,
                        pv.h_2.w(composerImpl).h, 0f, 0f, 13), !isLoading, viewItem.e, 0, null, composerImpl,
                    (dirty shl 3) and 0x70)
                // isResending and canResend come from viewItem.f and viewItem.g. Because isLoading
                // is also viewItem.f, the input is disabled for exactly as long as the section
                // reports resending.
                resendCodeSection(g0.c_2.G(s0_2(centerHorizontally), 0f, pv.h_2.w(composerImpl).h, 0f, 0f, 13),
                    onResendCode, onContactSupport, viewItem.f, viewItem.g, composerImpl, dirty and 0x3f0)
                composerImpl.endNode()
                // This conditional sits after the column's endNode and before the box's, so the
                // tinted layer and the indicator are emitted as later children of the box node,
                // after the column.
                if (isLoading) {
                    composerImpl.startReplaceGroup(1370903069)
                    g0.p_2.a(a0.u_2.e(fillMax, (pv.h_2.v(composerImpl).Q0.getValue() as u_2).a, f2.d0_2.b),
                        composerImpl, 0)
                    val indicatorColor = pv.h_2.v(composerImpl).a()
                    val indicatorModifier = f2_2.l(base, pv.h_2.w(composerImpl).i)
                    val center = Alignment.Center
                    val aligned = t_2.a.a(indicatorModifier, center)
                    pf.b_2.d(pv.h_2.w(composerImpl).p, 0, 0, indicatorColor, composerImpl, aligned)
                    pp0.g_2.f(composerImpl, 0)
                } else {
                    // The empty branch still opens a replace group with its own key, so the group
                    // structure stays consistent between loading and idle passes.
                    composerImpl.startReplaceGroup(1362758656)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                var cachedEffect = composerImpl.rememberedValue()
                if (cachedEffect === empty) {
                    cachedEffect = dy0.e_2(focusRequester, null, 0)
                    composerImpl.updateRememberedValue(cachedEffect)
                }
                // With Unit as the key, the dy0.e_2 block built around focusRequester is started
                // once and is not restarted by later recompositions; pq0.a.a follows it.
                ComposeHelpers.launchedEffect(composerImpl, Unit, cachedEffect as Function2<*, *, *>)
                pq0.a.a(composerImpl, 0)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(dy0.c_2(onCodeChanged, onResendCode, onContactSupport, onBackClick, viewItem, changed))
            }
        }

        /**
         * A slot is checked only when the caller left it at 0 in changed; a nonzero caller value
         * is trusted as it is. The modifier slot is forced to 0xc00, and modifier itself is not
         * read on the executing path: the row starts from o_2.b, and usedModifier records o_2.b
         * for the restart lambda. The skip test needs (dirty3 and 0x92493) to read 599186
         * (0x92492), which covers seven slots.
         */
        @JvmStatic
        public fun bottomSheetMenuHeader(title: String, subtitle: String, imageUrl: String?, modifier: Modifier?, iconRes: Int?, contentDescription: String?, onClick: Function0<*>?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1006108486)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(subtitle)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(imageUrl)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(iconRes)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(contentDescription)) 131072 else 65536)
            }
            val dirty3 = if ((0x180000 and changed) == 0) dirty2 or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288) else dirty2
            val usedModifier: Modifier?
            if (composerImpl.shouldExecute((dirty3 and 0x92493) != 599186, dirty3 and 1)) {
                val base = o_2.b
                val fillWidth = f2_2.c(base, 1f)
                val startPadding = pv.h_2.w(composerImpl).j
                val endPadding = pv.h_2.w(composerImpl).j
                val padded = g0.c_2.F(fillWidth, startPadding, pv.h_2.w(composerImpl).o, endPadding, pv.h_2.w(composerImpl).l)
                val rowPolicy = g0.a2_2.a(g0.i_2.g(pv.h_2.w(composerImpl).k), Alignment.CenterVertically, composerImpl, 48)
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.set(composerImpl, rowPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.set(composerImpl, locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                ComposeHelpers.set(composerImpl, hash, setHash)
                val setNodeCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                ComposeHelpers.reconcile(composerImpl, setNodeCheck)
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.set(composerImpl, materialized, setModifier)
                // The image is sized 68 on a fresh o_2.b. Its url slot comes from shifted and
                // 0x70: dirty3 shr 3 moves imageUrl's bits 7-9 down to 4-6, the second slot,
                // matching imageUrl's position.
                val imageModifier = c2.h_2.c(f2_2.l(base, 68f), o0.f_2.b(2))
                val shifted = dirty3 shr 3
                pl0.b_2.f(imageModifier, imageUrl, null, null, null, null, false, null, null, composerImpl,
                    (shifted and 0x70) or 0xc00000, 380)
                if (!(1.0f > 0.0)) {
                    h0.a.a("invalid weight; must be greater than zero")
                }
                val weight = i1_2(1f, true)
                val columnPolicy = g0.w_2.a(g0.i_2.g(pv.h_2.w(composerImpl).q), Alignment.Start, composerImpl, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnMaterialized = composerImpl.materialize(weight)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, columnPolicy, setPolicy)
                ComposeHelpers.set(composerImpl, columnLocals, setLocals)
                a0.d0_2.u(columnHash, composerImpl, setHash, composerImpl, setNodeCheck)
                ComposeHelpers.set(composerImpl, columnMaterialized, setModifier)
                val titleStyle = pv.h_2.x(composerImpl).g
                val titleColor = pv.h_2.v(composerImpl).y()
                // Title and subtitle each carry a test tag from xr.a2_2.V. The subtitle's slot
                // reaches bits 1-3 through shifted and 0xe.
                a6_2.b(title, xr.a2_2.V(base, "bottomSheetMenu.title"), titleColor, null, 0L, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, titleStyle, composerImpl, dirty3 and 0xe, 24960, 110584)
                val subtitleStyle = pv.h_2.x(composerImpl).h
                val subtitleColor = pv.h_2.v(composerImpl).B()
                a6_2.b(subtitle, xr.a2_2.V(base, "bottomSheetMenu.subtitle"), subtitleColor, null, 0L, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, subtitleStyle, composerImpl, shifted and 0xe, 24960, 110584)
                composerImpl.endNode()
                // The keys -2082004087 and -2082004086 separate the no-icon and icon groups, so
                // adding or removing iconRes drops the other branch's slots.
                if (iconRes == null) {
                    composerImpl.startReplaceGroup(-2082004087)
                } else {
                    composerImpl.startReplaceGroup(-2082004086)
                    val icon = com.bumptech.glide.g_2.P(iconRes, composerImpl, 6)
                    val buttonStyle = qs0.z_2.Secondary
                    // Flag forwarding for the button: (dirty3 shr 12) and 0x380 brings onClick's
                    // bits 19-21 down to 7-9, its third argument, and (dirty3 shl 3) and 0x380000
                    // lifts contentDescription's bits 16-18 to 19-21, matching its seventh
                    // argument.
                    s_2.g(null, icon, onClick, null, y_2.Medium, buttonStyle, contentDescription, false, null, false,
                        composerImpl, ((dirty3 shr 12) and 0x380) or 0x36000 or (0x380000 and (dirty3 shl 3)), 905)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                usedModifier = base
            } else {
                org.quasania.android.R()
                usedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(cm0.f_2(title, subtitle, imageUrl, usedModifier, iconRes, contentDescription, onClick, changed))
            }
        }

        /**
         * Resolves a q_2 view model from the current ViewModelStoreOwner's store, its extras and a
         * scope from u20.a.y, and throws IllegalStateException when no owner is present. The view
         * model and navigator go to u41.a.a, followed by a spacer of the m spacing and then
         * l51.a.b. Only navigator's identity is compared, through changedInstance.
         */
        @JvmStatic
        public fun dailySection(navigator: s8.s_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1572358396)
            val dirty = (if (composerImpl.changedInstance(navigator)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val koinScope = u20.a.y(q30.c_2(q_2::class), composerImpl)
                val owner = d8.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = pc.n_2.l(owner)
                // (dirty shl 3) and 0x70 moves the navigator slot into the second slot, matching
                // navigator's position in the u41.a.a call.
                u41.a.a(pc.b0_2.z(q_2::class, owner.viewModelStore, null, extras, koinScope, null) as q_2, navigator,
                    composerImpl, (dirty shl 3) and 0x70)
                val spacing = (composerImpl.consume(su0.c_2.a) as su0.a).m
                g0.c_2.g(composerImpl, f2_2.d(o_2.b, spacing))
                l51.a.b(null, null, composerImpl, 0)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h21.c0_2(navigator, changed, 9))
            }
        }

        /**
         * navigator is the third argument of x41.a.a, so its slot is shifted left by 6 into bits
         * 7-9 with 0x380, and l51.a.b follows. The restart lambda is h21.c0_2 with tag 10, where
         * dailySection uses 9 and previewContent uses 8.
         */
        @JvmStatic
        public fun caldeLixSection(navigator: a51.a, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(69453329)
            val dirty = (if (composerImpl.changedInstance(navigator)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                x41.a.a(null, null, navigator, composerImpl, (dirty shl 6) and 0x380)
                l51.a.b(null, null, composerImpl, 0)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h21.c0_2(navigator, changed, 10))
            }
        }

        /**
         * value is compared with changed() rather than by identity, so an equal Boolean, or null
         * twice, counts as unchanged. The content lambda that captures value is kept by
         * rememberComposableLambda and passed with false to jt0.e_2.a.
         */
        @JvmStatic
        public fun previewContent(value: Boolean?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1112352810)
            val dirty = (if (composerImpl.changed(value)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                jt0.e_2.a(false, rememberComposableLambda(2057854926, true, q1_2(12, value), composerImpl, 0), composerImpl, 48)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h21.c0_2(value, changed, 8))
            }
        }

        /**
         * typography and shapes never trigger change checks, since 0x90 marks both slots as
         * unchanged; when the caller's defaults are not reused, they come from the o3_2.b and
         * b1.p1_2.a locals. A b1.m built from colors by b1.m.a is remembered once, and every pass
         * pushes colors' current values into its state holders, so the provided object keeps its
         * identity while its values follow colors.
         */
        @JvmStatic
        public fun provideMaterialTheme(colors: b1.m, typography: n3_2?, shapes: o1_2?, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(53836214)
            val dirty = changed or (if (composerImpl.changed(colors)) 4 else 2) or 0x90
            val usedTypography: n3_2?
            val usedShapes: o1_2?
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                    usedTypography = typography
                    usedShapes = shapes
                } else {
                    usedTypography = composerImpl.consume(o3_2.b) as n3_2
                    usedShapes = composerImpl.consume(b1.p1_2.a) as o1_2
                }
                composerImpl.endDefaults()
                var cachedColors = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (cachedColors === empty) {
                    cachedColors = b1.m.a(colors, 0L, 0L, 0L, 0L, 0L, 8191)
                    composerImpl.updateRememberedValue(cachedColors)
                }
                val themeColors = cachedColors as b1.m
                val primary = colors.d()
                val primaryState = themeColors.a
                val surfaceState = themeColors.e
                // Each line copies one entry, some through a0.d0_2.w(value, state) and others
                // through setValue. All thirteen holders, a through m, are refreshed before
                // anything below reads themeColors.
                a0.d0_2.w(primary, primaryState)
                themeColors.b.setValue(u_2((colors.b.getValue() as u_2).a))
                a0.d0_2.w(colors.e(), themeColors.c)
                a0.d0_2.w((colors.d.getValue() as u_2).a, themeColors.d)
                surfaceState.setValue(u_2((colors.e.getValue() as u_2).a))
                themeColors.f.setValue(u_2(colors.f()))
                a0.d0_2.w(colors.b(), themeColors.g)
                a0.d0_2.w((colors.h.getValue() as u_2).a, themeColors.h)
                a0.d0_2.w((colors.i.getValue() as u_2).a, themeColors.i)
                themeColors.j.setValue(u_2((colors.j.getValue() as u_2).a))
                a0.d0_2.w(colors.c(), themeColors.k)
                themeColors.l.setValue(u_2((colors.l.getValue() as u_2).a))
                themeColors.m.setValue(colors.g())
                val ripple = m1_2.a(0f, 7, false)
                val background = themeColors.d()
                val surface = (surfaceState.getValue() as u_2).a
                composerImpl.startReplaceGroup(-2060762245)
                // When b1.n_2.a returns 16L for surface, the current b1.q_2.a local is used as the
                // content color instead.
                val contentForSurface = b1.n_2.a(themeColors, surface)
                val contentColor = if (contentForSurface == 16L) (composerImpl.consume(b1.q_2.a) as u_2).a else contentForSurface
                composerImpl.endReplaceGroup()
                val localContent = (composerImpl.consume(b1.q_2.a) as u_2).a
                // Alpha for the text color: when the colors from b1.n_2.a report g() true, a local
                // content value from f2.d0_2.x above 0.5 picks 0.74; when g() is false, a value
                // below 0.5 picks 0.74; otherwise the alpha is 0.6.
                val textColor = u_2.b(
                    if (if ((composerImpl.consume(b1.n_2.a) as b1.m).g()) f2.d0_2.x(localContent) > 0.5 else f2.d0_2.x(localContent) < 0.5) 0.74f else 0.6f,
                    contentColor)
                // The selection colors are remembered on background, surface and textColor.
                // themeColors' own identity never changes, so these three values alone decide when
                // the colors are recomputed.
                val selectionChanged = composerImpl.changed(background) or composerImpl.changed(surface) or composerImpl.changed(textColor)
                var cachedSelection = composerImpl.rememberedValue()
                if (selectionChanged || cachedSelection === empty) {
                    val handleColor = themeColors.d()
                    val contrastHigh = un.a.v(background, 0.4f, textColor, surface)
                    val contrastLow = un.a.v(background, 0.2f, textColor, surface)
                    // 在 0.2 与 0.4 之间二分查找，使对比度接近 4.5
                    var alpha = 0.4f
                    // Outcomes: if the value at 0.4 reaches 4.5, alpha stays 0.4; if 0.4 falls
                    // short and 0.2 also falls short, alpha is 0.2. The search runs only when 0.4
                    // falls short and 0.2 reaches 4.5.
                    if (!(contrastHigh >= 4.5f)) {
                        var low = 0.2f
                        if (!(contrastLow < 4.5f)) {
                            var mid = 0.4f
                            // alpha holds the failing upper bound and low the passing lower bound.
                            // Each step measures mid and stops early when the value lies from 0 to
                            // 1 percent above 4.5. Trace: mid 0.4 fails, so alpha becomes 0.4 and
                            // mid 0.3; if 0.3 passes by more than 1 percent, low becomes 0.3 and
                            // mid 0.35. After at most seven steps, the last mid is used.
                            for (step in 0 until 7) {
                                val ratio = un.a.v(background, mid, textColor, surface) / 4.5f - 1f
                                if (0f <= ratio && ratio <= 0.01f) {
                                    break
                                }
                                if (ratio < 0f) {
                                    alpha = mid
                                } else {
                                    low = mid
                                }
                                mid = (alpha + low) / 2f
                            }
                            alpha = mid
                        } else {
                            alpha = 0.2f
                        }
                    }
                    val selectionBackground = u_2.b(alpha, background)
                    cachedSelection = x1_2(handleColor, selectionBackground)
                    composerImpl.updateRememberedValue(cachedSelection)
                }
                val selectionColors = cachedSelection as x1_2
                val colorsLocal = b1.n_2.a
                val providedColors = colorsLocal.a(themeColors)
                val alphaLocal = b1.o_2.a
                val currentContent = (composerImpl.consume(b1.q_2.a) as u_2).a
                // Same luminance test as for textColor, but here the alpha local receives 1 or
                // 0.87.
                val contentAlpha = if (if ((composerImpl.consume(colorsLocal) as b1.m).g()) f2.d0_2.x(currentContent) > 0.5 else f2.d0_2.x(currentContent) < 0.5) 1f else 0.87f
                // Six values are provided together: the colors, the content alpha, the m1_2 value,
                // shapes, selection colors and typography. content runs inside the s1 wrapper,
                // which also receives usedTypography.
                val provided = arrayOf<t1_2>(
                    providedColors,
                    alphaLocal.a(contentAlpha),
                    a0.t1_2.a.a(ripple),
                    b1.p1_2.a.a(usedShapes),
                    y1_2.a.a(selectionColors),
                    o3_2.b.a(usedTypography)
                )
                h1.h_2.b(provided, rememberComposableLambda(496803446, true, s1(9, usedTypography, content), composerImpl, 0), composerImpl, 56)
            } else {
                org.quasania.android.R()
                usedTypography = typography
                usedShapes = shapes
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a21.g_2(colors, usedTypography, usedShapes, content, changed, 3))
            }
        }

        /**
         * The alignment and transition slots are filled by 0x25b6c00 rather than checked, so only
         * navController, startDestination, modifier and builder can prevent skipping. Without
         * caller defaults, alignment becomes TopStart, and enter and exit are the remembered
         * b21.b0_2(9) and b21.b0_2(11), reused as popEnter and popExit.
         */
        @JvmStatic
        public fun navHost(navController: za.f0_2, startDestination: String, modifier: Modifier, contentAlignment: y1.d_2?, enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?, builder: cj.i0_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(410432995)
            val dirty = (changed or (if (composerImpl.changedInstance(navController)) 4 else 2) or (if (composerImpl.changed(startDestination)) 32 else 16)
                or (if (composerImpl.changed(modifier)) 256 else 128) or 0x25b6c00
                or (if (composerImpl.changedInstance(builder)) 536870912 else 268435456))
            val alignment: y1.d_2?
            val enter: Function1<*, *>?
            val exit: Function1<*, *>?
            val popEnter: Function1<*, *>?
            val popExit: Function1<*, *>?
            if ((0x12492493 and dirty) == 306783378 && composerImpl.skipping) {
                org.quasania.android.R()
                alignment = contentAlignment
                enter = enterTransition
                exit = exitTransition
                popEnter = popEnterTransition
                popExit = popExitTransition
            } else {
                composerImpl.startDefaults()
                val empty = Composer.Empty
                val flags: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                    alignment = contentAlignment
                    enter = enterTransition
                    exit = exitTransition
                    popEnter = popEnterTransition
                    flags = dirty and 0xf03fffff.toInt()
                    popExit = popExitTransition
                } else {
                    alignment = Alignment.TopStart
                    var cachedEnter = composerImpl.rememberedValue()
                    if (cachedEnter === empty) {
                        cachedEnter = b21.b0_2(9)
                        composerImpl.updateRememberedValue(cachedEnter)
                    }
                    enter = cachedEnter as Function1<*, *>
                    var cachedExit = composerImpl.rememberedValue()
                    if (cachedExit === empty) {
                        cachedExit = b21.b0_2(11)
                        composerImpl.updateRememberedValue(cachedExit)
                    }
                    exit = cachedExit as Function1<*, *>
                    flags = dirty and 0xf03fffff.toInt()
                    popEnter = enter
                    popExit = exit
                }
                composerImpl.endDefaults()
                // The graph is rebuilt by running builder on a fresh za.d0_2 and calling g(), but
                // only when the startDestination slot reads 32 or bits 0x70000000 read 536870912
                // from changedInstance(builder). Otherwise the remembered graph is reused even if
                // navController is a different instance.
                val graphChanged = ((flags and 0x70) == 32) or ((0x70000000 and flags) == 536870912)
                var cachedGraph = composerImpl.rememberedValue()
                if (graphChanged || cachedGraph === empty) {
                    val graphBuilder = za.d0_2(navController.b.s, startDestination)
                    builder.invoke(graphBuilder)
                    cachedGraph = graphBuilder.g()
                    composerImpl.updateRememberedValue(cachedGraph)
                }
                // defaults 256 sets bit 0x100, so navHostForGraph fills its last slot with
                // 0x6000000 instead of checking it; 0x36000 supplies fixed values for its enter
                // and exit slots in place of this call's bits.
                navHostForGraph(navController, cachedGraph as za.c0_2, modifier, alignment, enter, exit, popEnter, popExit,
                    composerImpl, (flags and 0x1f8e) or 0x36000, 256)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ft0.b_2(navController, startDestination, modifier, alignment, enter, exit, popEnter, popExit,
                    builder, changed))
            }
        }

        /**
         * Same flow as navHost, but with a plain Function1 builder whose change check is kept
         * apart in builderDirty; skipping also needs builderDirty's low bits to read 2. Slots left
         * at 0 by the caller are filled with fixed markers rather than compared. The default
         * transitions are the remembered b21.b0_2(12) and b21.b0_2(13).
         */
        @JvmStatic
        public fun navHostWithRoute(navController: za.f0_2, startDestination: String, modifier: Modifier, contentAlignment: y1.d_2?, enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?, builder: Function1<za.d0_2, *>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1840250294)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(navController)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(startDestination)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            var dirty2 = 0x1b6c00 or dirty
            if ((0xc00000 and changed) == 0) {
                dirty2 = 0x5b6c00 or dirty
            }
            val dirty3 = 0x30000000 or (if ((0x6000000 and changed) == 0) dirty2 or 0x2000000 else dirty2)
            val builderDirty = if (composerImpl.changedInstance(builder)) 4 else 2
            val alignment: y1.d_2?
            val enter: Function1<*, *>?
            val exit: Function1<*, *>?
            val popEnter: Function1<*, *>?
            val popExit: Function1<*, *>?
            if ((0x12492493 and dirty3) == 306783378 && (builderDirty and 3) == 2 && composerImpl.skipping) {
                org.quasania.android.R()
                alignment = contentAlignment
                enter = enterTransition
                exit = exitTransition
                popEnter = popEnterTransition
                popExit = popExitTransition
            } else {
                composerImpl.startDefaults()
                val empty = Composer.Empty
                val flags: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                    flags = dirty3 and 0xf03fffff.toInt()
                    alignment = contentAlignment
                    enter = enterTransition
                    exit = exitTransition
                    popExit = popExitTransition
                    popEnter = popEnterTransition
                } else {
                    alignment = Alignment.TopStart
                    var cachedEnter = composerImpl.rememberedValue()
                    if (cachedEnter === empty) {
                        cachedEnter = b21.b0_2(12)
                        composerImpl.updateRememberedValue(cachedEnter)
                    }
                    enter = cachedEnter as Function1<*, *>
                    var cachedExit = composerImpl.rememberedValue()
                    if (cachedExit === empty) {
                        cachedExit = b21.b0_2(13)
                        composerImpl.updateRememberedValue(cachedExit)
                    }
                    exit = cachedExit as Function1<*, *>
                    flags = dirty3 and 0xf03fffff.toInt()
                    popExit = exit
                    popEnter = enter
                }
                composerImpl.endDefaults()
                // Besides startDestination and a new builder identity, a rebuild also happens when
                // bits 0xe000 read 16384.
                val graphChanged = ((flags and 0xe000) == 16384) or ((flags and 0x70) == 32) or ((builderDirty and 0xe) == 4)
                var cachedGraph = composerImpl.rememberedValue()
                if (graphChanged || cachedGraph === empty) {
                    val graphBuilder = za.d0_2(navController.b.s, startDestination)
                    builder.invoke(graphBuilder)
                    cachedGraph = graphBuilder.g()
                    composerImpl.updateRememberedValue(cachedGraph)
                }
                val graph = cachedGraph as za.c0_2
                val shifted = flags shr 3
                // The forwarded flags keep the first four slots through 0x1f8e and shift later bit
                // groups right by 3 into navHostForGraph's layout. defaults 0 means that its last
                // slot is checked there, through changedInstance(null).
                navHostForGraph(navController, graph, modifier, alignment, enter, exit, popEnter, popExit, composerImpl,
                    (flags and 0x1f8e) or (shifted and 0xe000) or (0x70000 and shifted) or (shifted and 0xe000000), 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bb.v_2(navController, startDestination, modifier, alignment, enter, exit, popEnter, popExit,
                    builder, changed))
            }
        }

        /**
         * On every executing pass, attaches the ViewModelStore and the graph to the controller,
         * then renders only when a navigator registered as composable exists. Without one, or
         * later without a dialog navigator, it ends its restart group early and returns. Back
         * handling, lifecycle observation, the entry transition and completion each come from a
         * remembered callback passed to an effect call. Each exit registers bb.w_2 with its own
         * final tag: 2, 0 or 1.
         */
        @JvmStatic
        public fun navHostForGraph(navController: za.f0_2, graph: za.c0_2, modifier: Modifier, contentAlignment: y1.d_2?, enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1964664536)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(navController)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(graph)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(enterTransition)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(exitTransition)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(popEnterTransition)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(popExitTransition)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(null)) 67108864 else 33554432)
            }
            // Compares (dirty and 0x2492493) against 38347922 (0x2492492), the marker bits of nine
            // slots plus bit 0; skipping also requires composer.skipping.
            if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
                org.quasania.android.R()
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                }
                composerImpl.endDefaults()
                val lifecycleOwner = composerImpl.consume(a8.f_2.a) as androidx.lifecycle.w_2
                val owner = d8.b_2.a(composerImpl)
                    ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
                // Both calls run on every executing pass, not just the first; the graph given to r
                // is whatever the caller passed in.
                navController.n(owner.viewModelStore)
                val controller = navController.b
                controller.r(graph, null)
                val composeNavigator = controller.s.b("composable") as? bb.i_2
                if (composeNavigator == null) {
                    // endRestartGroup must pair with the startRestartGroup above even on this
                    // early exit; without it the composer's groups would be unbalanced.
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(bb.w_2(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, changed, defaults, 2))
                        return
                    }
                    return
                }
                val backStack: State = h1.h_2.l(composeNavigator.b().e, composerImpl, 0)
                var cachedProgress = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (cachedProgress === empty) {
                    cachedProgress = g1_2(0f)
                    composerImpl.updateRememberedValue(cachedProgress)
                }
                val progress = cachedProgress as h1.a1_2
                var cachedInBack = composerImpl.rememberedValue()
                if (cachedInBack === empty) {
                    cachedInBack = ComposeHelpers.mutableStateOf(false)
                    composerImpl.updateRememberedValue(cachedInBack)
                }
                val inPredictiveBack = cachedInBack as MutableState<Any?>
                // Back handling is enabled only when the back stack holds more than one entry: one
                // entry gives false, two give true.
                val hasPrevious = (backStack.getValue() as List<*>).size > 1
                val backChanged = composerImpl.changed(backStack) or composerImpl.changedInstance(composeNavigator)
                var cachedBackHandler = composerImpl.rememberedValue()
                if (backChanged || cachedBackHandler === empty) {
                    // The handler captures the navigator, the back-stack state, progress and
                    // inPredictiveBack, and is rebuilt when either the back-stack state or the
                    // navigator instance changes.
                    cachedBackHandler = ai.j_2(composeNavigator, backStack, progress, inPredictiveBack, null, 1)
                    composerImpl.updateRememberedValue(cachedBackHandler)
                }
                dh.p0_2.h(hasPrevious, cachedBackHandler as Function2<*, *, *>, composerImpl, 0)
                val lifecycleChanged = composerImpl.changedInstance(navController) or composerImpl.changedInstance(lifecycleOwner)
                var cachedObserver = composerImpl.rememberedValue()
                if (lifecycleChanged || cachedObserver === empty) {
                    cachedObserver = a0.b_2(19, navController, lifecycleOwner)
                    composerImpl.updateRememberedValue(cachedObserver)
                }
                // h1.h_2.d is keyed on lifecycleOwner and receives a callback that is rebuilt when
                // navController or lifecycleOwner changes.
                h1.h_2.d(lifecycleOwner, cachedObserver as Function1<*, *>, composerImpl)
                val stateHolder = v1.k_2.f(composerImpl)
                val visibleEntriesState: MutableState<Any?> = h1.h_2.l(controller.i, composerImpl, 0)
                var cachedVisible = composerImpl.rememberedValue()
                if (cachedVisible === empty) {
                    // Derived from the visible-entries state through a1.s0_2 and remembered once.
                    // The last element of its list, or null for an empty list, becomes
                    // backStackEntry.
                    cachedVisible = ComposeHelpers.derivedStateOf(a1.s0_2(visibleEntriesState, 2))
                    composerImpl.updateRememberedValue(cachedVisible)
                }
                val visibleEntries = cachedVisible as State
                val backStackEntry = (visibleEntries.getValue() as List<*>).lastOrNull() as za.m?
                var cachedZIndices = composerImpl.rememberedValue()
                if (cachedZIndices === empty) {
                    // One v.a0_2 is created with 6 and kept for as long as the host stays
                    // composed; the transition spec and the completion callback both receive it.
                    cachedZIndices = v.a0_2(6)
                    composerImpl.updateRememberedValue(cachedZIndices)
                }
                val zIndices = cachedZIndices as v.a0_2
                if (backStackEntry != null) {
                    composerImpl.startReplaceGroup(-1797250687)
                    // popEnterTransition follows the caller-bit rule on the 0x380000 slot: a
                    // masked 0 queries changed(), and 1048576 counts as changed. enterTransition
                    // counts only when its slot reads 16384. The exit block below mirrors this on
                    // the 0x1c00000 and 0x70000 slots.
                    val enterChanged = (composerImpl.changedInstance(composeNavigator)
                        or ((((0x380000 and dirty) xor 0x180000) > 1048576 && composerImpl.changed(popEnterTransition)) || (dirty and 0x180000) == 1048576)
                        or ((0xe000 and dirty) == 16384))
                    var cachedEnter = composerImpl.rememberedValue()
                    if (enterChanged || cachedEnter === empty) {
                        val finalEnter = bb.t_2(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 0)
                        composerImpl.updateRememberedValue(finalEnter)
                        cachedEnter = finalEnter
                    }
                    val finalEnter = cachedEnter as Function1<*, *>
                    val exitChanged = (composerImpl.changedInstance(composeNavigator)
                        or ((((0x1c00000 and dirty) xor 0xc00000) > 8388608 && composerImpl.changed(popExitTransition)) || (dirty and 0xc00000) == 8388608)
                        or ((0x70000 and dirty) == 131072))
                    var cachedExit = composerImpl.rememberedValue()
                    if (exitChanged || cachedExit === empty) {
                        val finalExit = bb.t_2(composeNavigator, popExitTransition, exitTransition, inPredictiveBack, 1)
                        composerImpl.updateRememberedValue(finalExit)
                        cachedExit = finalExit
                    }
                    val finalExit = cachedExit as Function1<*, *>
                    // The size transform b21.b0_2(10) is rebuilt only when the last slot reads
                    // 67108864; when defaults has 0x100, that slot holds 0x6000000 and never
                    // matches.
                    val sizeChanged = (0xe000000 and dirty) == 67108864
                    var cachedSize = composerImpl.rememberedValue()
                    if (sizeChanged || cachedSize === empty) {
                        cachedSize = b21.b0_2(10)
                        composerImpl.updateRememberedValue(cachedSize)
                    }
                    val sizeTransform = cachedSize as Function1<*, *>
                    val navigatorChanged = composerImpl.changedInstance(composeNavigator)
                    var cachedDispose = composerImpl.rememberedValue()
                    if (navigatorChanged || cachedDispose === empty) {
                        cachedDispose = a0.b_2(20, visibleEntries, composeNavigator)
                        composerImpl.updateRememberedValue(cachedDispose)
                    }
                    h1.h_2.d(true, cachedDispose as Function1<*, *>, composerImpl)
                    var cachedTransitionState = composerImpl.rememberedValue()
                    // Created once with the entry current at first composition; later entries
                    // reach it through the effects below, not through recreating it.
                    if (cachedTransitionState === empty) {
                        cachedTransitionState = y.x0_2(backStackEntry)
                        composerImpl.updateRememberedValue(cachedTransitionState)
                    }
                    val transitionState = cachedTransitionState as y.x0_2
                    val transition = y.c_2.v(transitionState, "entry", composerImpl, 56)
                    // While inPredictiveBack holds true, the effect is keyed on the progress
                    // value, so every change of progress restarts the a0.f_2 block; otherwise it
                    // is keyed on the current entry and restarts when the entry changes. Each
                    // branch opens a group with its own key.
                    if (inPredictiveBack.getValue() as Boolean) {
                        composerImpl.startReplaceGroup(-1795016672)
                        val progressValue = (progress as g1_2).f()
                        val seekChanged = composerImpl.changed(backStack) or composerImpl.changedInstance(transitionState)
                        var cachedSeek = composerImpl.rememberedValue()
                        if (seekChanged || cachedSeek === empty) {
                            cachedSeek = a0.f_2(transitionState, backStack, progress, null, 7)
                            composerImpl.updateRememberedValue(cachedSeek)
                        }
                        ComposeHelpers.launchedEffect(composerImpl, progressValue, cachedSeek as Function2<*, *, *>)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1794598265)
                        val animateChanged = composerImpl.changedInstance(transitionState) or composerImpl.changedInstance(backStackEntry) or composerImpl.changed(transition)
                        var cachedAnimate = composerImpl.rememberedValue()
                        if (animateChanged || cachedAnimate === empty) {
                            cachedAnimate = a4_2(transitionState, backStackEntry, transition, null, 2)
                            composerImpl.updateRememberedValue(cachedAnimate)
                        }
                        ComposeHelpers.launchedEffect(composerImpl, backStackEntry, cachedAnimate as Function2<*, *, *>)
                        composerImpl.endReplaceGroup()
                    }
                    val specChanged = (composerImpl.changedInstance(zIndices) or composerImpl.changedInstance(composeNavigator) or composerImpl.changed(finalEnter)
                        or composerImpl.changed(finalExit) or composerImpl.changed(sizeTransform))
                    var cachedSpec = composerImpl.rememberedValue()
                    if (specChanged || cachedSpec === empty) {
                        cachedSpec = bb.u_2(zIndices, composeNavigator, finalEnter, finalExit, sizeTransform, visibleEntries,
                            inPredictiveBack, 0)
                        composerImpl.updateRememberedValue(cachedSpec)
                    }
                    val transitionSpec = cachedSpec as Function1<*, *>
                    var cachedKey = composerImpl.rememberedValue()
                    if (cachedKey === empty) {
                        cachedKey = b21.b0_2(14)
                        composerImpl.updateRememberedValue(cachedKey)
                    }
                    // The content key comes from a remembered b21.b0_2(14), and the content lambda
                    // captures transitionState, the entry, the state holder, inPredictiveBack and
                    // the visible entries. The flags move modifier's slot from bits 7-9 to 4-6 and
                    // keep contentAlignment's 0x1c00 bits in place, matching both argument
                    // positions.
                    x.f_2.b(transition, modifier, transitionSpec, contentAlignment, cachedKey as Function1<*, *>,
                        rememberComposableLambda(820763100, true, bb.x_2(transitionState, backStackEntry, stateHolder, inPredictiveBack, visibleEntries, 0), composerImpl, 0), composerImpl,
                        ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00))
                    val currentState = transition.a.K2()
                    val targetState = transition.d.getValue()
                    val completeChanged = (composerImpl.changed(transition) or composerImpl.changedInstance(navController) or composerImpl.changedInstance(backStackEntry)
                        or composerImpl.changedInstance(composeNavigator) or composerImpl.changedInstance(zIndices))
                    var cachedComplete = composerImpl.rememberedValue()
                    if (completeChanged || cachedComplete === empty) {
                        val onComplete = bb.y_2(transition, navController, backStackEntry, zIndices, visibleEntries,
                            composeNavigator, null)
                        composerImpl.updateRememberedValue(onComplete)
                        cachedComplete = onComplete
                    }
                    // The completion callback is keyed on the transition's current and target
                    // states, so it runs again whenever either changes. It receives the
                    // controller, the entry, the z-index map, the visible entries and the
                    // navigator.
                    h1.h_2.g(currentState, targetState, cachedComplete as Function2<*, *, *>, composerImpl)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1789446406)
                    composerImpl.endReplaceGroup()
                }
                // The dialog navigator is looked up by the name dialog after the main content;
                // when it is missing, the restart group ends with tag 0.
                val dialogNavigator = controller.s.b("dialog") as? bb.q_2
                if (dialogNavigator == null) {
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(bb.w_2(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, changed, defaults, 0))
                        return
                    }
                    return
                }
                rc.a.z(dialogNavigator, composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bb.w_2(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, changed, defaults, 1))
            }
        }

        /**
         * Bit 2 of defaults forces isCompact to false and fills its slot with 0x30 instead of
         * checking it. The policy from b1.x0_2 is remembered and keyed only on that slot reading
         * 32, so new topContent, centerContent or footerContent alone keep the policy that
         * captured the earlier lambdas; the three content arguments add nothing to dirty.
         */
        @JvmStatic
        public fun threeSlotLayout(modifier: Modifier?, isCompact: Boolean, topContent: ComposableLambda, centerContent: ComposableLambda, footerContent: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-16134512)
            var dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2)
            val compactDefault = defaults and 2
            if (compactDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(isCompact)) 32 else 16)
            }
            var compact = isCompact
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                if (compactDefault != 0) {
                    compact = false
                }
                val compactChanged = (dirty and 0x70) == 32
                var cachedPolicy = composerImpl.rememberedValue()
                if (compactChanged || cachedPolicy === Composer.Empty) {
                    cachedPolicy = b1.x0_2(footerContent, topContent, compact, centerContent)
                    composerImpl.updateRememberedValue(cachedPolicy)
                }
                x2.z_2.b(modifier, cachedPolicy as Function2<*, *, *>, composerImpl, dirty and 0xe, 0)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(b1.a(modifier, compact, topContent, centerContent, footerContent, changed, defaults))
            }
        }

        /**
         * (dirty shl 12) and 0xe000 lifts onBackClick's slot from bits 1-3 to bits 13-15, matching
         * its fifth position in wu0.e_2.b. onManageClick is captured in the trailing lambda with
         * key -1401019054, and 0x180000 fills that lambda's seventh slot.
         */
        @JvmStatic
        public fun subscriptionsTopBar(onBackClick: Function0<*>, onManageClick: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(954493851)
            val dirty = (if (composerImpl.changedInstance(onBackClick)) 4 else 2) or changed or (if (composerImpl.changedInstance(onManageClick)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                wu0.e_2.b(null, com.bumptech.glide.f_2.a0(composerImpl, R.string.subscriptions), 0L, null, onBackClick, null,
                    rememberComposableLambda(-1401019054, true, a0.i0_2(8, onManageClick), composerImpl, 0), composerImpl,
                    ((dirty shl 12) and 0xe000) or 0x180000, 45)
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a11.b_2(onBackClick, onManageClick, changed, 2))
            }
        }

        /**
         * changed or 2 fixes the viewModel slot, so that argument never counts as changed.
         * Whenever the caller's defaults are not reused, model is replaced by a j51.k_2 resolved
         * from the ViewModelStoreOwner, its extras and a scope; the viewModel passed in survives
         * only in the defaults-reuse branch or when the body is skipped. A missing owner throws
         * IllegalStateException.
         */
        @JvmStatic
        public fun mainScreen(viewModel: j51.k_2?, navigator: a51.a, dailyNavigator: s8.s_2, caldeLixNavigator: a51.a, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1477665240)
            val dirty = (changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16) or (if (composerImpl.changedInstance(dailyNavigator)) 256 else 128)
                or (if (composerImpl.changedInstance(caldeLixNavigator)) 2048 else 1024))
            var model = viewModel
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    org.quasania.android.R()
                } else {
                    val koinScope = u20.a.y(q30.c_2(j51.k_2::class), composerImpl)
                    val owner = d8.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    model = pc.b0_2.z(j51.k_2::class, owner.viewModelStore, null, extras, koinScope, null) as j51.k_2
                }
                composerImpl.endDefaults()
                // model!! throws if viewModel was null and the defaults-reuse branch kept it. The
                // state comes from model.g(navigator) through p4.o_2.B and is read once here for
                // the title: a null state value, or a null a(), gives a null title.
                val state = p4.o_2.B(model!!.g(navigator), composerImpl)
                val modelChanged = composerImpl.changedInstance(model)
                var cachedAction = composerImpl.rememberedValue()
                // The action lambda e6_2(15, model) is rebuilt only when model is a different
                // instance.
                if (modelChanged || cachedAction === Composer.Empty) {
                    cachedAction = e6_2(15, model)
                    composerImpl.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as Function0<*>
                val value = state.getValue() as j51.g_2?
                val title = value?.a()?.a
                // changed 384 sets bits 7 and 8 for the content slot, which satisfies
                // mainScaffold's 0x93 against 146 test for that slot without a check.
                // dailyNavigator, caldeLixNavigator and the state reach the screen only through
                // the content lambda.
                mainScaffold(384, composerImpl, title, onAction,
                    rememberComposableLambda(523212719, true, hl0.e_2(dailyNavigator, caldeLixNavigator, state, 5), composerImpl, 0))
            } else {
                org.quasania.android.R()
            }
            val usedModel = model
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a21.g_2(usedModel, navigator, dailyNavigator, caldeLixNavigator, changed, 14))
            }
        }

        /**
         * changed comes first in the parameter list, yet dirty still puts onAction in bits 1-3 and
         * title in bits 4-6. The shl 3 then moves them to bits 4-6 and 7-9, matching their second
         * and third positions in un.a.r, and 0xc00 fills the fourth slot for the wrapped content.
         */
        @JvmStatic
        public fun mainScaffold(changed: Int, composer: Composer, title: String?, onAction: Function0<*>, content: ComposableLambda) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-261496616)
            val dirty = (if (composerImpl.changedInstance(onAction)) 4 else 2) or changed or (if (composerImpl.changed(title)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val wrapped = rememberComposableLambda(-1662942643, true, k51.a(content, 0), composerImpl, 0)
                val shifted = dirty shl 3
                un.a.r(null, onAction, title, wrapped, composerImpl, (shifted and 0x70) or 0xc00 or (shifted and 0x380))
            } else {
                org.quasania.android.R()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a41.b_2(onAction, changed, title, content, 28))
            }
        }

        /**
         * 把 Glance 修饰符（尺寸、点击、圆角、内边距、语义、可见性）应用到 RemoteViews。
         */
        @JvmStatic
        public fun applyModifiers(translationContext: m6.w1_2, views: RemoteViews, modifier: k6.o_2, viewDef: v0_2) {
            val context = translationContext.a
            // Each l0_2 is a mutable holder whose field a is filled by m6.q_2 while modifier.a
            // folds over every element; afterwards each holder is read once and cast. Visibility
            // alone starts non-null, as Visible, so without a visibility modifier the view is
            // shown.
            val widthRef = l0_2(0)
            val heightRef = l0_2(0)
            val paddingRef = l0_2(0)
            val cornerRadiusRef = l0_2(0)
            val visibilityRef = l0_2(0)
            visibilityRef.a = k6.t_2.Visible
            val actionRef = l0_2(0)
            val backgroundRef = l0_2(0)
            val unsupportedRef = l0_2(0)
            val semanticsRef = l0_2(0)
            modifier.a(Unit, m6.q_2(actionRef, widthRef, heightRef, context, views, viewDef, paddingRef, visibilityRef,
                cornerRadiusRef, translationContext, unsupportedRef, backgroundRef, semanticsRef))
            val width = widthRef.a as s6.t_2?
            val height = heightRef.a as s6.m?
            val sizeStub = viewDef.b
            val viewId = viewDef.a
            var visibility = 0
            // A viewDef.b of -1 means there is no size stub: width and height go straight to
            // applyWidth and applyHeight, each skipped when null. Any other value takes the stub
            // path, which throws from API 31 up.
            if (sizeStub == -1) {
                if (width != null) {
                    applyWidth(views, width, viewId)
                }
                if (height != null) {
                    applyHeight(views, height, viewId)
                }
            } else {
                if (Build.VERSION.SDK_INT >= 31) {
                    throw IllegalStateException("There is currently no valid use case where a complex view is used on Android S")
                }
                val widthDim = width?.a
                val heightDim = height?.a
                // The stub is inflated only when at least one side is an exact size. A fill-max or
                // expand width with a fixed height gives matchWidth true and matchHeight false and
                // picks size_match_wrap; two fixed sizes pick size_wrap_wrap.
                if (isFixedDimension(widthDim) || isFixedDimension(heightDim)) {
                    val matchWidth = widthDim is x6.e_2 || widthDim is x6.d_2
                    val matchHeight = heightDim is x6.e_2 || heightDim is x6.d_2
                    val sizeViewId = com.bumptech.glide.h_2.D(views, translationContext, R.id.sizeViewStub,
                        if (matchWidth && matchHeight) R.layout.size_match_match
                        else if (matchWidth) R.layout.size_match_wrap
                        else if (matchHeight) R.layout.size_wrap_match else R.layout.size_wrap_wrap, null)
                    val wrap = x6.f_2.a
                    val expand = x6.e_2.a
                    val fillMax = x6.d_2.a
                    if (widthDim is x6.c_2) {
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so widthDim.a is converted from
                        // dp to pixels: 48 at a density of 2.0 gives 96.0, and at 2.0156 it gives
                        // 96.75, which toInt truncates to 96.
                        val px = TypedValue.applyDimension(1, widthDim.a, context.resources.displayMetrics).toInt()
                        views.setInt(sizeViewId, "setWidth", px)
                    } else if (!(widthDim == fillMax || widthDim == expand || widthDim == wrap || widthDim == null)) {
                        throw p_2(0)
                    }
                    if (heightDim is x6.c_2) {
                        val px = TypedValue.applyDimension(1, heightDim.a, context.resources.displayMetrics).toInt()
                        views.setInt(sizeViewId, "setHeight", px)
                    } else if (!(heightDim == fillMax || heightDim == expand || heightDim == wrap || heightDim == null)) {
                        throw p_2(0)
                    }
                }
            }
            val action = actionRef.a as l6.b_2?
            if (action != null) {
                val clickAction = action.a
                // The click targets translationContext.m when it is set, otherwise the view
                // itself. With translationContext.f a fill-in intent is set, otherwise a pending
                // intent; any Throwable while building either is logged with the action and
                // dropped, so the remaining modifiers still apply.
                val targetId = translationContext.m ?: viewId
                try {
                    if (translationContext.f) {
                        views.setOnClickFillInIntent(targetId, n6.f_2.c(clickAction, translationContext, targetId, n6.b_2.c))
                    } else {
                        views.setOnClickPendingIntent(targetId, n6.f_2.d(clickAction, translationContext, targetId, n6.b_2.d))
                    }
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Unrecognized Action: $clickAction", e)
                }
            }
            val cornerRadius = cornerRadiusRef.a as x6.g_2?
            if (cornerRadius != null) {
                // Corner radius is applied only from API 31; on older versions a warning is logged
                // and views is left unchanged for it.
                if (Build.VERSION.SDK_INT >= 31) {
                    m6.p_2.a.a(views, viewId, cornerRadius)
                } else {
                    Log.w("GlanceAppWidget", "Cannot set the rounded corner of views before Api 31.")
                }
            }
            val padding = paddingRef.a as s6.o_2?
            if (padding != null) {
                val resources = context.resources
                val left = padding.a
                // Each side adds pk0.a.o of its b part, resolved against resources, to its a part.
                // Start and end then fold into left and right by layout direction: LTR with left
                // 0, start 8, right 4 and end 0 gives left 8 and right 4, while RTL with the same
                // values gives left 0 and right 12.
                val leftDp = pk0.a.o(left.b, resources) + left.a
                val start = padding.b
                val startDp = pk0.a.o(start.b, resources) + start.a
                val top = padding.c
                val topDp = pk0.a.o(top.b, resources) + top.a
                val right = padding.d
                val rightDp = pk0.a.o(right.b, resources) + right.a
                val end = padding.e
                val endDp = pk0.a.o(end.b, resources) + end.a
                val bottom = padding.f
                val bottomDp = pk0.a.o(bottom.b, resources) + bottom.a
                val isRtl = translationContext.c
                val leftTotal = leftDp + (if (isRtl) endDp else startDp)
                val rightTotal = rightDp + (if (!isRtl) endDp else startDp)
                val displayMetrics = context.resources.displayMetrics
                // All four totals go through the same dp-to-pixel conversion; viewDef.a is the
                // same id as viewId.
                views.setViewPadding(viewDef.a, TypedValue.applyDimension(1, leftTotal, displayMetrics).toInt(),
                    TypedValue.applyDimension(1, topDp, displayMetrics).toInt(),
                    TypedValue.applyDimension(1, rightTotal, displayMetrics).toInt(),
                    TypedValue.applyDimension(1, bottomDp, displayMetrics).toInt())
            }
            // A non-null unsupported holder ends translation with ClassCastException, after size,
            // click, corner radius and padding have already been applied to views.
            if (unsupportedRef.a != null) {
                throw ClassCastException()
            }
            backgroundRef.a as m6.c0_2?
            val semantics = semanticsRef.a as t6.b_2?
            if (semantics != null) {
                val configuration = semantics.a
                val key = t6.c_2.a
                // Content descriptions stored under t6.c_2.a are joined with joinToString's
                // default comma-and-space separator, so the list Play, Next becomes the single
                // string "Play, Next".
                val descriptions = configuration.a.get(key) as List<*>?
                if (descriptions != null) {
                    views.setContentDescription(viewId, descriptions.joinToString())
                }
            }
            // Ordinals 0, 1 and 2 become 0, 4 and 8, the View.VISIBLE, View.INVISIBLE and
            // View.GONE values. The visibility is written in every case, including Visible.
            when ((visibilityRef.a as k6.t_2).ordinal) {
                0 -> {}
                1 -> visibility = 4
                2 -> visibility = 8
                else -> throw p_2(0)
            }
            views.setViewVisibility(viewId, visibility)
        }

        /**
         * Below API 31 only wrap, expand and fill-max are accepted, and nothing is set on views;
         * anything else throws IllegalArgumentException. On API 31 and 32, wrap and fill-max are
         * left alone and other dimensions go to m6.p_2.a.b; from 33 every dimension is passed on.
         * So fill-max sets nothing on 32 but is applied on 33.
         */
        @JvmStatic
        public fun applyHeight(views: RemoteViews, height: s6.m, viewId: Int) {
            val dimension = height.a
            val sdk = Build.VERSION.SDK_INT
            val fillMax = x6.d_2.a
            val wrap = x6.f_2.a
            if (sdk < 31) {
                val allowed = listOf<x6.g_2>(wrap, x6.e_2.a, fillMax)
                if (!allowed.contains(dimension)) {
                    throw IllegalArgumentException("Using a height of $dimension requires a complex layout before API 31")
                }
            } else if (sdk >= 33 || !listOf<x6.g_2>(wrap, fillMax).contains(dimension)) {
                m6.p_2.a.b(views, viewId, dimension)
            }
        }

        /**
         * Mirrors applyHeight step for step, with m6.p_2.a.c as the setter, so a change to one
         * version gate belongs in both methods.
         */
        @JvmStatic
        public fun applyWidth(views: RemoteViews, width: s6.t_2, viewId: Int) {
            val dimension = width.a
            val sdk = Build.VERSION.SDK_INT
            val fillMax = x6.d_2.a
            val wrap = x6.f_2.a
            if (sdk < 31) {
                val allowed = listOf<x6.g_2>(wrap, x6.e_2.a, fillMax)
                if (!allowed.contains(dimension)) {
                    throw IllegalArgumentException("Using a width of $dimension requires a complex layout before API 31")
                }
            } else if (sdk >= 33 || !listOf<x6.g_2>(wrap, fillMax).contains(dimension)) {
                m6.p_2.a.c(views, viewId, dimension)
            }
        }

        /**
         * A null bitmap gives null. BitmapDrawable's bitmap is the bitmap passed in, so a new
         * bitmap is made only when size is given. size.a and size.b are truncated to Int, so 99.9
         * becomes 99, and a result of 0 makes createScaledBitmap throw IllegalArgumentException.
         * Scaling uses no filtering.
         */
        @JvmStatic
        public fun toBitmapPainter(context: Context, bitmap: Bitmap?, size: ni.j_2?): k2.a? {
            if (bitmap != null) {
                val original = BitmapDrawable(context.resources, bitmap).bitmap
                val scaled: Bitmap = if (size != null) {
                    Bitmap.createScaledBitmap(original, size.a.toInt(), size.b.toInt(), false)
                } else {
                    original
                }
                val imageBitmap = f2.f_2(scaled)
                return k2.a(imageBitmap)
            }
            return null
        }

        /**
         * Throws NullPointerException carrying message for a null value and returns nothing
         * otherwise, so callers keep their nullable reference and must rely on the absence of an
         * exception.
         */
        @JvmStatic
        public fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * 按凭据类型从 Bundle 还原凭据；无法识别或解析失败时返回通用凭据。
         */
        @JvmStatic
        public fun credentialFromBundle(data: Bundle, type: String): ai.x_2 {
            // Inner branches signal unreadable data by throwing j5.a, and the outer catch turns
            // each such case, and any unknown type, into e5.p_2(0, data, type). Only the restore
            // branch lets its own exceptions escape: a missing response throws f5.j_2, and an
            // empty or unparsable one throws IllegalArgumentException.
            try {
                when (type) {
                    "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> {
                        try {
                            val requestJson = data.get("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")!!
                            // The request JSON may be stored as a ByteArray, decoded as UTF-8, or
                            // as a String; a missing key or any other type ends in j5.a through
                            // the catch.
                            if (requestJson is ByteArray) {
                                return e5.p_2(1, data, String(requestJson, Charsets.UTF_8))
                            }
                            return e5.p_2(1, data, requestJson as String)
                        } catch (e: Exception) {
                            throw j5.a()
                        }
                    }
                    "androidx.credentials.TYPE_RESTORE_CREDENTIAL" -> {
                        val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE")
                            ?: throw f5.j_2("The device does not contain a restore credential.")
                        val credential = e5.p_2(data, "androidx.credentials.TYPE_RESTORE_CREDENTIAL")
                        if (responseJson.length != 0) {
                            try {
                                // The JSONObject is built only to validate the response: a JSON
                                // array or plain text fails to parse and falls through to the
                                // IllegalArgumentException, while {} passes.
                                JSONObject(responseJson)
                                return credential
                            } catch (e: Exception) {
                            }
                        }
                        throw IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON")
                    }
                    "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
                        try {
                            val id = data.getString("androidx.credentials.BUNDLE_KEY_ID")
                            val password = data.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")
                            // id must be present, although only password reaches the credential. A
                            // missing id or password raises NullPointerException, which the catch
                            // turns into j5.a.
                            id!!
                            return e5.p_2(2, data, password!!)
                        } catch (e: Exception) {
                            throw j5.a()
                        }
                    }
                    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
                        try {
                            val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")!!
                            return e5.p_2(3, data, responseJson)
                        } catch (e: Exception) {
                            throw j5.a()
                        }
                    }
                    else -> throw j5.a()
                }
            } catch (e: j5.a) {
                return e5.p_2(0, data, type)
            }
        }

        /**
         * state.p() holds two floats in one Long, the first in the high 32 bits; Horizontal reads
         * the high half and any other orientation reads the low half. A Long with 300f
         * (0x43960000) in the high half and 600f (0x44160000) in the low half returns 300f when
         * Horizontal and 600f otherwise.
         */
        @JvmStatic
        public fun viewportMainAxisSize(state: b0_2): Float {
            if (state.l().e == s2_2.Horizontal) {
                return Float.fromBits((state.p() shr 32).toInt())
            }
            return Float.fromBits((state.p() and 0xffffffffL).toInt())
        }
    }
}
