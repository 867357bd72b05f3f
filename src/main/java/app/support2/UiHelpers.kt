/*
 * Gathers static helpers used across the app: composable pieces for subscription screens,
 * switches, a form text input and a screen-capture debugging panel, plus non-UI utilities for
 * bitmaps, file trees, androidx.health.platform.client protos, parcels, serializer lookup, float
 * packing and an int max-heap. The composables share one shape: cast the composer to h1.i0_2, call
 * a0 with a fixed integer, fold a per-parameter check result into a dirty bit mask, then either
 * emit content or call R(), and finally store into the scope from r() a lambda object built from
 * the same arguments. Float pairs travel as one Long with the first float's bits high and the
 * second's low, the layout that packFloats, halfSize and drawViewElementTree share. The only
 * mutable shared state is the audioManager cache, read and written under the class lock in
 * getAudioManager. removeMax and pushIfAbsent must agree on one heap layout, where the parent of
 * slot i is (i - 1) / 2.
 */
package app.support2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.glance.appwidget.protobuf.a1_2
import app.content.ContentByIdLambda
import app.content.ContentCallbacks
import app.content.ContentConsumer
import app.content.ContentState
import app.content.ContentViewModel
import app.content.ProgressStatus
import app.healthconnect.HealthConnectScreenLambda
import app.navigation.LoadedState
import app.navigation.LoadingState
import app.navigation.mapper.NavigationEventMapper
import app.navigation.NavigationState
import app.navigation.NavigationViewModel
import app.pack.PackItem
import app.subscription.SubscriptionCardLambda
import app.subscription.SubscriptionDetailsLambda
import app.di4.SubscriptionDetailsViewItem
import app.subscription.SubscriptionScreenLambda
import app.subscription.SubscriptionSectionLambda
import app.subscription.SubscriptionWarningLambda
import app.subscription.SupportLambda
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Dimensions
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.Typography
import app.ui.button.Buttons
import app.ui.card.CardStatus
import app.ui.loading.Loading
import app.ui.scaffold.TopBarScaffold
import app.ui.screens.ConditionalItemWrapper
import app.ui.screens.LinkItem
import app.ui.screens.ScreenContent
import app.ui.screens.SeeMoreItem
import app.ui.series.DialogLambda
import app.ui.switches.LabeledSwitchContent
import app.ui.switches.LabeledSwitchLambda
import app.ui.switches.ThemedSwitchContent
import app.ui.switches.ThemedSwitchLambda
import app.ui.text.TextUtils
import com.seldevel.ViewElement
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.security.cert.X509Certificate
import java.time.Instant
import java.util.concurrent.Executor
import kotlin.reflect.KTypeProjection
import org.quasania.android.R

object UiHelpers {
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Emits one lazy-list item for a pack entry only when its items() list is non-empty; an empty
     * list adds nothing. The content is a ConditionalItemWrapper holding the spacing and the whole
     * viewItem, wrapped by r1.c_2 with a fixed key and handed to i0.s_2.c with the scope;
     * addLinkItem and addSeeMoreItem use the same call with the same null and 3 arguments.
     */
    @JvmStatic
    fun addListSection(lazyListScope: i0.s_2, viewItem: PackItem, spacing: Float) {
        if (viewItem.items().isEmpty()) {
            return
        }
        val content = ConditionalItemWrapper(spacing, viewItem, 0)
        i0.s_2.c(lazyListScope, null, r1.c_2(content, true, -1316579658), 3)
    }

    /**
     * Turns any Drawable into a Bitmap of the requested config, reusing the drawable's own bitmap
     * object when it already fits and otherwise rendering the drawable onto a new bitmap. A
     * requested HARDWARE or null config is treated as ARGB_8888 on both paths. The scale factor
     * comes from pp0.g_2.l given the source width and height and the target width and height; when
     * size equals ce.e_2.c the source dimensions serve as the target, otherwise each side of size
     * goes through fe.d_2.d with scale.
     */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: ce.e_2, scale: Int, allowInexactSize: Boolean): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The reuse path needs an exact config match after the HARDWARE/null substitution: the
            // expected config is never HARDWARE, so a hardware bitmap is never reused, and an
            // RGB_565 bitmap asked for as ARGB_8888 falls through to redrawing.
            if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
                // With allowInexactSize the matching bitmap is returned at whatever size it has
                // and the scale check is skipped; the caller gets the drawable's bitmap instance
                // itself.
                if (allowInexactSize) {
                    return bitmap
                }
                val width = bitmap.width
                val height = bitmap.height
                val original = ce.e_2.c
                // Without allowInexactSize the bitmap is reused only when the multiplier is
                // exactly 1.0; any other factor, however close, sends control to the redraw path.
                if (pp0.g_2.l(width, height, if (size == original) bitmap.width else fe.d_2.d(size.a, scale),
                        if (size == original) bitmap.height else fe.d_2.d(size.b, scale), scale) == 1.0) {
                    return bitmap
                }
            }
        }
        // mutate() is called before the bounds are touched; dimensions are read from the bitmap
        // when the mutated drawable is a BitmapDrawable holding one, otherwise from its intrinsic
        // size.
        val mutated = drawable.mutate()
        val isBitmapDrawable = mutated is BitmapDrawable
        val widthSource: BitmapDrawable? = if (isBitmapDrawable) mutated as BitmapDrawable else null
        val widthBitmap = widthSource?.bitmap
        // Non-positive intrinsic sizes, such as the -1 a drawable without a natural size reports,
        // fall back to 512 on each axis independently, so a plain color drawable starts from 512 x
        // 512 before scaling.
        var width = if (widthSource != null && widthBitmap != null) widthBitmap.width else mutated.intrinsicWidth
        var height = 512
        if (width <= 0) {
            width = 512
        }
        val heightSource: BitmapDrawable? = if (isBitmapDrawable) mutated as BitmapDrawable else null
        val heightBitmap = heightSource?.bitmap
        val intrinsicHeight = if (heightSource != null && heightBitmap != null) heightBitmap.height else mutated.intrinsicHeight
        if (intrinsicHeight > 0) {
            height = intrinsicHeight
        }
        val original = ce.e_2.c
        // The same multiplier applies to both axes, so the aspect ratio is kept. Example: a 200 x
        // 100 source with multiplier 0.5 gives 100.0 x 50.0, which yx.c_2.a turns into the integer
        // width and height for createBitmap.
        val multiplier = pp0.g_2.l(width, height, if (size == original) width else fe.d_2.d(size.a, scale),
            if (size == original) height else fe.d_2.d(size.b, scale), scale)
        val targetWidth = yx.c_2.a(width * multiplier)
        val targetHeight = yx.c_2.a(multiplier * height)
        // HARDWARE cannot be used for the new bitmap because a software Canvas must draw into it
        // and createBitmap rejects that config; null maps to ARGB_8888 as well.
        val result = Bitmap.createBitmap(targetWidth, targetHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config)
        // The current bounds are saved before setBounds stretches the drawable over the whole
        // target and are restored after draw, so the caller's drawable keeps its bounds; if draw
        // throws, the bounds stay at the target size.
        val bounds = mutated.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        mutated.setBounds(0, 0, targetWidth, targetHeight)
        mutated.draw(Canvas(result))
        mutated.setBounds(left, top, right, bottom)
        return result
    }

    /**
     * Normalizes a Serializable holding ids: an IntArray is widened element by element into a new
     * LongArray, a LongArray is returned as the same instance, and anything else, including null
     * or an Array<Long>, yields null. Example: intArrayOf(3, -1) becomes longArrayOf(3L, -1L), the
     * sign kept by toLong.
     */
    @JvmStatic
    fun toLongArray(value: Serializable?): LongArray? {
        if (value is IntArray) {
            val result = LongArray(value.size)
            for (i in value.indices) {
                result[i] = value[i].toLong()
            }
            return result
        }
        if (value is LongArray) {
            return value
        }
        return null
    }

    /**
     * Creates an empty file at path when fileSystem.Y(path) reports false, by opening A0(path,
     * false) and closing it straight away; when Y reports true nothing is opened, so calling twice
     * creates the file only once.
     */
    @JvmStatic
    fun touchFile(fileSystem: s20.j_2, path: s20.x_2) {
        if (!fileSystem.Y(path)) {
            val sink = fileSystem.A0(path, false)
            // Failures while closing are split: a RuntimeException is rethrown, while any checked
            // exception from close() is dropped, so the method returns normally. Exceptions from Y
            // or A0 are outside the try and propagate unchanged.
            try {
                sink.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    // Deletes everything below the directory, rethrowing the first failure after all children were tried.
    @JvmStatic
    fun deleteContents(fileSystem: s20.j_2, directory: s20.x_2) {
        // Children are listed with g0 before anything is removed; a missing directory raises
        // FileNotFoundException, which ends the call without error. Other IOExceptions from
        // listing reach the caller, or, inside a recursive call, are caught by the parent's loop
        // as that child's failure.
        val children = try {
            fileSystem.g0(directory) as List<s20.x_2>
        } catch (e: FileNotFoundException) {
            return
        }
        var firstError: IOException? = null
        for (child in children) {
            try {
                // Entries whose l0(child).c is true are emptied by recursion before y(child)
                // removes them, so removal is depth-first; if the recursive call throws, y(child)
                // is skipped for that entry and its error is kept.
                if (fileSystem.l0(child).c) {
                    deleteContents(fileSystem, child)
                }
                fileSystem.y(child)
            } catch (e: IOException) {
                // Only the first IOException is remembered and later ones are discarded, so one
                // failing entry does not stop its siblings from being processed; exceptions that
                // are not IOException leave the loop at once and the remaining children stay in
                // place.
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        if (firstError != null) {
            throw firstError
        }
    }

    /**
     * Draws outlines for a tree of ViewElement nodes onto drawScope, parents before children. Each
     * coordinate goes through drawScope.j0 and is then multiplied by scale; if j0 yields 30f for x
     * and scale is 0.5F, the rectangle starts at 15f. element.x and element.y are used as they
     * stand and never offset by a parent's position, so the tree must carry absolute coordinates.
     */
    @JvmStatic
    fun drawViewElementTree(drawScope: h2.d_2, element: ViewElement, scale: Float, fillColor: Long, strokeColor: Long) {
        val xPos = drawScope.j0(element.x.toFloat()) * scale
        val yPos = drawScope.j0(element.y.toFloat()) * scale
        // Only nodes with a non-null selector get a rectangle; nodes without one are still
        // descended into below, so selected elements inside an unselected parent are drawn.
        if (element.selector != null) {
            val width = drawScope.j0(element.width.toFloat()) * scale
            val height = drawScope.j0(element.height.toFloat()) * scale
            val xBits = java.lang.Float.floatToRawIntBits(xPos).toLong()
            // Top-left and size are packed as two floats in one Long, x or width in the high 32
            // bits, y or height in the low 32; the 0xffffffffL mask stops a negative low float
            // from sign-extending over the high half. Example: x 1f (bits 0x3F800000) and y 2f
            // (bits 0x40000000) pack to 0x3F80000040000000.
            val topLeft = (java.lang.Float.floatToRawIntBits(yPos).toLong() and 0xffffffffL) or (xBits shl 32)
            val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
            // The filled rectangle is drawn first and the stroked one second with the same packed
            // geometry, so the stroke of width j0(1f) sits on top of the fill; the two calls
            // differ in color, the h2.h_2 argument and the final int, 120 versus 104.
            h2.d_2.b0(drawScope, fillColor, topLeft, (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or (widthBits shl 32), 0.0F, null, 120)
            val xBits2 = java.lang.Float.floatToRawIntBits(xPos).toLong()
            val topLeft2 = (java.lang.Float.floatToRawIntBits(yPos).toLong() and 0xffffffffL) or (xBits2 shl 32)
            val widthBits2 = java.lang.Float.floatToRawIntBits(width).toLong()
            h2.d_2.b0(drawScope, strokeColor, topLeft2, (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or (widthBits2 shl 32), 0.0F,
                h2.h_2(drawScope.j0(1f), 0.0F, 0, 0, 30), 104)
        }
        // Every child of a reached node is reached; a null children list ends that branch, and
        // recursion goes one stack frame deeper per tree level.
        val children = element.children
        if (children != null) {
            for (child in children) {
                drawViewElementTree(drawScope, child, scale, fillColor, strokeColor)
            }
        }
    }

    /**
     * Copies the a_2 and t fields of the source into a new ld.i_2; no other field of ld.o_2 is
     * carried over.
     */
    @JvmStatic
    fun toSummary(source: ld.o_2): ld.i_2 = ld.i_2(source.a_2, source.t)

    /**
     * Returns the AudioManager and caches it in audioManager. The whole lookup runs under the
     * UiHelpers class lock, so concurrent callers are serialized and at most one fetch is in
     * progress at a time.
     */
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager {
        return synchronized(UiHelpers::class.java) {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cached = audioManager
            if (cached != null) {
                return cached
            }
            // A thread with a Looper other than the main one hands the fetch to the executor from
            // o8.a.f(), together with an o8.g_2, and blocks on its b() call; a thread without any
            // Looper, and the main thread, take the direct path below.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // Off the main thread the service is fetched on the background executor and awaited.
                val condition = o8.g_2()
                o8.a.f().execute(i6.b_2(9, applicationContext, condition))
                condition.b()
                // The !! expects the submitted i6.b_2 task to have stored audioManager before b()
                // returns; if it has not, this throws NullPointerException.
                return audioManager!!
            }
            // 'audio' is the value of Context.AUDIO_SERVICE; the service is stored in the cache
            // before it becomes the result of the synchronized block.
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            systemService
        }
    }

    /**
     * Finds the class behind a descriptor: an o10.b_2 yields its b field, a q10.m1_2 is unwrapped
     * through its a field recursively, so nested wrappers of any depth reach the inner o10.b_2,
     * and any other descriptor gives null.
     */
    @JvmStatic
    fun unwrapClassifier(descriptor: o10.g_2): dy.d_2<*>? {
        if (descriptor is o10.b_2) {
            return descriptor.b
        }
        if (descriptor is q10.m1_2) {
            return unwrapClassifier(descriptor.a)
        }
        return null
    }

    /**
     * Halves both floats of a packed pair and repacks them in the same high/low layout as
     * packFloats; width 4f and height 6f become 2f and 3f, -8f becomes -4f, and NaN stays NaN.
     */
    @JvmStatic
    fun halfSize(packed: Long): Long {
        // The high half is shifted down and the low half masked before reinterpretation; toInt()
        // on the masked value keeps exactly the low 32 bits.
        val width = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2.0F
        val height = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()) / 2.0F
        val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
        return (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or (widthBits shl 32)
    }

    /**
     * Numbers a day by ordinal + 1, so the first declared constant gives 1 and the seventh gives
     * 7; the result matches ISO numbering only while f10.l declares its days in ISO order, and
     * dayOfWeekFromIso reverses it.
     */
    @JvmStatic
    fun isoDayNumber(day: f10.l): Int = day.ordinal + 1

    /**
     * Fills an s_2 builder from a record's metadata and time bounds and returns the builder
     * itself, not a built message. Each write is preceded by builder.c() and applied to builder.b;
     * optional metadata fields are written only when they carry a value, while start and end times
     * are always written.
     */
    @JvmStatic
    fun toProtoBuilder(record: i7.w_2): androidx.health.platform.client.proto.n_2 {
        val builder = androidx.health.platform.client.proto.s_2.B()
        val metadata = record.j()
        val clientRecordId = metadata.b
        val lastModified = metadata.d
        // The id in metadata.b is written only when it is not empty, so a record without one
        // leaves the field unset instead of storing an empty value.
        if (clientRecordId != "") {
            val id = metadata.b
            builder.c()
            androidx.health.platform.client.proto.s_2.w(builder.b as androidx.health.platform.client.proto.s_2, id)
        }
        // metadata.d counts as set only when strictly after Instant.EPOCH; the epoch itself or any
        // earlier instant is skipped, and a set value is stored in epoch milliseconds, e.g. one
        // second after the epoch becomes 1000.
        if (lastModified.isAfter(Instant.EPOCH)) {
            val lastModifiedMillis = lastModified.toEpochMilli()
            builder.c()
            androidx.health.platform.client.proto.s_2.x(builder.b as androidx.health.platform.client.proto.s_2, lastModifiedMillis)
        }
        // A device message is attached only when metadata.e is non-null; its fields are filled
        // from Build.MODEL, through w_2.q when MODEL is non-null, and from key 2 of d7.a.b with
        // 'UNKNOWN' as fallback.
        val device = metadata.e
        if (device != null) {
            val deviceBuilder = androidx.health.platform.client.proto.w_2.s()
            if (Build.MODEL != null) {
                deviceBuilder.c()
                androidx.health.platform.client.proto.w_2.q(deviceBuilder.b as androidx.health.platform.client.proto.w_2)
            }
            val deviceType = d7.a.b.getOrDefault(2, "UNKNOWN") as String
            deviceBuilder.c()
            androidx.health.platform.client.proto.w_2.r(deviceBuilder.b as androidx.health.platform.client.proto.w_2, deviceType)
            val deviceProto = deviceBuilder.a() as androidx.health.platform.client.proto.w_2
            builder.c()
            androidx.health.platform.client.proto.s_2.A(builder.b as androidx.health.platform.client.proto.s_2, deviceProto)
        }
        val version = metadata.a
        // metadata.a is written only when positive; zero and negative values leave the field
        // unset.
        if (version > 0) {
            builder.c()
            androidx.health.platform.client.proto.s_2.t(builder.b as androidx.health.platform.client.proto.s_2, version)
        }
        // Start and end are always written as epoch milliseconds; toEpochMilli drops
        // sub-millisecond precision, so 1.0009 seconds after the epoch becomes 1000.
        val startMillis = record.a().toEpochMilli()
        builder.c()
        androidx.health.platform.client.proto.s_2.y(builder.b as androidx.health.platform.client.proto.s_2, startMillis)
        val endMillis = record.b().toEpochMilli()
        builder.c()
        androidx.health.platform.client.proto.s_2.z(builder.b as androidx.health.platform.client.proto.s_2, endMillis)
        // Each zone offset is optional and, when present, stored as its totalSeconds, e.g. +02:00
        // becomes 7200 and -05:30 becomes -19800.
        val startOffset = record.d()
        if (startOffset != null) {
            val totalSeconds = startOffset.totalSeconds
            builder.c()
            androidx.health.platform.client.proto.s_2.q(builder.b as androidx.health.platform.client.proto.s_2, totalSeconds)
        }
        val endOffset = record.c()
        if (endOffset != null) {
            val totalSeconds = endOffset.totalSeconds
            builder.c()
            androidx.health.platform.client.proto.s_2.r(builder.b as androidx.health.platform.client.proto.s_2, totalSeconds)
        }
        return builder
    }

    /**
     * Returns check.description when check.b rejects the descriptor and null when it accepts it,
     * so null means no complaint.
     */
    @JvmStatic
    fun getDescriptionFor(check: j00.e_2, functionDescriptor: xy.e_2): String? {
        if (!check.b(functionDescriptor)) {
            return check.description
        }
        return null
    }

    /**
     * Builds a pin from the certificate's encoded public key only, so two certificates carrying
     * the same key give the same pin. The key bytes go through ml.b0_2.n, then c('SHA-256'), then
     * a(), and the result is prefixed with 'sha256/'.
     */
    @JvmStatic
    fun certificatePin(certificate: X509Certificate): String {
        val encoded = certificate.publicKey.encoded
        return "sha256/" + ml.b0_2.n(encoded).c("SHA-256").a()
    }

    /**
     * Builds a u_2 message holding only the given data type name, set through the builder and then
     * built with a().
     */
    @JvmStatic
    fun createDataTypeProto(dataTypeName: String): androidx.health.platform.client.proto.u_2 {
        val builder = androidx.health.platform.client.proto.u_2.r()
        builder.c()
        androidx.health.platform.client.proto.u_2.q(builder.b as androidx.health.platform.client.proto.u_2, dataTypeName)
        return builder.a() as androidx.health.platform.client.proto.u_2
    }

    /**
     * Returns executor unchanged when it is the dr.c0_2.INSTANCE singleton, compared by identity;
     * any other executor is wrapped in a new dr.t0_2 tied to future, so each call wraps again even
     * for the same executor.
     */
    @JvmStatic
    fun wrapExecutor(executor: Executor, future: dr.f0_2): Executor {
        if (executor === dr.c0_2.INSTANCE) {
            return executor
        }
        return dr.t0_2(executor, future, 0)
    }

    /**
     * Reads the next remembered value with L() and returns it unless it is the h1.m.a marker, in
     * which case the value comes from a0.d0_2.e(composerImpl). The cast means a null composer
     * throws NullPointerException and a composer of another class throws ClassCastException.
     */
    @JvmStatic
    fun rememberInteractionSource(composer: h1.n_2?): e0.k_2 {
        val composerImpl = composer as h1.i0_2
        val remembered = composerImpl.L()
        return (if (remembered == h1.m.a) a0.d0_2.e(composerImpl) else remembered) as e0.k_2
    }

    /**
     * Packs three interaction states into bit flags, 1 pressed, 2 hovered, 4 focused, each read
     * from the value of the state returned for interactionSource. Example: pressed and focused but
     * not hovered gives 1 or 4 = 5; none gives 0.
     */
    @JvmStatic
    fun isPressedHoveredFocused(interactionSource: e0.k_2, composer: h1.n_2?): Int {
        val isPressed = e40.j_2.x(interactionSource, composer, 0)
        val isHovered = ed.x_2.v(interactionSource, composer, 0)
        val isFocused = dy.j0_2.x(interactionSource, composer, 0)
        var flags = if (isPressed.value as Boolean) 1 else 0
        if (isHovered.value as Boolean) {
            flags = flags or 2
        }
        if (isFocused.value as Boolean) {
            return flags or 4
        }
        return flags
    }

    /**
     * Combines the values stored under keys into a na.g_2, either a new one or group itself, which
     * is mutated in place and returned. With group null: null keys give null, one key returns the
     * map's value directly, possibly null, several keys give a new group with every looked-up
     * value passed to a(), and an empty array falls through to return null.
     */
    @JvmStatic
    fun mergeMatchedNodes(group: na.g_2?, keys: Array<String?>?, map: Map<String?, *>): na.g_2? {
        if (group == null) {
            if (keys == null) {
                return null
            }
            if (keys.size == 1) {
                return map[keys[0]] as na.g_2?
            }
            if (keys.size > 1) {
                val merged = na.g_2()
                var i = 0
                while (i < keys.size) {
                    merged.a(map[keys[i]] as na.g_2?)
                    i++
                }
                return merged
            }
        } else {
            // With a non-null group every looked-up value, including the null of a missing key, is
            // passed to group.a; null or empty keys leave group untouched, and group is returned
            // either way.
            if (keys != null && keys.size == 1) {
                group.a(map[keys[0]] as na.g_2?)
                return group
            }
            if (keys != null && keys.size > 1) {
                var i = 0
                while (i < keys.size) {
                    group.a(map[keys[i]] as na.g_2?)
                    i++
                }
            }
        }
        return group
    }

    /**
     * Resolves a serializer for a Kotlin type in two phases, a lookup through m10.k_2 and then
     * construction, and returns null when neither yields one. The type's nullability picks between
     * paired lookups, a or b without type arguments and c or d with them; a lookup hit is returned
     * as it is, while a constructed serializer is wrapped with dy.j0_2.M for a nullable type.
     */
    @JvmStatic
    fun createKSerializer(module: p.v0_2, type: dy.y_2, failOnMissing: Boolean): m10.b_2<*>? {
        val kClass = q10.d1_2.j(type)
        val isNullable = type.b()
        val projections = type.a() as Iterable<KTypeProjection>
        val typeArguments = ArrayList<dy.y_2>(kotlin.collections.c0_2.r(projections, 10))
        // Every projection must carry a type: one whose b is null throws IllegalArgumentException
        // before any lookup runs, which is the star-projection case the message names.
        for (projection in projections) {
            val argumentType = projection.b
            if (argumentType == null) {
                throw IllegalArgumentException("Star projections in type arguments are not allowed, but had " + projection.b)
            }
            typeArguments.add(argumentType)
        }
        val cached: m10.b_2<*>?
        if (typeArguments.isEmpty()) {
            // Without type arguments, p.v0_2.o(module, kClass) runs first when q10.d1_2.i(kClass)
            // is true, and then the a or b lookup by nullability.
            if (q10.d1_2.i(kClass)) {
                p.v0_2.o(module, kClass)
            }
            if (!isNullable) {
                cached = m10.k_2.a.T(kClass)
            } else {
                cached = m10.k_2.b.T(kClass)
            }
        } else {
            val result: Any? = if (!isNullable) {
                m10.k_2.c.n(kClass, typeArguments)
            } else {
                m10.k_2.d.n(kClass, typeArguments)
            }
            // With type arguments, a c or d result that is an ix.t_2 instance is turned into null,
            // so it falls through to construction instead of being returned.
            cached = (if (result is ix.t_2) null else result) as m10.b_2<*>?
        }
        if (cached != null) {
            return cached
        }
        var serializer: m10.b_2<*>?
        if (typeArguments.isEmpty()) {
            // Construction without arguments: lq.b_2.P(kClass) is tried first; if it gives null,
            // p.v0_2.o is called and a new m10.e_2 is made only when q10.d1_2.i(kClass) is true,
            // otherwise the result stays null.
            serializer = lq.b_2.P(kClass)
            if (serializer == null) {
                p.v0_2.o(module, kClass)
                serializer = if (q10.d1_2.i(kClass)) m10.e_2(kClass) else null
            }
        } else {
            // With arguments, the argument serializers are resolved first via lq.b_2.R honoring
            // failOnMissing; a null there ends the whole method with null. Otherwise lq.b_2.M
            // builds from the class, those serializers and m10.l(0, typeArguments), with the same
            // m10.e_2 fallback.
            val argumentSerializers = lq.b_2.R(module, typeArguments, failOnMissing) ?: return null
            serializer = lq.b_2.M(kClass, argumentSerializers, m10.l(0, typeArguments))
            if (serializer == null) {
                serializer = if (q10.d1_2.i(kClass)) m10.e_2(kClass) else null
            }
        }
        if (serializer != null) {
            // Only constructed serializers reach this point; a nullable type gets the dy.j0_2.M
            // wrapper, a non-nullable one the serializer as built.
            if (isNullable) {
                return dy.j0_2.M(serializer)
            }
            return serializer
        }
        return null
    }

    /**
     * Checks whether bytes begins with prefix. A null prefix or one longer than bytes gives false
     * and an empty prefix gives true. Example: [1, 2, 3] starts with [1, 2] but not with [2].
     */
    @JvmStatic
    fun startsWith(bytes: ByteArray, prefix: ByteArray?): Boolean {
        if (prefix != null && bytes.size >= prefix.size) {
            for (i in prefix.indices) {
                if (bytes[i] != prefix[i]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Adds a LinkItem to the lazy list only when linkText() is non-null; onLinkClicked and the
     * spacing are captured as given, and a null link adds nothing.
     */
    @JvmStatic
    fun addLinkItem(lazyListScope: i0.s_2, onLinkClicked: (String) -> Unit, viewItem: PackItem, spacing: Float) {
        val link = viewItem.linkText() ?: return
        val content = LinkItem(spacing, link, onLinkClicked)
        i0.s_2.c(lazyListScope, null, r1.c_2(content, true, 827626135), 3)
    }

    // Removes every copy of the largest value from the max-heap and returns it.
    @JvmStatic
    fun removeMax(heap: v.u_2): Int {
        // The root value is read once as the target, and every pop compares against it, so all
        // entries equal to the original maximum are removed; the loop also stops when the size b
        // reaches 0.
        val max = heap.c(0)
        while (heap.b != 0 && heap.c(0) == max) {
            // Each pop writes the value from heap.d() into slot 0 and calls heap.e with b - 1; the
            // sift-down below then restores order from the root using the new b.
            heap.f(0, heap.d())
            heap.e(heap.b - 1)
            val count = heap.b
            // Only indices below count / 2 have a left child, so the sift-down stops there; for
            // count 7, half is 3 and slots 3 to 6 are leaves.
            val half = count ushr 1
            var index = 0
            while (index < half) {
                val value = heap.c(index)
                // Children of index i sit at 2i + 1 and 2i + 2, e.g. 5 and 6 for index 2; the
                // right child is read only when right < count.
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = heap.c(left)
                if (right < count) {
                    val rightValue = heap.c(right)
                    // The right child wins only when strictly larger than the left one and larger
                    // than the moved value; on a tie between children the left one is compared.
                    // Example: value 3 with children 5 and 5 swaps with the left child.
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            heap.f(index, rightValue)
                            heap.f(right, value)
                            index = right
                            continue
                        }
                        break
                    }
                }
                // The sift-down stops once the moved value is at least as large as the chosen
                // child; otherwise both slots are written with f and the walk continues from the
                // child's slot.
                if (leftValue <= value) {
                    break
                }
                heap.f(index, leftValue)
                heap.f(left, value)
                index = left
            }
        }
        return max
    }

    /**
     * Adds a SeeMoreItem only when the entry has paragraphs; both callbacks and the spacing are
     * captured as given, and an empty paragraphs() list adds nothing.
     */
    @JvmStatic
    fun addSeeMoreItem(lazyListScope: i0.s_2, onLinkClicked: (String) -> Unit, onSeeMoreClicked: (String) -> Unit, viewItem: PackItem, spacing: Float) {
        if (viewItem.paragraphs().isEmpty()) {
            return
        }
        val content = SeeMoreItem(spacing, viewItem, onLinkClicked, onSeeMoreClicked, 0)
        i0.s_2.c(lazyListScope, null, r1.c_2(content, true, 1228985582), 3)
    }

    /**
     * Maps ProgressStatus to CardStatus purely by ordinal, 0 to 6 in declaration order, so
     * inserting or reordering a ProgressStatus constant changes the mapping; an ordinal of 7 or
     * more throws ix.p_2.
     */
    @JvmStatic
    fun toCardStatus(status: ProgressStatus): CardStatus {
        return when (status.ordinal) {
            0 -> CardStatus.Default
            1 -> CardStatus.Playing
            2 -> CardStatus.TimeLeft
            3 -> CardStatus.TimeLeftLockedUser
            4 -> CardStatus.Played
            5 -> CardStatus.Locked
            6 -> CardStatus.Size
            else -> throw ix.p_2(0)
        }
    }

    /**
     * Builds an Instant from whole seconds in a and a nanosecond adjustment in b; ofEpochSecond
     * normalizes the adjustment, so 10 seconds with 1500000000 nanos gives 11.5 seconds, and
     * results out of Instant's range throw DateTimeException.
     */
    @JvmStatic
    fun toInstant(timestamp: o00.k_2): Instant = Instant.ofEpochSecond(timestamp.a, timestamp.b.toLong())

    /**
     * Shows a renewal warning: the warning as a heading, a fixed body string and a full-width
     * primary button tagged 'renewMySubscriptionButton' that calls onRenewSubscription. A null
     * warning draws nothing.
     */
    @JvmStatic
    fun subscriptionWarning(warning: String?, onRenewSubscription: () -> Unit, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(269257640)
        // changed holds one three-bit slot per parameter from bit 1 up, mask 0x6 for warning and
        // 0x30 for the callback; a slot the caller filled is kept, an empty one gets 4 when the
        // composer's check returns true and 2 otherwise. Example: changed 0 with both checks false
        // gives 2 or 16 = 18.
        val dirty = if ((changed and 6) == 0) (if (composerImpl.f(warning)) 4 else 2) or changed else changed
        val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onRenewSubscription)) 32 else 16) else dirty
        // O's second argument is true unless bit 0 is clear and (dirty2 and 0x13) equals 18, the
        // all-2 pattern; dirty2 18 gives false, while 20, the warning slot at 4, gives true.
        if (composerImpl.O(dirty2 and 1, (dirty2 and 0x13) != 18)) {
            // The null-warning path stores a SubscriptionWarningLambda tagged 0 and returns right
            // here, bypassing the p(true) and the final scope code, which use tag 1.
            if (warning == null) {
                val scope = composerImpl.r()
                if (scope != null) {
                    scope.d = SubscriptionWarningLambda(warning, onRenewSubscription, changed, 0)
                    return
                }
                return
            }
            // The column node is built from g0.w_2.a with g0.i_2.c and y1.c_2.m; the c0, then k or
            // m0 by S, then the H and D sequence opens it, and the p(true) after the button closes
            // it.
            val measurePolicy = g0.w_2.a(g0.i_2.c, y1.c_2.m, composerImpl, 0)
            val keyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val plain = y1.o_2.b
            val materialized = y1.a.c(composerImpl, plain)
            val constructor = z2.g_2.b
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.m0()
            }
            h1.h_2.H(composerImpl, measurePolicy, z2.g_2.g)
            h1.h_2.H(composerImpl, localMap, z2.g_2.f)
            h1.h_2.H(composerImpl, keyHash, z2.g_2.j)
            h1.h_2.D(composerImpl, z2.g_2.k)
            h1.h_2.H(composerImpl, materialized, z2.g_2.d)
            val headingStyle = AppTheme.typography(composerImpl).heading
            val headingColor = AppTheme.colors(composerImpl).textPrimary()
            // dirty2 and 0xe hands the warning's own slot to the text call because the warning is
            // that call's first argument.
            e1.a6_2.b(warning, g0.c_2.G(plain, AppTheme.dimensions(composerImpl).largeSpacing, 0.0F, AppTheme.dimensions(composerImpl).largeSpacing, AppTheme.dimensions(composerImpl).mediumSpacing, 2), headingColor, null, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, headingStyle, composerImpl, dirty2 and 0xe, 0, 131064)
            val ensureAccess = com.bumptech.glide.f_2.a0(composerImpl, R.string.subscription_ensure_access_warning)
            val bodyStyle = AppTheme.typography(composerImpl).body
            val bodyColor = AppTheme.colors(composerImpl).textSecondary()
            val start = AppTheme.dimensions(composerImpl).largeSpacing
            val end = AppTheme.dimensions(composerImpl).largeSpacing
            e1.a6_2.b(ensureAccess, g0.c_2.G(plain, start, AppTheme.dimensions(composerImpl).mediumSpacing, end, 0.0F, 8), bodyColor, null, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, bodyStyle, composerImpl, 0, 0, 131064)
            // The callback's slot already sits in bits 4 to 6, the position of the button's second
            // argument onClick, so dirty2 and 0x70 passes it without shifting.
            Buttons.primaryButton(com.bumptech.glide.f_2.a0(composerImpl, R.string.subscription_renew_action), onRenewSubscription, false,
                xr.a2_2.V(g0.f2_2.c(g0.c_2.C(plain, AppTheme.dimensions(composerImpl).largeSpacing), 1.0F), "renewMySubscriptionButton"), null, composerImpl,
                dirty2 and 0x70)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        // After a normal pass the scope gets a SubscriptionWarningLambda tagged 1 carrying the
        // original changed value, not dirty2.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SubscriptionWarningLambda(warning, onRenewSubscription, changed, 1)
        }
    }

    /**
     * Converts an Instant to o00.k_2 from its epochSecond and nano parts, the reverse of
     * toInstant; nano is always within 0 to 999999999.
     */
    @JvmStatic
    fun toTimestamp(instant: Instant): o00.k_2 = o00.b_2.b(instant.epochSecond, instant.nano)

    /**
     * Draws text in color through com.bumptech.glide.e_2.l, with the content lambda cj.e_2(color,
     * dirty, text) inside the given modifier. screenCaptureForm uses it for both of its buttons,
     * each modifier built with that button's action.
     */
    @JvmStatic
    fun sectionHeader(modifier: y1.r_2, text: String, color: Long, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1777888846)
        // All three check results are ORed into changed unconditionally, without first testing
        // whether the caller filled the slot; the slot values are 4 or 2 for modifier, 32 or 16
        // for text and 256 or 128 for color.
        val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or (if (composerImpl.f(text)) 32 else 16) or (if (composerImpl.e(color)) 256 else 128)
        // The 0x2db mask keeps bit 0 and, per slot, the 2-bit and the 8-bit; 146 means every slot
        // has its 2-bit set and its 8-bit clear. Only then, and when A() is true, is R() called
        // instead of drawing.
        if ((dirty and 0x2db) == 146 && composerImpl.A()) {
            composerImpl.R()
        } else {
            com.bumptech.glide.e_2.l(modifier, null, f2.u_2.h, 0L, 0.0F, r1.d_2.b(composerImpl, -865713014, cj.e_2(color, dirty, text)),
                composerImpl, dirty and 0xe or 0x180180, 58)
        }
        val scope = composerImpl.r() ?: return
        scope.d = m6.m1_2(modifier, text, color, changed)
    }

    /**
     * Writes a presence flag before the object: 1 followed by the parcelable's data written with
     * flag 1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE, or a lone 0 for null;
     * readOptionalParcelable reads this layout back and must be called at the same position.
     */
    @JvmStatic
    fun writeOptionalParcelable(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 1)
            return
        }
        parcel.writeInt(0)
    }

    /**
     * Hosts the screen-capture form unless debuggerState.i is true, in which case nothing is
     * drawn. The capture name is remembered from capture.c only when L() returns the h1.m.a
     * marker, so a later capture with a different c keeps the earlier name.
     */
    @JvmStatic
    fun screenCapturePanel(capture: bj.a, debuggerState: cj.o0_2, debuggerViewModel: xi.i0_2, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(592014862)
        var remembered = composerImpl.L()
        if (remembered == h1.m.a) {
            remembered = h1.h_2.z(capture.c)
            composerImpl.j0(remembered)
        }
        val captureName = remembered as h1.b1_2
        if (debuggerState.i.value as Boolean) {
            // Both branches store cj.f_2 with the same arguments and differ only in the last tag,
            // 0 when hidden and 1 when shown.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = cj.f_2(capture, debuggerState, debuggerViewModel, changed, 0)
                return
            }
        } else {
            // lq.b_2.e receives cj.g_2(viewModel, 0) first and a content lambda holding the view
            // model, the capture and the remembered name.
            lq.b_2.e(cj.g_2(debuggerViewModel, 0), null,
                r1.d_2.b(composerImpl, -1624998491, a3.y1_2(debuggerViewModel, capture, captureName, 2)), composerImpl, 384, 2)
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = cj.f_2(capture, debuggerState, debuggerViewModel, changed, 1)
                return
            }
        }
    }

    /**
     * Throws NullPointerException at the first null among the first count entries; entries from
     * count on are not examined, and a count beyond the array's size throws
     * ArrayIndexOutOfBoundsException when no earlier entry was null.
     */
    @JvmStatic
    fun checkElementsNotNull(count: Int, array: Array<Any?>) {
        for (index in 0 until count) {
            if (array[index] == null) {
                // The capacity is the 9 characters of 'at index ' plus the index's digit count,
                // e.g. 11 for index 12; it only sizes the StringBuilder passed to m6.c1_2.g.
                val capacity = index.toString().length + 9
                val message = m6.c1_2.g(index, "at index ", StringBuilder(capacity))
                throw NullPointerException(message)
            }
        }
    }

    /**
     * Renders one form text input described by primitive: a label, the field, and an error text
     * when the form state reports an error. The state from j(ak.q_2.k) receives the primitive
     * through c on every composition, the field's text is read back from state.a under
     * primitive.b, and edits go to a00.k_2(16, primitive, state).
     */
    @JvmStatic
    fun textInput(primitive: mi.x_2, modifier: y1.r_2, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-681629442)
        val state = composerImpl.j(ak.q_2.k) as mi.g0_2
        state.c(primitive)
        val errorPrimitive = primitive.e
        // The error border and error text need both a true state.e(primitive) and a non-null
        // primitive.e; an error flag without an error primitive keeps the normal border and shows
        // no message.
        val hasError = state.e(primitive)
        val errorStyle = if (hasError && errorPrimitive != null) errorPrimitive.c else null
        val errorBorderColor = errorStyle?.l
        val isDark = a0.u_2.n(composerImpl)
        val baseTextStyle = composerImpl.j(b1.l3_2.a) as k3.x0_2
        val style = primitive.l
        val textStyle = com.bumptech.glide.e_2.r(baseTextStyle, style, composerImpl)
        // The label from cn.e_2.A is rebuilt when the check on hasError returns true or nothing is
        // remembered yet; a change to primitive.d alone does not rebuild it.
        val errorChanged = composerImpl.f(hasError)
        var rememberedLabel = composerImpl.L()
        val empty = h1.m.a
        if (errorChanged || rememberedLabel == empty) {
            rememberedLabel = cn.e_2.A(primitive.d, hasError, errorPrimitive)
            composerImpl.j0(rememberedLabel)
        }
        val label = rememberedLabel as mi.y_2
        val fillModifier = g0.f2_2.c(modifier, 1.0F)
        val alignment = a1_2.c0(primitive.c, y1.c_2.n)
        val columnPolicy = g0.w_2.a(g0.i_2.c, alignment, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = y1.a.c(composerImpl, fillModifier)
        val constructor = z2.g_2.b
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        h1.h_2.H(composerImpl, columnPolicy, z2.g_2.g)
        h1.h_2.H(composerImpl, localMap, z2.g_2.f)
        val setKeyHash = z2.g_2.j
        if (composerImpl.S || composerImpl.L() != keyHash) {
            a0.d0_2.t(keyHash, composerImpl, keyHash, setKeyHash)
        }
        h1.h_2.H(composerImpl, materialized, z2.g_2.d)
        val focusManager = composerImpl.j(a3.z1_2.i) as d2.l
        val keyboardController = composerImpl.j(a3.z1_2.q) as a3.d3_2
        val density = composerImpl.j(a3.z1_2.n) as x3.m
        var lastSelected: Any? = null
        // Scans every option from state.a() and keeps the last one whose f is true, or null when
        // none is; that value feeds the derived state built from a00.j_2(14, selectedState,
        // primitive).
        for (option in state.a()) {
            if ((option as mi.f0_2).f) {
                lastSelected = option
            }
        }
        val selectedState = h1.h_2.F(lastSelected as mi.f0_2?, composerImpl)
        var rememberedLast = composerImpl.L()
        // isLastField is created once and never rebuilt, so its lambda keeps the primitive
        // captured at the first composition.
        if (rememberedLast == empty) {
            rememberedLast = h1.h_2.q(a00.j_2(14, selectedState, primitive))
            composerImpl.j0(rememberedLast)
        }
        val isLastField = rememberedLast as h1.q2_2
        val labelModifier = g0.f2_2.c(modifier, 1.0F)
        val labelStyle = label.c
        val start = y1.c_2.m
        val labelAlignment = a1_2.c0(labelStyle, start)
        val arrangement = g0.i_2.c
        val labelPolicy = g0.w_2.a(arrangement, labelAlignment, composerImpl, 0)
        val labelKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val labelLocalMap = composerImpl.l()
        val labelMaterialized = y1.a.c(composerImpl, labelModifier)
        val nodeConstructor = z2.g_2.b
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = z2.g_2.g
        h1.h_2.H(composerImpl, labelPolicy, setMeasurePolicy)
        val setLocalMap = z2.g_2.f
        h1.h_2.H(composerImpl, labelLocalMap, setLocalMap)
        val setCompositeKey = z2.g_2.j
        if (composerImpl.S || composerImpl.L() != labelKeyHash) {
            a0.d0_2.t(labelKeyHash, composerImpl, labelKeyHash, setCompositeKey)
        }
        val setModifier = z2.g_2.d
        h1.h_2.H(composerImpl, labelMaterialized, setModifier)
        eh.a.b(label, null, null, composerImpl, 8, 3)
        composerImpl.p(true)
        // A missing stored value, one that is not mi.e0_2, or a null h value all show as an empty
        // field.
        val stored = state.a.get(primitive.b)
        val inputState = if (stored is mi.e0_2) stored else null
        val value = inputState?.h?.value as String? ?: ""
        val shape = a1_2.e0(style, 0)
        val plain = y1.o_2.b
        val fieldModifier = g0.f2_2.c(xr.a2_2.T(a1_2.O0(plain, shape), style, isDark), 1.0F)
        var extraLines = primitive.i
        // Field height: the base is the value from textStyle.a.b times 1.3, and the style's own
        // line height times 1.3 replaces it for the extra lines only when its bits under
        // 0xff00000000 are non-zero. Height is resolved * (i - 1) + base + 32; with 16, no own
        // line height and i = 3 that is 20.8 * 2 + 20.8 + 32 = 94.4.
        val lineHeight = x3.o_2.c(textStyle.a.b) * 1.3F
        val styleLineHeight = textStyle.b.c
        val resolvedLineHeight = if ((styleLineHeight and 0xff00000000L) == 0L) lineHeight else x3.o_2.c(styleLineHeight) * 1.3F
        // With i = 1 the extra term is zero, giving base + 32, e.g. 52.8 for 16; with i = 0 it
        // turns negative and subtracts one resolved line.
        extraLines--
        val sizedModifier = xr.a2_2.S(fieldModifier.j(g0.f2_2.a(plain, Float.NaN, (resolvedLineHeight * extraLines + lineHeight + 32.0).toFloat())), style)
        val borderModifier: y1.r_2
        // With an error color the border width is style.q, or 0 when absent, raised to at least
        // 1.0, so 0.5 becomes 1.0 and 2.0 stays; its color comes from u20.a.C with the dark flag.
        // Without one, xr.a2_2.R supplies the style's normal border.
        if (errorBorderColor != null) {
            val borderWidth = style.q
            borderModifier = a0.u_2.g(Math.max(borderWidth ?: 0.0, 1.0).toFloat(), u20.a.C(errorBorderColor, isDark),
                o0.f_2.b(a1_2.X(style)), plain)
        } else {
            borderModifier = xr.a2_2.R(plain, style, isDark)
        }
        val finalModifier = g0.c_2.B(xr.a2_2.Q(sizedModifier.j(borderModifier), style, isDark), a1_2.f0(style))
        val fieldShape = o0.f_2.b(8f)
        val maxLines = primitive.i
        val singleLine = maxLines == 1
        val placeholder = primitive.f
        val placeholderContent = if (placeholder != null) r1.d_2.b(composerImpl, 1379413351, a2.g_2(13, placeholder)) else null
        composerImpl.Z(1751323778)
        // Keyboard codes follow primitive.k's ordinal: 0, 4 and 5 share code 1, ordinals 1, 2, 3
        // and 6 each get their own, and any other ordinal throws ix.p_2, so a new constant in that
        // enum needs a branch here.
        val keyboardType = when (primitive.k.ordinal) {
            0, 4, 5 -> 1
            1 -> 3
            2 -> 6
            3 -> 4
            6 -> 5
            else -> throw ix.p_2(0)
        }
        // The IME action code is 7 when isLastField is true and 6 otherwise; onDone and onNext
        // below are built from the keyboard controller, density and focus manager read above.
        val imeAction = if (isLastField.value as Boolean) 7 else 6
        val keyboardOptions = p0.m0_2(keyboardType, imeAction, 115)
        composerImpl.p(false)
        composerImpl.Z(-1777085871)
        val onDone = a00.k_2(17, keyboardController, focusManager)
        val onNext = a00.k_2(18, density, focusManager)
        val keyboardActions = p0.l0_2(onDone, onNext, null, 58)
        composerImpl.p(false)
        composerImpl.Z(-94274056)
        val unspecified = f2.u_2.h
        var customCursor: f2.u_2? = null
        val cursorSource = primitive.m
        if (cursorSource != null) {
            customCursor = f2.u_2(u20.a.C(cursorSource, isDark))
        }
        composerImpl.Z(-1519059911)
        // primitive.m, converted through u20.a.C for the dark flag, sets the cursor color; without
        // it the c field of the fk.d_2.a local is used.
        val primitiveCursor = if (customCursor == null) (composerImpl.j(fk.d_2.a) as fk.a).c else customCursor.a
        composerImpl.p(false)
        // Inlined text field color defaults; the constant masks mark the arguments left at their defaults.
        val contentColorLocal = b1.q_2.a
        val contentColor = (composerImpl.j(contentColorLocal) as f2.u_2).a
        val textColor = f2.u_2.b((composerImpl.j(b1.o_2.a) as Number).toFloat(), contentColor)
        val contentColor2 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        val materialColors = b1.n_2.a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(contentColor2)
        } else {
            f2.d0_2.x(contentColor2)
        }
        val disabledTextColor = f2.u_2.b(0.38F, textColor)
        val backgroundColor: Long
        // The mask 0x1fff93 is constant and its low byte 0x93 sets only bits 0, 1, 4 and 7, so the
        // tests against 4, 8, 0x20 and 0x40 are all false: backgroundColor, focusedIndicator and
        // unfocusedIndicator stay f2.u_2.h, and cursorColor is primitiveCursor.
        if ((0x1fff93 and 4) != 0) {
            backgroundColor = f2.u_2.b(0.12F, (composerImpl.j(materialColors) as b1.m).c())
        } else {
            backgroundColor = unspecified
        }
        val cursorColor = if ((0x1fff93 and 8) != 0) (composerImpl.j(materialColors) as b1.m).d() else primitiveCursor
        val errorCursorColor = (composerImpl.j(materialColors) as b1.m).b()
        val focusedIndicator: Long
        if ((0x1fff93 and 0x20) != 0) {
            val primary = (composerImpl.j(materialColors) as b1.m).d()
            val content = (composerImpl.j(contentColorLocal) as f2.u_2).a
            focusedIndicator = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content) > 0.5 else f2.d0_2.x(content) < 0.5) 1.0F else 0.87F, primary)
        } else {
            focusedIndicator = unspecified
        }
        val unfocusedIndicator = if ((0x1fff93 and 0x40) != 0) f2.u_2.b(0.42F, (composerImpl.j(materialColors) as b1.m).c()) else unspecified
        val content3 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content3)
        } else {
            f2.d0_2.x(content3)
        }
        // Disabled colors are 0.38-alpha copies of their enabled counterpart; disabledIndicator
        // derives from unfocusedIndicator, which is f2.u_2.h here.
        val disabledIndicator = f2.u_2.b(0.38F, unfocusedIndicator)
        val errorIndicator = (composerImpl.j(materialColors) as b1.m).b()
        val leadingIcon = f2.u_2.b(0.54F, (composerImpl.j(materialColors) as b1.m).c())
        val content4 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content4)
        } else {
            f2.d0_2.x(content4)
        }
        val disabledLeadingIcon = f2.u_2.b(0.38F, leadingIcon)
        val trailingIcon = f2.u_2.b(0.54F, (composerImpl.j(materialColors) as b1.m).c())
        val content5 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content5)
        } else {
            f2.d0_2.x(content5)
        }
        val disabledTrailingIcon = f2.u_2.b(0.38F, trailingIcon)
        val errorTrailingIcon = (composerImpl.j(materialColors) as b1.m).b()
        val primary = (composerImpl.j(materialColors) as b1.m).d()
        val content6 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        // Label alpha depends on g() and x(content): 1.0 when g() is true with x(content) above
        // 0.5 or g() is false with x(content) below 0.5, otherwise 0.87; the unfocused label and
        // placeholder use 0.74 and 0.6 under the same test.
        val focusedLabel = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content6) > 0.5 else f2.d0_2.x(content6) < 0.5) 1.0F else 0.87F, primary)
        val onSurface = (composerImpl.j(materialColors) as b1.m).c()
        val content7 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        val unfocusedLabel = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content7) > 0.5 else f2.d0_2.x(content7) < 0.5) 0.74F else 0.6F, onSurface)
        val content8 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content8)
        } else {
            f2.d0_2.x(content8)
        }
        val disabledLabel = f2.u_2.b(0.38F, unfocusedLabel)
        val errorLabel = (composerImpl.j(materialColors) as b1.m).b()
        val onSurface2 = (composerImpl.j(materialColors) as b1.m).c()
        val content9 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        val placeholderColor = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content9) > 0.5 else f2.d0_2.x(content9) < 0.5) 0.74F else 0.6F, onSurface2)
        val content10 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content10)
        } else {
            f2.d0_2.x(content10)
        }
        val disabledPlaceholder = f2.u_2.b(0.38F, placeholderColor)
        val fieldColors = b1.z_2(textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicator, unfocusedIndicator, errorIndicator, disabledIndicator, leadingIcon, disabledLeadingIcon, leadingIcon, trailingIcon, disabledTrailingIcon, errorTrailingIcon, backgroundColor, focusedLabel, unfocusedLabel, disabledLabel, errorLabel, placeholderColor,
            disabledPlaceholder)
        composerImpl.p(false)
        // singleLine is true only when maxLines is 1; the field uses the fixed 8f shape from
        // o0.f_2.b, while the border above uses the style's own shape.
        b1.b3.a(value, a00.k_2(16, primitive, state), finalModifier, false, textStyle, placeholderContent, null, keyboardOptions, keyboardActions, singleLine, maxLines, 0, fieldShape, fieldColors, composerImpl, 0)
        composerImpl.Z(-1302585261)
        // The error text gets its own node aligned by errorPrimitive.c, reusing the node setters
        // read for the label; primitive.e read again is the same non-null errorPrimitive.
        if (hasError && errorPrimitive != null) {
            val errorModifier = g0.f2_2.c(modifier, 1.0F)
            val errorPolicy = g0.w_2.a(arrangement, a1_2.c0(errorPrimitive.c, start), composerImpl, 0)
            val errorKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val errorLocalMap = composerImpl.l()
            val errorMaterialized = y1.a.c(composerImpl, errorModifier)
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            h1.h_2.H(composerImpl, errorPolicy, setMeasurePolicy)
            h1.h_2.H(composerImpl, errorLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.L() != errorKeyHash) {
                a0.d0_2.t(errorKeyHash, composerImpl, errorKeyHash, setCompositeKey)
            }
            h1.h_2.H(composerImpl, errorMaterialized, setModifier)
            eh.a.b(primitive.e, null, null, composerImpl, 8, 3)
            composerImpl.p(true)
        }
        // p(false) closes the group opened by Z(-1302585261) and p(true) the outer column node;
        // the scope then gets a2.f_2 with the primitive, modifier and changed value.
        composerImpl.p(false)
        composerImpl.p(true)
        val scope = composerImpl.r() ?: return
        scope.d = a2.f_2(primitive, modifier, changed, 12)
    }

    /**
     * Shows the contact-support text with the support email string as its single link, padded by
     * largeSpacing on both sides and bottomSpacing, and forwards link clicks to onClick.
     */
    @JvmStatic
    fun contactSupportButton(onClick: () -> Unit, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(496332366)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
        if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
            val dimensionsLocal = LocalDimensions.local
            val start = (composerImpl.j(dimensionsLocal) as Dimensions).largeSpacing
            val end = (composerImpl.j(dimensionsLocal) as Dimensions).largeSpacing
            val bottom = (composerImpl.j(dimensionsLocal) as Dimensions).bottomSpacing
            val modifier = g0.c_2.w(g0.c_2.G(y1.o_2.b, start, 0.0F, end, bottom, 2))
            val text = com.bumptech.glide.f_2.a0(composerImpl, R.string.please_contact_support)
            val links = kotlin.collections.a0_2.c(com.bumptech.glide.f_2.a0(composerImpl, R.string.support_email))
            // (dirty and 0xe) == 4 means the onClick slot holds 4; only then, or with nothing
            // remembered, is a1.v1_2(11, onClick) rebuilt, so an unchanged onClick keeps the same
            // lambda across recompositions.
            val onClickChanged = (dirty and 0xe) == 4
            var remembered = composerImpl.L()
            if (onClickChanged || remembered == h1.m.a) {
                remembered = a1.v1_2(11, onClick)
                composerImpl.j0(remembered)
            }
            TextUtils.linkedText(modifier, text, links, remembered as (String) -> Unit,
                k3.x0_2.a((composerImpl.j(LocalTypography.local) as Typography).body, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447), 0L, 0L,
                false, 0, false, composerImpl, 0, 992)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SupportLambda(changed, 1, onClick)
        }
    }

    /**
     * Reverse of isoDayNumber: accepts 1 to 7 and returns entry n - 1 of f10.l.c, so 7 gives the
     * seventh entry; 0, 8 or negative input throws IllegalArgumentException naming the value.
     */
    @JvmStatic
    fun dayOfWeekFromIso(isoDayNumber: Int): f10.l {
        if (1 > isoDayNumber || isoDayNumber >= 8) {
            throw IllegalArgumentException(m6.c1_2.f(isoDayNumber, "Expected ISO day-of-week number in 1..7, got "))
        }
        return f10.l.c.get(isoDayNumber - 1) as f10.l
    }

    /**
     * Shows the subscription content when the state for navigator is LoadedState, a loading
     * indicator while it is LoadingState, and nothing for any other or null value. All four
     * parameters are checked unconditionally, with slot values 4 or 2, 32 or 16, 256 or 128, and
     * 2048 or 1024.
     */
    @JvmStatic
    fun subscriptionSection(modifier: y1.r_2, onClick: () -> Unit, viewModel: NavigationViewModel, navigator: NavigationEventMapper, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(2111931637)
        val dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed or (if (composerImpl.h(onClick)) 32 else 16) or (if (composerImpl.h(viewModel)) 256 else 128) or
            (if (composerImpl.h(navigator)) 2048 else 1024)
        if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
            // The state from viewModel.state(navigator) is collected through p4.o_2.B on each
            // pass; the three branches call Y with different keys and each ends with p(false).
            val value = p4.o_2.B(viewModel.state(navigator), composerImpl).value as NavigationState?
            if (value is LoadedState) {
                composerImpl.Y(-420138850)
                val content = value.content
                val viewModelChanged = composerImpl.f(viewModel)
                var remembered = composerImpl.L()
                // The item callback a0.b_2(18, viewModel, onClick) is rebuilt only when the view
                // model check returns true or nothing is remembered, so a new onClick with the
                // same view model keeps calling the old one.
                if (viewModelChanged || remembered == h1.m.a) {
                    remembered = a0.b_2(18, viewModel, onClick)
                    composerImpl.j0(remembered)
                }
                ScreenContent.subscriptionContent(modifier, content, remembered as (Any?) -> Unit, composerImpl, dirty and 0xe)
                composerImpl.p(false)
            } else if (value is LoadingState) {
                composerImpl.Y(-419695147)
                Loading.indicator(modifier, null, composerImpl, dirty and 0xe)
                composerImpl.p(false)
            } else {
                composerImpl.Y(-419623413)
                composerImpl.p(false)
            }
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SubscriptionSectionLambda(modifier, onClick, viewModel, navigator, changed, 4)
        }
    }

    /**
     * Draws a themedSwitch with the plain modifier, forwarding contentDescription, checked and
     * onCheckedChange. The enabled argument is not passed on: themedSwitch always gets true for
     * forceEnabled and, through defaults 32, its false alwaysHighlight default.
     */
    @JvmStatic
    fun switchRow(contentDescription: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean, composer: h1.n_2?, changed: Int) {
        var enabledValue = enabled
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1641616451)
        val modifier = y1.o_2.b
        var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(checked)) 256 else 128)
        }
        // 0x6000 is ORed into the fifth slot without a check, matching the constant true passed as
        // forceEnabled; dirty2 and 0xfffe then clears bit 0 before handing the slots over.
        val dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onCheckedChange)) 2048 else 1024) else dirty) or 0x6000
        if (composerImpl.O(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
            themedSwitch(modifier, contentDescription, checked, onCheckedChange, true, false, composerImpl, dirty2 and 0xfffe, 32)
            // enabledValue becomes true only on the drawing path, so the scope lambda replays
            // true; a skipped pass keeps the caller's enabled.
            enabledValue = true
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = DialogLambda(contentDescription, checked, onCheckedChange, enabledValue, changed)
        }
    }

    /**
     * Lays out the subscription card as a column: details, the renewal warning, an optional
     * manage-subscription link, a g0.i1_2(1.0F, true) element, and the contact-support text last.
     * Slot bits are shifted so each child receives its own parameter's slot at the position it
     * expects.
     */
    @JvmStatic
    fun subscriptionCard(onClick: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit, viewItem: SubscriptionDetailsViewItem, subscriptionCardPadding: g0.u1_2,
            composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1132270810)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(onSecond)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(onThird)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(viewItem)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(subscriptionCardPadding)) 16384 else 8192)
        }
        if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            val modifier = g0.c_2.B(y1.o_2.b, subscriptionCardPadding)
            val horizontal = y1.c_2.n
            val columnPolicy = g0.w_2.a(g0.i_2.c, horizontal, composerImpl, 48)
            val keyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = y1.a.c(composerImpl, modifier)
            val constructor = z2.g_2.b
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.m0()
            }
            h1.h_2.H(composerImpl, columnPolicy, z2.g_2.g)
            h1.h_2.H(composerImpl, localMap, z2.g_2.f)
            h1.h_2.H(composerImpl, keyHash, z2.g_2.j)
            h1.h_2.D(composerImpl, z2.g_2.k)
            h1.h_2.H(composerImpl, materialized, z2.g_2.d)
            // viewItem's slot is bits 10 to 12; dirty shr 9 and 0xe moves it to bits 1 to 3, so a
            // true viewItem check, 2048, arrives as 4.
            subscriptionDetails(viewItem, composerImpl, dirty shr 9 and 0xe)
            val warning = viewItem.renewalWarning
            // dirty shr 3 moves onThird's slot value 256 to 32, the callback position in
            // subscriptionWarning, and onSecond's 32 to 4, the first slot of
            // manageSubscriptionButton.
            val shifted = dirty shr 3
            subscriptionWarning(warning, onThird, composerImpl, shifted and 0x70)
            // The shown and hidden branches call Y with different keys, and the p(false) after the
            // if closes whichever was opened.
            if (viewItem.showManageSubscription) {
                composerImpl.Y(1866465469)
                manageSubscriptionButton(onSecond, composerImpl, shifted and 0xe)
            } else {
                composerImpl.Y(1863142238)
            }
            composerImpl.p(false)
            if (!(1.0F > 0.0)) {
                h0.a.a("invalid weight; must be greater than zero")
            }
            g0.c_2.g(composerImpl, g0.i1_2(1.0F, true))
            // onClick's slot is already at bits 1 to 3, so dirty and 0xe passes it to
            // contactSupportButton unchanged.
            contactSupportButton(onClick, composerImpl, dirty and 0xe)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SubscriptionCardLambda(onClick, onSecond, onThird, viewItem, subscriptionCardPadding, changed, 1)
        }
    }

    /**
     * Shows the reload icon, sized from 24f and 16f, only when item.e is true and item.b is not
     * LOADING; otherwise nothing is drawn, and the scope still gets ij.f_2 tagged 0.
     */
    @JvmStatic
    fun reloadIcon(item: yi.f_2, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(2064538589)
        // Skipping needs (slots and 0xb) == 2: bit 0 clear, the item slot's 2-bit set and its
        // 8-bit clear, and A() true; only then is R() called.
        if ((((if (composerImpl.f(item)) 4 else 2) or changed) and 0xb) == 2 && composerImpl.A()) {
            composerImpl.R()
        } else if (item.e && item.b != yi.k_2.LOADING) {
            val modifier = g0.f2_2.l(g0.c_2.C(y1.o_2.b, 24f), 16f)
            b1.m0_2.a(cn.e_2.U(R.drawable.seldevel_ic_reload, composerImpl, 0),
                (composerImpl.j(a3.t0_2.b) as Context).getString(R.string.seldevel_debugger_status_reload_icon_content_description), modifier,
                (composerImpl.j(lj.e_2.a_2) as lj.c_2).d(), composerImpl, 392)
        }
        val scope = composerImpl.r() ?: return
        scope.d = ij.f_2(item, changed, 0)
    }

    /**
     * Wraps the Health Connect screen in TopBarScaffold with the title string and onBackClick, and
     * puts onConnect into the r1.d_2.e content lambda. dirty shl 12 and 0xe000 moves onBackClick's
     * slot to the scaffold's fifth argument, so 4 becomes 0x4000.
     */
    @JvmStatic
    fun healthConnectScaffold(onBackClick: () -> Unit, onConnect: () -> Unit, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-870765249)
        val dirty = (if (composerImpl.h(onBackClick)) 4 else 2) or changed or (if (composerImpl.h(onConnect)) 32 else 16)
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            TopBarScaffold.scaffold(null, com.bumptech.glide.f_2.a0(composerImpl, R.string.health_connect_title), 0L, null, onBackClick, null,
                r1.d_2.e(-833537944, a0.i0_2(1, onConnect), composerImpl), composerImpl, dirty shl 12 and 0xe000 or 0x180000, 45)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = HealthConnectScreenLambda(onBackClick, onConnect, changed, 1)
        }
    }

    /**
     * Packs two floats into one Long, first in the high 32 bits, second in the low 32; masking the
     * second stops sign extension. Example: (1f, -1f) gives 0x3F800000BF800000, while without the
     * mask the high half would be all ones.
     */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val firstBits = java.lang.Float.floatToRawIntBits(first).toLong()
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (firstBits shl 32)
    }

    /**
     * Lays out a labeled switch through LabeledSwitchContent, scaled by switchSize / bottomSpacing
     * from the dimensions local, e.g. 48 / 24 = 2.0. Bits in defaults mark omitted arguments: 1
     * for modifier, 0x20 for alwaysHighlight, 0x40 for label.
     */
    @JvmStatic
    fun labeledSwitch(modifier: y1.r_2?, contentDescription: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, forceEnabled: Boolean, alwaysHighlight: Boolean, label: String?,
            composer: h1.n_2?, changed: Int, defaults: Int) {
        var modifierValue = modifier
        var enabledValue = forceEnabled
        var highlightValue = alwaysHighlight
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1617524912)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(modifierValue)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(checked)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(onCheckedChange)) 2048 else 1024)
        }
        // forceEnabled's slot gets 0x6000 without a check; on the path that applies defaults
        // enabledValue becomes true, so the passed forceEnabled is used only when R() is taken at
        // 1167 or the whole body is skipped.
        var dirty2 = dirty or 0x6000
        val highlightDefault = defaults and 0x20
        if (highlightDefault != 0) {
            dirty2 = 0x36000 or dirty
        } else if ((0x30000 and changed) == 0) {
            dirty2 = dirty2 or (if (composerImpl.g(highlightValue)) 131072 else 65536)
        }
        var labelValue: String?
        if ((0x180000 and changed) == 0) {
            val labelBits: Int
            if ((defaults and 0x40) == 0) {
                labelValue = label
                labelBits = if (composerImpl.f(label)) 1048576 else 524288
            } else {
                labelValue = label
                labelBits = 524288
            }
            dirty2 = dirty2 or labelBits
        } else {
            labelValue = label
        }
        var highlightDefaultValue = false
        val resultModifier: y1.r_2?
        if (composerImpl.O(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
            composerImpl.T()
            // When changed bit 0 is set and y() is false, R() runs and the arguments stay as
            // passed; otherwise omitted ones get defaults, the plain modifier, false highlight and
            // label falling back to contentDescription. Example: defaults 0x61 with a null label
            // shows contentDescription as the label.
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.R()
                resultModifier = modifierValue
            } else {
                if (modifierDefault != 0) {
                    modifierValue = y1.o_2.b
                }
                if (highlightDefault == 0) {
                    highlightDefaultValue = highlightValue
                }
                resultModifier = modifierValue
                if ((defaults and 0x40) != 0) {
                    labelValue = contentDescription
                }
                highlightValue = highlightDefaultValue
                enabledValue = true
            }
            composerImpl.q()
            val dimensionsLocal = LocalDimensions.local
            // The scale is a ratio of two dimension values and is passed into LabeledSwitchContent
            // with the resolved arguments.
            val scale = (composerImpl.j(dimensionsLocal) as Dimensions).switchSize / (composerImpl.j(dimensionsLocal) as Dimensions).bottomSpacing
            h1.h_2.a(e1.k1_2.c.a(x3.f_2(Float.NaN)),
                r1.d_2.e(2088139760, LabeledSwitchContent(resultModifier, labelValue, scale, contentDescription, checked, onCheckedChange, enabledValue, highlightValue), composerImpl), composerImpl, 56)
        } else {
            composerImpl.R()
            resultModifier = modifierValue
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = LabeledSwitchLambda(resultModifier, contentDescription, checked, onCheckedChange, enabledValue, highlightValue, labelValue, changed, defaults)
        }
    }

    /**
     * Stacks up to three lines of item text in a column weighted 1.0 within the row and padded
     * with 8f: item.a always, item.c and item.d only when non-null, each optional line inside its
     * own Z group.
     */
    @JvmStatic
    fun statusItemTexts(item: yi.f_2, composer: h1.n_2?, changed: Int) {
        val rowScope = g0.d2_2.a_2
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(432622583)
        // The 0x5b mask also covers bit 4, the second slot, which the item check never sets, so
        // skipping needs the caller to supply that bit in changed.
        if ((((if (composerImpl.f(item)) 4 else 2) or changed) and 0x5b) == 18 && composerImpl.A()) {
            composerImpl.R()
        } else {
            val weighted = rowScope.a(y1.o_2.b, 1.0F, true)
            val padding = 8f
            val modifier = g0.c_2.G(g0.c_2.E(weighted, 0.0F, padding, 1), 0.0F, 0.0F, padding, 0.0F, 11)
            val columnPolicy = g0.w_2.a(g0.i_2.e, y1.c_2.m, composerImpl, 6)
            val keyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = y1.a.c(composerImpl, modifier)
            val constructor = z2.g_2.b
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.m0()
            }
            h1.h_2.H(composerImpl, columnPolicy, z2.g_2.g)
            h1.h_2.H(composerImpl, localMap, z2.g_2.f)
            val setKeyHash = z2.g_2.j
            if (composerImpl.S || composerImpl.L() != keyHash) {
                a0.d0_2.t(keyHash, composerImpl, keyHash, setKeyHash)
            }
            h1.h_2.H(composerImpl, materialized, z2.g_2.d)
            // The first line always receives item.a; dy.j0_2.p and dy.j0_2.r are called with
            // different leading arguments for the first and the later lines.
            dy.j0_2.p(0, composerImpl, item.a, null)
            val secondLine = item.c
            composerImpl.Z(209623359)
            if (secondLine != null) {
                dy.j0_2.r(0, 1, composerImpl, secondLine, null)
            }
            composerImpl.p(false)
            val thirdLine = item.d
            composerImpl.Z(-1352782671)
            if (thirdLine != null) {
                dy.j0_2.r(0, 1, composerImpl, thirdLine, null)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        val scope = composerImpl.r() ?: return
        scope.d = ij.f_2(item, changed, 1)
    }

    /**
     * Shows a status icon padded 20f at the start: a progress indicator in colors.g while item.b
     * is LOADING, otherwise a drawable chosen by ordinal with a content description formatted from
     * item.a.
     */
    @JvmStatic
    fun statusItemIcon(item: yi.f_2, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1735988511)
        if ((((if (composerImpl.f(item)) 4 else 2) or changed) and 0xb) == 2 && composerImpl.A()) {
            composerImpl.R()
        } else {
            val startPadding = 20f
            val padded = g0.c_2.G(y1.o_2.b, startPadding, 0.0F, 0.0F, 0.0F, 14)
            val iconSize = 24f
            val modifier = g0.f2_2.l(g0.c_2.C(padded, iconSize), iconSize)
            val colors = composerImpl.j(lj.e_2.a_2) as lj.c_2
            val type = item.b
            if (type == yi.k_2.LOADING) {
                composerImpl.Z(1406760566)
                b1.h1_2.a(modifier, (colors.g.value as f2.u_2).a, 0.0F, 0L, 0, composerImpl, 6, 28)
                composerImpl.p(false)
            } else {
                composerImpl.Z(1406760661)
                // Ordinal 1 maps to resource id 0 and gets no color filter below; ordinals 0, 4
                // and 5 are tinted with colors.c(), 2 with colors.h, 3 with colors.d, and an
                // ordinal above 5 throws ix.p_2.
                val icon = when (type.ordinal) {
                    0 -> R.drawable.seldevel_ic_mobile
                    1 -> 0
                    2 -> R.drawable.seldevel_ic_success
                    3 -> R.drawable.seldevel_ic_error
                    4 -> R.drawable.seldevel_ic_experience
                    5 -> R.drawable.seldevel_ic_unknown
                    else -> throw ix.p_2(0)
                }
                val painter = cn.e_2.U(icon, composerImpl, 0)
                val description = (composerImpl.j(a3.t0_2.b) as Context)
                    .getString(R.string.seldevel_debugger_status_item_icon_content_description, item.a)
                val colorFilter: f2.m? = when (type.ordinal) {
                    0 -> f2.m(colors.c(), 5)
                    2 -> f2.m((colors.h.value as f2.u_2).a, 5)
                    3 -> f2.m((colors.d.value as f2.u_2).a, 5)
                    4, 5 -> f2.m(colors.c(), 5)
                    else -> null
                }
                a0.u_2.b(painter, description, modifier, null, x2.h_2.e, 0.0F, colorFilter, composerImpl, 24968, 40)
                composerImpl.p(false)
            }
        }
        val scope = composerImpl.r() ?: return
        scope.d = ij.f_2(item, changed, 2)
    }

    /**
     * Shows the subscription-management text with one action string as its link, tagged
     * 'subscriptionWebSite' and padded by largeSpacing; link clicks go through a1.v1_2(12,
     * onClick), rebuilt only when the onClick slot holds 4 or nothing is remembered.
     */
    @JvmStatic
    fun manageSubscriptionButton(onClick: () -> Unit, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-790360653)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
        if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
            val horizontal = (composerImpl.j(LocalDimensions.local) as Dimensions).largeSpacing
            val modifier = xr.a2_2.V(g0.c_2.w(g0.c_2.E(y1.o_2.b, horizontal, 0.0F, 2)), "subscriptionWebSite")
            val text = com.bumptech.glide.f_2.a0(composerImpl, R.string.subscription_stripe_management)
            val links = kotlin.collections.a0_2.c(com.bumptech.glide.f_2.a0(composerImpl, R.string.subscription_stripe_management_action))
            val onClickChanged = (dirty and 0xe) == 4
            var remembered = composerImpl.L()
            if (onClickChanged || remembered == h1.m.a) {
                remembered = a1.v1_2(12, onClick)
                composerImpl.j0(remembered)
            }
            TextUtils.linkedText(modifier, text, links, remembered as (String) -> Unit, (composerImpl.j(LocalTypography.local) as Typography).body,
                (composerImpl.j(LocalColors.local) as AppColors).textSecondary(), 0L, false, 0, false, composerImpl, 12582912, 832)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SupportLambda(changed, 0, onClick)
        }
    }

    /**
     * Wraps the subscription screen in TopBarScaffold with the title string and onBackClick,
     * handing the other three callbacks and viewItem to b0.d_2 as content. All five slots are
     * checked unconditionally, and onBackClick's slot is shifted into the scaffold's fifth
     * argument as in healthConnectScaffold.
     */
    @JvmStatic
    fun subscriptionScreen(onBackClick: () -> Unit, onNavigateToSupport: () -> Unit, onNavigateToWebApp: () -> Unit, onRenewSubscription: () -> Unit,
            viewItem: SubscriptionDetailsViewItem, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1789990338)
        val dirty = changed or (if (composerImpl.h(onBackClick)) 4 else 2) or (if (composerImpl.h(onNavigateToSupport)) 32 else 16) or
            (if (composerImpl.h(onNavigateToWebApp)) 256 else 128) or (if (composerImpl.h(onRenewSubscription)) 2048 else 1024) or
            (if (composerImpl.f(viewItem)) 16384 else 8192)
        if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            TopBarScaffold.scaffold(null, com.bumptech.glide.f_2.a0(composerImpl, R.string.your_subscription), 0L, null, onBackClick, null,
                r1.d_2.e(1013515243, b0.d_2(onNavigateToSupport, onNavigateToWebApp, onRenewSubscription, viewItem), composerImpl), composerImpl,
                dirty shl 12 and 0xe000 or 0x180000, 45)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SubscriptionScreenLambda(changed, 7, onBackClick, onNavigateToSupport, onNavigateToWebApp, onRenewSubscription, viewItem)
        }
    }

    /**
     * Draws the subscription details card: a heading, the subscription name, a divider, the join
     * and renewal dates, and the plan details only when planDetails is non-null. The texts are
     * tagged 'selectedSubscriptionDetails', 'joinDate', 'willRenewDate' and 'planDetails'.
     */
    @JvmStatic
    fun subscriptionDetails(viewItem: SubscriptionDetailsViewItem, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-360573193)
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(viewItem)) 4 else 2) else changed
        if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
            val padding = AppTheme.dimensions(composerImpl).largeSpacing
            val plain = y1.o_2.b
            // The chain starts from plain with g0.c_2.C(largeSpacing), then g0.f2_2.c(1.0F),
            // c2.h_2.c with a shape from mediumSpacing, a0.u_2.e with cardBackground, and
            // g0.c_2.C(largeSpacing) again; that order fixes which spacing lies outside the card
            // color and which inside it.
            val modifier = g0.c_2.C(a0.u_2.e(c2.h_2.c(g0.f2_2.c(g0.c_2.C(plain, padding), 1.0F), o0.f_2.b(AppTheme.dimensions(composerImpl).mediumSpacing)),
                AppTheme.colors(composerImpl).cardBackground(), f2.d0_2.b), AppTheme.dimensions(composerImpl).largeSpacing)
            val columnPolicy = g0.w_2.a(g0.i_2.c, y1.c_2.m, composerImpl, 0)
            val keyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = y1.a.c(composerImpl, modifier)
            val constructor = z2.g_2.b
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.m0()
            }
            h1.h_2.H(composerImpl, columnPolicy, z2.g_2.g)
            h1.h_2.H(composerImpl, localMap, z2.g_2.f)
            h1.h_2.H(composerImpl, keyHash, z2.g_2.j)
            h1.h_2.D(composerImpl, z2.g_2.k)
            h1.h_2.H(composerImpl, materialized, z2.g_2.d)
            val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.subscription_details)
            val headingStyle = AppTheme.typography(composerImpl).heading
            e1.a6_2.b(title, null, AppTheme.colors(composerImpl).textPrimary(), null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 0, 0,
                131066)
            val subscriptionName = viewItem.subscriptionName
            val nameStyle = AppTheme.typography(composerImpl).body
            val nameColor = AppTheme.colors(composerImpl).textTertiary()
            e1.a6_2.b(subscriptionName, xr.a2_2.V(g0.c_2.G(plain, 0.0F, AppTheme.dimensions(composerImpl).smallSpacing, 0.0F, 0.0F, 13), "selectedSubscriptionDetails"), nameColor,
                null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0, 131064)
            val dividerModifier = g0.c_2.E(plain, 0.0F, AppTheme.dimensions(composerImpl).dividerSpacing, 1)
            e1.r_2.d(0.0F, 0, 2, AppTheme.colors(composerImpl).divider(), composerImpl, dividerModifier)
            val joinDate = viewItem.joinDate
            val joinStyle = AppTheme.typography(composerImpl).body
            val joinColor = AppTheme.colors(composerImpl).textTertiary()
            e1.a6_2.b(joinDate, xr.a2_2.V(plain, "joinDate"), joinColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, joinStyle, composerImpl, 0,
                0, 131064)
            val renewDate = viewItem.renewDate
            val renewStyle = AppTheme.typography(composerImpl).body
            val renewColor = AppTheme.colors(composerImpl).textTertiary()
            e1.a6_2.b(renewDate, xr.a2_2.V(g0.c_2.G(plain, 0.0F, AppTheme.dimensions(composerImpl).smallSpacing, 0.0F, 0.0F, 13), "willRenewDate"), renewColor, null, 0L, null,
                0L, null, null, 0L, 0, false, 0, 0, null, renewStyle, composerImpl, 0, 0, 131064)
            val planDetails = viewItem.planDetails
            // The two branches call Y with keys one apart, so the optional plan text has its own
            // group; the p(false) after the if closes whichever was opened.
            if (planDetails == null) {
                composerImpl.Y(-777297404)
            } else {
                composerImpl.Y(-777297403)
                val planStyle = AppTheme.typography(composerImpl).body
                val planColor = AppTheme.colors(composerImpl).textTertiary()
                e1.a6_2.b(planDetails, xr.a2_2.V(g0.c_2.G(plain, 0.0F, AppTheme.dimensions(composerImpl).smallSpacing, 0.0F, 0.0F, 13), "planDetails"), planColor, null, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, planStyle, composerImpl, 0, 0, 131064)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SubscriptionDetailsLambda(viewItem, changed, 5)
        }
    }

    /**
     * Draws a switch whose colors come from the app theme, with e1.p4_2.a defaults filling any
     * slot left at 16L. forceEnabled and alwaysHighlight set both behavior and look: enabled is
     * forceEnabled or highlight, and dimmed is every case except enabled without highlight.
     */
    @JvmStatic
    fun themedSwitch(modifier: y1.r_2, contentDescription: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, forceEnabled: Boolean, alwaysHighlight: Boolean,
            composer: h1.n_2?, changed: Int, defaults: Int) {
        var highlightValue = alwaysHighlight
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-445859552)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(checked)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(onCheckedChange)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(forceEnabled)) 16384 else 8192)
        }
        // Bit 0x20 of defaults means alwaysHighlight was omitted; its slot is set to 0x30000
        // without a check and the value is forced to false before use.
        val highlightDefault = defaults and 0x20
        if (highlightDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.g(highlightValue)) 131072 else 65536)
        }
        if (composerImpl.O(dirty and 1, (0x12493 and dirty) != 74898)) {
            if (highlightDefault != 0) {
                highlightValue = false
            }
            // Truth table: forceEnabled true with highlight false gives enabled, not dimmed,
            // trackActive and divider colors at alpha 1; highlight true gives enabled but dimmed
            // at alpha 0.5; both false gives disabled and dimmed.
            val switchEnabled = forceEnabled || highlightValue
            val dimmed = if (!highlightValue && forceEnabled) 0 else 1
            val defaultColors = e1.p4_2.a(composerImpl)
            var checkedTrack: Long
            if (dimmed != 0) {
                composerImpl.Y(1732565763)
                checkedTrack = (composerImpl.j(LocalColors.local) as AppColors).trackDimmed()
                composerImpl.p(false)
            } else {
                composerImpl.Y(1732634180)
                checkedTrack = (composerImpl.j(LocalColors.local) as AppColors).trackActive()
                composerImpl.p(false)
            }
            val checkedBorder: Long
            if (dimmed != 0) {
                composerImpl.Y(1025727050)
                checkedBorder = (composerImpl.j(LocalColors.local) as AppColors).borderDimmed()
            } else {
                composerImpl.Y(1025728173)
                checkedBorder = (composerImpl.j(LocalColors.local) as AppColors).divider()
            }
            composerImpl.p(false)
            val uncheckedTrack = AppTheme.colors(composerImpl).trackInactive()
            val uncheckedBorder: Long
            if (dimmed != 0) {
                composerImpl.Y(1025733418)
                uncheckedBorder = AppTheme.colors(composerImpl).borderDimmed()
            } else {
                composerImpl.Y(1025734541)
                uncheckedBorder = AppTheme.colors(composerImpl).divider()
            }
            composerImpl.p(false)
            val disabledCheckedIcon = AppTheme.colors(composerImpl).iconInactive()
            val disabledUncheckedIcon = (AppTheme.colors(composerImpl).iconDisabled.value as f2.u_2).a
            val disabledCheckedTrack = AppTheme.colors(composerImpl).trackDimmed()
            val disabledUncheckedTrack = AppTheme.colors(composerImpl).trackInactive()
            val disabledCheckedBorder = AppTheme.colors(composerImpl).borderDimmed()
            val disabledUncheckedBorder = AppTheme.colors(composerImpl).borderDimmed()
            val disabledCheckedThumb = (AppTheme.colors(composerImpl).thumbDisabled.value as f2.u_2).a
            val disabledUncheckedThumb = AppTheme.colors(composerImpl).iconDimmed()
            val checkedThumb = defaultColors.a
            val checkedIcon = defaultColors.d
            val uncheckedThumb = defaultColors.e
            val uncheckedIcon = defaultColors.h
            // 16L is the unspecified color; those slots fall back to the Material defaults.
            if (checkedTrack == 16L) {
                checkedTrack = defaultColors.b
            }
            val resolvedCheckedBorder = if (checkedBorder == 16L) defaultColors.c else checkedBorder
            val resolvedUncheckedTrack = if (uncheckedTrack != 16L) uncheckedTrack else defaultColors.f
            val resolvedUncheckedBorder = if (uncheckedBorder != 16L) uncheckedBorder else defaultColors.g
            val resolvedDisabledCheckedThumb = if (disabledCheckedThumb != 16L) disabledCheckedThumb else defaultColors.i
            val resolvedDisabledCheckedTrack = if (disabledCheckedTrack != 16L) disabledCheckedTrack else defaultColors.j
            val resolvedDisabledCheckedBorder = if (disabledCheckedBorder != 16L) disabledCheckedBorder else defaultColors.k
            val resolvedDisabledCheckedIcon = if (disabledCheckedIcon != 16L) disabledCheckedIcon else defaultColors.l
            val resolvedDisabledUncheckedThumb = if (disabledUncheckedThumb != 16L) disabledUncheckedThumb else defaultColors.m
            val resolvedDisabledUncheckedTrack = if (disabledUncheckedTrack != 16L) disabledUncheckedTrack else defaultColors.n
            val resolvedDisabledUncheckedBorder = if (disabledUncheckedBorder != 16L) disabledUncheckedBorder else defaultColors.o
            val resolvedDisabledUncheckedIcon = if (disabledUncheckedIcon != 16L) disabledUncheckedIcon else defaultColors.p
            val switchColors = e1.o4_2(checkedThumb, checkedTrack, resolvedCheckedBorder, checkedIcon, uncheckedThumb, resolvedUncheckedTrack, resolvedUncheckedBorder, uncheckedIcon,
                resolvedDisabledCheckedThumb, resolvedDisabledCheckedTrack, resolvedDisabledCheckedBorder, resolvedDisabledCheckedIcon, resolvedDisabledUncheckedThumb,
                resolvedDisabledUncheckedTrack, resolvedDisabledUncheckedBorder, resolvedDisabledUncheckedIcon)
            val thumbIconColor: Long
            // Thumb icon color: checked and not dimmed uses iconActive, checked and dimmed
            // thumbDisabled, unchecked and not dimmed iconInactive, unchecked and dimmed
            // iconDimmed.
            if (checked && dimmed == 0) {
                composerImpl.Y(1025757717)
                thumbIconColor = (AppTheme.colors(composerImpl).iconActive.value as f2.u_2).a
                composerImpl.p(false)
            } else if (checked && dimmed != 0) {
                composerImpl.Y(1025760342)
                thumbIconColor = (AppTheme.colors(composerImpl).thumbDisabled.value as f2.u_2).a
                composerImpl.p(false)
            } else if (!checked && dimmed == 0) {
                composerImpl.Y(1025763060)
                thumbIconColor = AppTheme.colors(composerImpl).iconInactive()
                composerImpl.p(false)
            } else {
                composerImpl.Y(1025764851)
                thumbIconColor = AppTheme.colors(composerImpl).iconDimmed()
                composerImpl.p(false)
            }
            val switchModifier = xr.a2_2.x(c2.h_2.a(modifier, if (dimmed != 0) 0.5F else 1.0F), contentDescription)
            // (dirty and 0x1c00) == 2048 means onCheckedChange's slot holds 4; only then, or with
            // nothing remembered, is the a0.g1_2 wrapper rebuilt.
            val callbackChanged = (dirty and 0x1c00) == 2048
            var remembered = composerImpl.L()
            if (callbackChanged || remembered == h1.m.a) {
                remembered = a0.g1_2(onCheckedChange, 25)
                composerImpl.j0(remembered)
            }
            // dirty shr 6 and 0xe moves checked's slot to the first position, so 256 becomes 4,
            // because checked is e1.q4.a's first argument; 0xc00 is added for its fourth argument,
            // the thumb content lambda.
            e1.q4.a(checked, remembered as (Boolean) -> Unit, switchModifier, r1.d_2.e(1942310236, ThemedSwitchContent(thumbIconColor), composerImpl), switchEnabled, switchColors, composerImpl,
                dirty shr 6 and 0xe or 0xc00)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The scope lambda gets highlightValue after defaulting, so an omitted alwaysHighlight
            // is replayed as false while defaults still carries 0x20.
            scope.d = ThemedSwitchLambda(modifier, contentDescription, checked, onCheckedChange, forceEnabled, highlightValue, changed, defaults)
        }
    }

    /**
     * Same column content as subscriptionCard, placed inside a full-width box node aligned by
     * y1.c_2.e, with the column modifier from g0.f2_2.r(plain, 500f, 1) plus the card padding. Two
     * p(true) calls close the column and then the box, and the scope lambda is tagged 0 instead of
     * 1.
     */
    @JvmStatic
    fun subscriptionPanel(onClick: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit, viewItem: SubscriptionDetailsViewItem, subscriptionCardPadding: g0.u1_2,
            composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(1179774022)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(onSecond)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(onThird)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(viewItem)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(subscriptionCardPadding)) 16384 else 8192)
        }
        if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            val plain = y1.o_2.b
            val fill = g0.f2_2.c(plain, 1.0F)
            val boxPolicy: x2.p0_2 = g0.p_2.d(y1.c_2.e, false)
            val keyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = y1.a.c(composerImpl, fill)
            val constructor = z2.g_2.b
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = z2.g_2.g
            h1.h_2.H(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = z2.g_2.f
            h1.h_2.H(composerImpl, localMap, setLocalMap)
            val boxedHash: Int? = keyHash
            val setCompositeKey = z2.g_2.j
            h1.h_2.H(composerImpl, boxedHash, setCompositeKey)
            val reuse = z2.g_2.k
            h1.h_2.D(composerImpl, reuse)
            val setModifier = z2.g_2.d
            h1.h_2.H(composerImpl, materialized, setModifier)
            val columnModifier = g0.c_2.B(g0.f2_2.r(plain, 500f, 1), subscriptionCardPadding)
            val horizontal = y1.c_2.n
            val columnPolicy = g0.w_2.a(g0.i_2.c, horizontal, composerImpl, 48)
            val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val columnLocalMap = composerImpl.l()
            val columnMaterialized = y1.a.c(composerImpl, columnModifier)
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.m0()
            }
            h1.h_2.H(composerImpl, columnPolicy, setMeasurePolicy)
            h1.h_2.H(composerImpl, columnLocalMap, setLocalMap)
            // The column's key goes through a0.d0_2.u, while the box above used the separate H and
            // D calls; both pass the same setter and reuse values.
            a0.d0_2.u(columnKeyHash, composerImpl, setCompositeKey, composerImpl, reuse)
            h1.h_2.H(composerImpl, columnMaterialized, setModifier)
            subscriptionDetails(viewItem, composerImpl, dirty shr 9 and 0xe)
            val warning = viewItem.renewalWarning
            val shifted = dirty shr 3
            subscriptionWarning(warning, onThird, composerImpl, shifted and 0x70)
            if (viewItem.showManageSubscription) {
                composerImpl.Y(1903493335)
                manageSubscriptionButton(onSecond, composerImpl, shifted and 0xe)
            } else {
                composerImpl.Y(1899224480)
            }
            composerImpl.p(false)
            if (!(1.0F > 0.0)) {
                h0.a.a("invalid weight; must be greater than zero")
            }
            g0.c_2.g(composerImpl, g0.i1_2(1.0F, true))
            contactSupportButton(onClick, composerImpl, dirty and 0xe)
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = SubscriptionCardLambda(onClick, onSecond, onThird, viewItem, subscriptionCardPadding, changed, 0)
        }
    }

    /**
     * Renders text as one link span, colored from the i value of the lj colors at 12 sp and
     * filling the width. The span opens at the builder's current length, the text is appended, the
     * style covers 0 to text.length, and e(index) in finally closes the span even when appending
     * throws.
     */
    @JvmStatic
    fun troubleshootLink(text: String, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-1060291610)
        // Same 0x5b test as statusItemTexts: bit 4 must come from changed, and screenCaptureForm
        // supplies it by passing 48.
        if ((((if (composerImpl.f(text)) 4 else 2) or changed) and 0x5b) == 18 && composerImpl.A()) {
            composerImpl.R()
        } else {
            val modifier = g0.f2_2.c(y1.o_2.b, 1.0F)
            composerImpl.Z(-1070944146)
            val builder = k3.d_2()
            val link = k3.u_2("https://docs.seldevel.com/mobile-sdk-screen-capture-help", null, 6)
            val annotation = k3.c_2(builder.a_2.length, 0, 12, link, null)
            val annotations = builder.b
            annotations.add(annotation)
            builder.c.add(annotation)
            val index = annotations.size - 1
            try {
                builder.b(text)
                builder.a(k3.o0_2(((composerImpl.j(lj.e_2.a_2) as lj.c_2).i.value as f2.u_2).a, TextUtils.sp(12), o3.r_2.k, null,
                    null, null, null, 0L, null, null, null, 0L, null, null, 65528), 0, text.length)
            } finally {
                builder.e(index)
            }
            val annotated = builder.g()
            composerImpl.p(false)
            b1.l3_2.c(annotated, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composerImpl, 48, 0, 262140)
        }
        val scope = composerImpl.r() ?: return
        scope.d = a2.g_2(text, changed, 7)
    }

    /**
     * Shows content for id through a link screen once the state for navigator is a ContentState;
     * any other value draws nothing. The fetch is started from composition itself.
     */
    @JvmStatic
    fun contentById(id: String, viewModel: ContentViewModel, navigator: NavigationEventMapper, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-181665477)
        val dirty = (if (composerImpl.f(id)) 4 else 2) or changed or (if (composerImpl.h(viewModel)) 32 else 16) or (if (composerImpl.h(navigator)) 256 else 128)
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            // The fetch runs whenever itemSubject.d() is null, which holds on each pass until a
            // value is present: disposables.d() is called first, then a subscription to
            // repository.fetch(id), mapped through lf0.i_2(29, ContentCallbacks 0), is added with
            // ContentCallbacks 1 for results and lh0.a(8) for errors.
            if (viewModel.itemSubject.d() == null) {
                val disposables = viewModel.disposables
                disposables.d()
                val request = viewModel.repository.fetch(id)
                val onLoaded = ContentCallbacks(viewModel, 0)
                val mapper = lf0.i_2(29, onLoaded)
                val mapped = request.map(mapper)
                val onResult = ContentCallbacks(viewModel, 1)
                val resultConsumer = ContentConsumer(onResult, 0)
                val errorHandler = lh0.a(8)
                disposables.a(tq0.a.v(mapped, resultConsumer, ContentConsumer(errorHandler, 1)))
            }
            val value = p4.o_2.B(viewModel.state(navigator), composerImpl).value as ContentState?
            if (value is ContentState) {
                composerImpl.Y(-337082076)
                val item = value.item
                val title = item.title
                val subtitle = item.subtitle
                // The label comes from a1_2.T with title and subtitle, the subtitle passed twice.
                val label = a1_2.T(title, subtitle, subtitle, composerImpl) as String
                val viewModelChanged = composerImpl.f(viewModel)
                var remembered = composerImpl.L()
                // The click lambda lx0.i_2(10, viewModel, value) captures the state object and is
                // rebuilt only when the view model check returns true, so a newer ContentState
                // with the same view model keeps the earlier captured one.
                if (viewModelChanged || remembered == h1.m.a) {
                    remembered = lx0.i_2(10, viewModel, value)
                    composerImpl.j0(remembered)
                }
                ScreenContent.linkScreen(0, composerImpl, label, remembered as () -> Unit, null)
                composerImpl.p(false)
            } else {
                composerImpl.Y(-336642465)
                composerImpl.p(false)
            }
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = ContentByIdLambda(id, changed, viewModel, navigator, 7)
        }
    }

    /**
     * Reads the layout writeOptionalParcelable writes: any non-zero flag, not only 1, means an
     * object follows and is built by creator; 0 returns null and reads nothing more.
     */
    @JvmStatic
    fun readOptionalParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel)
        }
        return null
    }

    /**
     * Lays out the screen-capture form as a column with 16f spacing: a preview box, a hint chosen
     * by capture.g, the troubleshoot link, a name field bound to captureName, and a row with
     * Cancel and OK. Cancel calls cj.g_2(viewModel, 1); OK is enabled by a derived validity state
     * and runs a00.q_2(viewModel, capture, captureName, 2).
     */
    @JvmStatic
    fun screenCaptureForm(viewModel: xi.i0_2, capture: bj.a, captureName: h1.b1_2, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(449387007)
        val colorsLocal = lj.e_2.a_2
        val colors = composerImpl.j(colorsLocal) as lj.c_2
        val padding = 16f
        val plain = y1.o_2.b
        val columnModifier = g0.c_2.F(plain, padding, 5f, padding, padding)
        val horizontal = y1.c_2.n
        val columnPolicy = g0.w_2.a(g0.i_2.g(padding), horizontal, composerImpl, 54)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = y1.a.c(composerImpl, columnModifier)
        val constructor = z2.g_2.b
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = z2.g_2.g
        h1.h_2.H(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = z2.g_2.f
        h1.h_2.H(composerImpl, localMap, setLocalMap)
        val setCompositeKey = z2.g_2.j
        if (composerImpl.S || composerImpl.L() != keyHash) {
            a0.d0_2.t(keyHash, composerImpl, keyHash, setCompositeKey)
        }
        val setModifier = z2.g_2.d
        h1.h_2.H(composerImpl, materialized, setModifier)
        g0.c_2.a(g0.f2_2.f(plain, 0.0F, 375f, 1), null, r1.d_2.b(composerImpl, 1828120243, cj.h_2(0, capture, colors)), composerImpl, 3078, 6)
        // A positive capture.g shows the 'not seeing element' hint in colors.c(); zero or negative
        // shows the 'no element' hint in colors.e.
        if (capture.g > 0) {
            composerImpl.Z(1525183530)
            val fill = g0.f2_2.c(plain, 1.0F)
            val message = com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_not_seeing_element)
            val fontSize = TextUtils.sp(12)
            b1.l3_2.b(message, fill, colors.c(), fontSize, null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131056)
            composerImpl.p(false)
        } else {
            composerImpl.Z(1525183798)
            val fill = g0.f2_2.c(plain, 1.0F)
            val message = com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_no_element)
            val fontSize = TextUtils.sp(12)
            b1.l3_2.b(message, fill, (colors.e.value as f2.u_2).a, fontSize, null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0,
                131056)
            composerImpl.p(false)
        }
        troubleshootLink(com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_troubleshoot), composerImpl, 48)
        val nameModifier = a3.r0_2.v(plain, "screen-capture-name")
        val value = captureName.value as String
        var textColor = colors.d()
        val unfocusedState = colors.n
        val focusedState = colors.o
        val background = colors.a()
        var focusedIndicator = (focusedState.value as f2.u_2).a
        var focusedLabel = (focusedState.value as f2.u_2).a
        var unfocusedIndicator = (unfocusedState.value as f2.u_2).a
        var unfocusedLabel = (unfocusedState.value as f2.u_2).a
        // Inlined text field color defaults; the constant masks mark the arguments left at their defaults.
        if ((0x1e7f9a and 1) != 0) {
            val content = (composerImpl.j(b1.q_2.a) as f2.u_2).a
            textColor = f2.u_2.b((composerImpl.j(b1.o_2.a) as Number).toFloat(), content)
        }
        val contentColorLocal = b1.q_2.a
        val content = (composerImpl.j(contentColorLocal) as f2.u_2).a
        val materialColors = b1.n_2.a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content)
        } else {
            f2.d0_2.x(content)
        }
        val disabledTextColor = f2.u_2.b(0.38F, textColor)
        // The mask 0x1e7f9a is constant and has none of bits 0, 2, 5, 6, 15 or 16 set, so every
        // masked test here is false: textColor stays colors.d(), the background colors.a(), and
        // indicators and labels keep the colors.o and colors.n values.
        val backgroundColor = if ((0x1e7f9a and 4) != 0) f2.u_2.h else background
        val cursorColor = (composerImpl.j(materialColors) as b1.m).d()
        val errorCursorColor = (composerImpl.j(materialColors) as b1.m).b()
        if ((0x1e7f9a and 0x20) != 0) {
            val primary = (composerImpl.j(materialColors) as b1.m).d()
            val content2 = (composerImpl.j(contentColorLocal) as f2.u_2).a
            focusedIndicator = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content2) > 0.5 else f2.d0_2.x(content2) < 0.5) 1.0F else 0.87F, primary)
        }
        if ((0x1e7f9a and 0x40) != 0) {
            val onSurface = (composerImpl.j(materialColors) as b1.m).c()
            val content2 = (composerImpl.j(contentColorLocal) as f2.u_2).a
            if ((composerImpl.j(materialColors) as b1.m).g()) {
                f2.d0_2.x(content2)
            } else {
                f2.d0_2.x(content2)
            }
            unfocusedIndicator = f2.u_2.b(0.38F, onSurface)
        }
        val content3 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content3)
        } else {
            f2.d0_2.x(content3)
        }
        val disabledIndicator = f2.u_2.b(0.38F, unfocusedIndicator)
        val errorIndicator = (composerImpl.j(materialColors) as b1.m).b()
        val leadingIcon = f2.u_2.b(0.54F, (composerImpl.j(materialColors) as b1.m).c())
        val content4 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content4)
        } else {
            f2.d0_2.x(content4)
        }
        val disabledLeadingIcon = f2.u_2.b(0.38F, leadingIcon)
        val trailingIcon = f2.u_2.b(0.54F, (composerImpl.j(materialColors) as b1.m).c())
        val content5 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content5)
        } else {
            f2.d0_2.x(content5)
        }
        val disabledTrailingIcon = f2.u_2.b(0.38F, trailingIcon)
        val errorTrailingIcon = (composerImpl.j(materialColors) as b1.m).b()
        if ((0x1e7f9a and 0x8000) != 0) {
            val primary = (composerImpl.j(materialColors) as b1.m).d()
            val content6 = (composerImpl.j(contentColorLocal) as f2.u_2).a
            focusedLabel = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content6) > 0.5 else f2.d0_2.x(content6) < 0.5) 1.0F else 0.87F, primary)
        }
        if ((0x1e7f9a and 0x10000) != 0) {
            val onSurface = (composerImpl.j(materialColors) as b1.m).c()
            val content6 = (composerImpl.j(contentColorLocal) as f2.u_2).a
            unfocusedLabel = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content6) > 0.5 else f2.d0_2.x(content6) < 0.5) 0.74F else 0.6F, onSurface)
        }
        val content7 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content7)
        } else {
            f2.d0_2.x(content7)
        }
        val disabledLabel = f2.u_2.b(0.38F, unfocusedLabel)
        val errorLabel = (composerImpl.j(materialColors) as b1.m).b()
        val onSurface = (composerImpl.j(materialColors) as b1.m).c()
        val content8 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        val placeholderColor = f2.u_2.b(if (if ((composerImpl.j(materialColors) as b1.m).g()) f2.d0_2.x(content8) > 0.5 else f2.d0_2.x(content8) < 0.5) 0.74F else 0.6F, onSurface)
        val content9 = (composerImpl.j(contentColorLocal) as f2.u_2).a
        if ((composerImpl.j(materialColors) as b1.m).g()) {
            f2.d0_2.x(content9)
        } else {
            f2.d0_2.x(content9)
        }
        val disabledPlaceholder = f2.u_2.b(0.38F, placeholderColor)
        val fieldColors = b1.z_2(textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicator, unfocusedIndicator, errorIndicator, disabledIndicator, leadingIcon,
            disabledLeadingIcon, leadingIcon, trailingIcon, disabledTrailingIcon, errorTrailingIcon, backgroundColor, focusedLabel, unfocusedLabel, disabledLabel, errorLabel,
            placeholderColor, disabledPlaceholder)
        val nameChanged = composerImpl.f(captureName)
        var rememberedOnChange = composerImpl.L()
        val empty = h1.m.a
        // The onChange lambda cj.i_2(captureName, 0) is rebuilt whenever the captureName check
        // returns true or nothing is remembered yet.
        if (nameChanged || rememberedOnChange == empty) {
            rememberedOnChange = cj.i_2(captureName, 0)
            composerImpl.j0(rememberedOnChange)
        }
        b1.b1_2.a(value, rememberedOnChange as (String) -> Unit, nameModifier, false, null, cj.m.a, null, null, null, true, 0, 0, null, fieldColors, composerImpl,
            1573248)
        val rowPolicy = g0.a2_2.a(g0.i_2.a, y1.c_2.j, composerImpl, 0)
        val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocalMap = composerImpl.l()
        val rowMaterialized = y1.a.c(composerImpl, plain)
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        h1.h_2.H(composerImpl, rowPolicy, setMeasurePolicy)
        h1.h_2.H(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.S || composerImpl.L() != rowKeyHash) {
            a0.d0_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKey)
        }
        h1.h_2.H(composerImpl, rowMaterialized, setModifier)
        val buttonHeight = 40f
        val cancelBackground = a0.u_2.e(g0.f2_2.d(plain, buttonHeight), colors.a(), f2.d0_2.b)
        val borderColor = colors.b()
        val corner = 6f
        val cancelModifier = a0.u_2.g(1f, borderColor, o0.f_2.b(corner), cancelBackground)
        // Cancel and OK are both drawn by sectionHeader with the action in the modifier; Cancel
        // gets a 1f border in colors.b() around a colors.a() background, with its label also in
        // colors.b().
        sectionHeader(androidx.compose.foundation.b_2.c(null, false, cj.g_2(viewModel, 1), cancelModifier, 15),
            com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_cancel), colors.b(), composerImpl, 0)
        if (!(1.0F > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        g0.c_2.g(composerImpl, g0.i1_2(1.0F, true))
        // nameValid comes from cj.a(captureName, 1) and is created once, so it keeps following the
        // first captureName state even if a different one is passed later.
        var rememberedValid = composerImpl.L()
        if (rememberedValid == empty) {
            rememberedValid = h1.h_2.q(cj.a(captureName, 1))
            composerImpl.j0(rememberedValid)
        }
        val nameValid = rememberedValid as h1.q2_2
        val okModifier = a0.u_2.d(g0.f2_2.d(plain, buttonHeight), (composerImpl.j(colorsLocal) as lj.c_2).q.value as f2.q_2, o0.f_2.b(corner), 4)
        val okEnabled = nameValid.value as Boolean
        // onConfirm is a fresh a00.q_2 on every pass and is combined with okEnabled in cj.k_2
        // inside the OK modifier, whose background comes from the q value of the lj colors.
        val onConfirm = a00.q_2(viewModel, capture, captureName, 2)
        sectionHeader(y1.a.a(okModifier, cj.k_2(okEnabled, onConfirm)),
            com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_ok), colors.a(), composerImpl, 0)
        composerImpl.p(true)
        composerImpl.p(true)
        val scope = composerImpl.r() ?: return
        scope.d = a4.o_2(viewModel, changed, capture, captureName, 2)
    }

    /**
     * Draws the capture panel's title row: a 20 sp title, a g0.i1_2(1.0F, true) element, and a 48f
     * dismiss area that calls cj.g_2(viewModel, 2) and paints through a remembered draw lambda.
     */
    @JvmStatic
    fun screenCaptureHeader(viewModel: xi.i0_2, composer: h1.n_2?, changed: Int) {
        val composerImpl = composer as h1.i0_2
        composerImpl.a0(-2064718587)
        val vertical = y1.c_2.k
        val rowPolicy = g0.a2_2.a(g0.i_2.a, vertical, composerImpl, 48)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val plain = y1.o_2.b
        val materialized = y1.a.c(composerImpl, plain)
        val constructor = z2.g_2.b
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        h1.h_2.H(composerImpl, rowPolicy, z2.g_2.g)
        h1.h_2.H(composerImpl, localMap, z2.g_2.f)
        val setKeyHash = z2.g_2.j
        if (composerImpl.S || composerImpl.L() != keyHash) {
            a0.d0_2.t(keyHash, composerImpl, keyHash, setKeyHash)
        }
        h1.h_2.H(composerImpl, materialized, z2.g_2.d)
        val colors = composerImpl.j(lj.e_2.a_2) as lj.c_2
        val titleModifier = g0.c_2.G(plain, 16f, 0.0F, 0.0F, 0.0F, 14)
        val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_title)
        val fontSize = TextUtils.sp(20)
        b1.l3_2.b(title, titleModifier, colors.c(), fontSize, null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131056)
        if (!(1.0F > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        g0.c_2.g(composerImpl, g0.i1_2(1.0F, true))
        val buttonSize = 48f
        val sized = g0.f2_2.n(plain, buttonSize, buttonSize)
        val rememberedSource = composerImpl.L()
        val empty = h1.m.a
        // The interaction source is read from the remembered slot, falling back to a0.d0_2.e when
        // only the marker is there, as in rememberInteractionSource; the dismiss string is passed
        // alongside the h3.j_2(0) value.
        val dismissModifier = androidx.compose.foundation.b_2.b(sized, (if (rememberedSource == empty) a0.d0_2.e(composerImpl) else rememberedSource) as e0.k_2,
            b1.m1_2.a(24f, 4, false), false,
            com.bumptech.glide.f_2.a0(composerImpl, R.string.seldevel_screen_capture_dismiss), h3.j_2(0),
            cj.g_2(viewModel, 2), 4)
        val colorsChanged = composerImpl.f(colors)
        var rememberedDraw = composerImpl.L()
        // The draw lambda a3.p_2(24, colors) is rebuilt only when the colors check returns true;
        // otherwise the remembered lambda is reused.
        if (colorsChanged || rememberedDraw == empty) {
            rememberedDraw = a3.p_2(24, colors)
            composerImpl.j0(rememberedDraw)
        }
        g0.c_2.g(composerImpl, c2.h_2.e(dismissModifier, rememberedDraw as (h2.d_2) -> Unit))
        composerImpl.p(true)
        val scope = composerImpl.r() ?: return
        scope.d = cj.j_2(viewModel, changed, 0)
    }

    // Adds the value to the max-heap unless it already sits at the root or the last slot.
    @JvmStatic
    fun pushIfAbsent(heap: v.u_2, value: Int) {
        // Only the root and the last slot are compared, so a value held at an interior slot is
        // added again; removeMax later removes every copy once that value reaches the root.
        if (heap.b != 0 && (heap.c(0) == value || heap.c(heap.b - 1) == value)) {
            return
        }
        // The new value's slot starts at the old size b; heap.a(value) is called first, and the
        // sift-up then moves parents down into that slot.
        var index = heap.b
        heap.a(value)
        while (index > 0) {
            // The parent of index i is ((i + 1) ushr 1) - 1, equal to (i - 1) / 2 for positive i:
            // index 5 and index 6 both give 2, index 1 gives 0.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = heap.c(parent)
            // The climb stops at the first parent at least as large, so a value never moves above
            // an equal one; each step writes the parent down one level instead of swapping.
            if (value <= parentValue) {
                break
            }
            heap.f(index, parentValue)
            index = parent
        }
        // The value is written once into its final slot, which is 0 when it exceeds every
        // ancestor.
        heap.f(index, value)
    }
}
