/*
 * Implements several callback, provider and styling interfaces in one class, where the
 * constructor's kind value picks the branch that the color methods and read take. The companion
 * reads a notification and its data from an Intent, rounds sizes up to powers of two, and maps
 * strings to content enums with fallbacks. Each composable color method reads LocalColorScheme or
 * Palettes, picks a color from focus, finish state and PagerUtils.matches checks on the index, and
 * wraps it with ColorStates.rememberColor. The other overrides compare module versions, supply the
 * RemoteConfigManager instance, and forward or rethrow errors.
 */
package app.notification.internal

import android.app.Notification
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.l1_2

import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.sg_2
import com.google.android.gms.internal.measurement.t3
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3
import com.google.firebase.perf.config.RemoteConfigManager

import androidx.compose.runtime.MutableState
import app.store.h_2

import kotlin.coroutines.f_2

import org.quasania.android.notifications.local.scheduler.NotificationData

import app.callbacks.ErrorHooks
import app.callbacks.UnhandledErrorException
import app.callbacks.ValueConsumer
import app.compose.ColorStates
import app.content.ContentSection
import app.content.ContentVariant
import app.controls.ControlBorder
import app.controls.ControlColors
import app.controls.PagerUtils
import app.di.ModuleHost
import app.errors.FailureHandler
import app.errors.HandlerException
import app.filters.ItemPredicate
import app.measurement.internal.FlagRegistry
import app.flags.FlagSource
import app.graphics.ColorValue
import app.inject.Checks
import app.inject.InstanceProvider
import app.intents.ParcelableExtras
import app.log.Logger2 as Logger
import app.markers.Tagged
import app.modules.ModulePolicy
import app.modules.VersionReplacer
import app.navigation.ScreenRouter
import app.serialization.Deserializer
import app.serialization.JsonProvider
import app.theme.LocalColorScheme
import app.theme.Palettes
import app.units.Formatter2

/**
 * kind is the only state. The color methods and read switch on it, and the other overrides act the
 * same for every kind.
 */
class AppHelpers(
    @JvmField val kind: Int,
) : ItemPredicate,
    ValueConsumer,
    InstanceProvider,
    ControlColors,
    ControlBorder,
    Tagged,
    FailureHandler,
    f_2,
    ModulePolicy,
    FlagSource {

    /**
     * The arguments are ignored: this constructor only sets kind to 6, and the next two set it to
     * 5 and 17.
     */
    constructor(count: Int, interceptors: ArrayList<*>) : this(6)

    constructor(host: ModuleHost) : this(5)

    constructor(router: ScreenRouter, fragmentPart: l1_2) : this(17)

    companion object {
        // These shared instances have kinds 27, 28 and 29. Kinds 27 and 28 take the Boolean and
        // String branches of read, and 29 falls to its else branch.
        @JvmField
        val BOOLEAN_FLAG = AppHelpers(27)

        @JvmField
        val STRING_FLAG = AppHelpers(28)

        @JvmField
        val MAX_STORED_EVENTS = AppHelpers(29)

        @JvmStatic
        fun readNotification(intent: Intent): Pair<NotificationData, Notification>? {
            // A missing key makes data null, so the method returns null without reading the
            // Notification extra.
            val stringExtra = intent.getStringExtra("NotificationChannelKey")
            return try {
                val data = if (stringExtra != null) {
                    // runCatching keeps a malformed JSON payload away from the outer catch. The
                    // failure is logged at debug level and becomes null.
                    runCatching {
                        JsonProvider.json.decode(
                            stringExtra,
                            NotificationData.serializer() as Deserializer<NotificationData>
                        )
                    }.onFailure {
                        Logger.shared.debug("Failed to decode JSON to " + NotificationData::class.simpleName, it)
                    }.getOrNull()
                } else {
                    null
                }
                if (data == null) {
                    return null
                }
                // Both parts are required. A missing Notification extra also returns null, so
                // callers get either a full Pair or nothing.
                val notification = ParcelableExtras.read(intent, "NotificationKey", Notification::class.java)
                    ?: return null
                Pair(data, notification)
            } catch (e: Exception) {
                Logger.shared.error(e)
                null
            }
        }

        // Smallest power of two that is at least size, but never below 4.
        @JvmStatic
        fun capacityFor(size: Int): Int {
            // Subtracting one first keeps an exact power of two unchanged. Size 8 gives n 7, the
            // shifts leave 7, and the result is 8. Size 5 gives 4, which is smeared to 7, so the
            // result is also 8.
            var n = size - 1
            // Each OR copies the highest set bit into lower positions. After shifts of 1, 2, 4, 8
            // and 16, every bit below it is set across a 32-bit Int.
            n = n or (n ushr 1)
            n = n or (n ushr 2)
            n = n or (n ushr 4)
            n = n or (n ushr 8)
            n = n or (n ushr 16)
            // Sizes of 4 or less end here, including zero and negatives, where n stays negative.
            // For example, size 3 gives n 3, so 4 is returned.
            if (n < 4) {
                return 4
            }
            return n + 1
        }

        // Matching ignores case, so "standard" and "STANDARD" resolve the same way. An unknown id
        // yields STANDARD instead of an error.
        @JvmStatic
        fun variantOf(id: String): ContentVariant =
            ContentVariant.entries.firstOrNull { it.name.equals(id, ignoreCase = true) }
                ?: ContentVariant.STANDARD

        // Unlike variantOf, the name must match exactly, including case. Anything else falls back
        // to Sessions.
        @JvmStatic
        fun sectionOf(name: String): ContentSection =
            ContentSection.entries.firstOrNull { it.name == name }
                ?: ContentSection.Sessions
    }

    @Composable
    override fun borderColor(
        index: Int,
        isFocused: Boolean,
        isFinished: Boolean,
    ): State<ColorValue> = when (kind) {
        // Border color depends on kind and focus only. Every kind shows disabledBorder when
        // unfocused, and kind 12 gives the same colors as the else branch.
        11 -> {
            val strokeBrush = if (!isFocused) {
                LocalColorScheme.current.disabledBorder
            } else {
                LocalColorScheme.current.accentBorder
            }
            ColorStates.rememberColor(strokeBrush, false)
        }

        9 -> {
            val strokeBrush = if (!isFocused) {
                LocalColorScheme.current.disabledBorder
            } else {
                Palettes.highlightBorder
            }
            ColorStates.rememberColor(strokeBrush, false)
        }

        12 -> {
            val strokeBrush = if (!isFocused) {
                LocalColorScheme.current.disabledBorder
            } else {
                LocalColorScheme.current.primaryBorder
            }
            ColorStates.rememberColor(strokeBrush, false)
        }

        else -> {
            if (!isFocused) {
                ColorStates.rememberColor(LocalColorScheme.current.disabledBorder, false)
            } else {
                ColorStates.rememberColor(LocalColorScheme.current.primaryBorder, false)
            }
        }
    }

    @Composable
    override fun borderWidth(
        index: Int,
        isFocused: Boolean,
    ): MutableState<Formatter2> {
        // Width ignores kind and focus. It is 3f when PagerUtils.matches(index, 4) holds and 1f
        // otherwise, wrapped in a Formatter2 and passed to h_2.F.
        val strokeWidth = if (PagerUtils.matches(index, 4)) 3f else 1f
        return h_2.F(Formatter2(strokeWidth))
    }

    @Composable
    override fun contentColor(
        index: Int,
        isFocused: Boolean,
        isFinished: Boolean,
    ): State<ColorValue> = when (kind) {
        // Kind 12 returns primaryContent whatever the focus, finish state or index.
        12 -> {
            ColorStates.rememberColor(LocalColorScheme.current.primaryContent, false)
        }

        11 -> {
            // The checks run in order and the first true one wins. An index for which
            // matches(index, 4) and matches(index, 2) both hold therefore gets accentContent.
            val strokeBrush = if (!isFocused) {
                LocalColorScheme.current.disabledColor
            } else if (PagerUtils.matches(index, 4)) {
                LocalColorScheme.current.accentContent
            } else if (PagerUtils.matches(index, 2)) {
                LocalColorScheme.current.emphasisContent
            } else if (PagerUtils.matches(index, 1)) {
                LocalColorScheme.current.accentContent
            } else {
                LocalColorScheme.current.neutralContent
            }
            ColorStates.rememberColor(strokeBrush, false)
        }

        9 -> {
            val strokeBrush = if (!isFocused) {
                LocalColorScheme.current.disabledColor
            } else if (isFinished) {
                LocalColorScheme.current.highlightContent
            } else if (PagerUtils.matches(index, 2)) {
                LocalColorScheme.current.highlightContent
            } else if (PagerUtils.matches(index, 1)) {
                LocalColorScheme.current.mutedContent
            } else {
                LocalColorScheme.current.defaultContent
            }
            ColorStates.rememberColor(strokeBrush, false)
        }

        else -> {
            // Focus and finish state are not consulted here. Only the index chooses among
            // secondary, tertiary and primary content.
            val strokeBrush = if (PagerUtils.matches(index, 2)) {
                LocalColorScheme.current.secondaryContent
            } else if (PagerUtils.matches(index, 1)) {
                LocalColorScheme.current.tertiaryContent
            } else {
                LocalColorScheme.current.primaryContent
            }
            ColorStates.rememberColor(strokeBrush, false)
        }
    }

    @Composable
    override fun backgroundColor(
        index: Int,
        isFocused: Boolean,
        isFinished: Boolean,
    ): State<ColorValue> = when (kind) {
        12 -> {
            // An unfocused kind-12 item gets ColorValue.None instead of a container color.
            val color = if (!isFocused) {
                ColorValue.None
            } else {
                LocalColorScheme.current.enabledContainer
            }
            ColorStates.rememberColor(color, false)
        }

        9 -> {
            // Kind 9 ignores focus: only the index chooses between highlightContainer and
            // ColorValue.None.
            val color =
                if (PagerUtils.matches(index, 4)) {
                    LocalColorScheme.current.highlightContainer
                } else {
                    ColorValue.None
                }
            ColorStates.rememberColor(color, false)
        }

        11 -> {
            val color = if (!isFocused) {
                // Unfocused kind-11 items use disabledColor, the same value contentColor gives
                // their content.
                LocalColorScheme.current.disabledColor
            } else if (PagerUtils.matches(index, 4)) {
                LocalColorScheme.current.highlightContainer
            } else if (PagerUtils.matches(index, 1)) {
                LocalColorScheme.current.mutedContainer
            } else {
                LocalColorScheme.current.defaultContainer
            }
            ColorStates.rememberColor(color, false)
        }

        else -> {
            val color = if (PagerUtils.matches(index, 4)) {
                LocalColorScheme.current.highlightContainer
            } else if (PagerUtils.matches(index, 1)) {
                LocalColorScheme.current.secondaryContainer
            } else {
                LocalColorScheme.current.primaryContainer
            }
            ColorStates.rememberColor(color, false)
        }
    }

    /**
     * Every value passes, including null.
     */
    override fun test(
        value: Any?,
    ) = true

    /**
     * Each branch returns only its last expression. The earlier expressions are evaluated, but
     * their values are discarded.
     */
    override fun read(): Any = when (kind) {
        27 -> {
            u3_2.b.a.a as v3_2
            w3.a.get() as Boolean
        }

        28 -> {
            FlagRegistry.flags
            r3_2.b.a.a as s3_2
            t3.b.get() as String
        }

        else -> {
            FlagRegistry.flags
            // The Long from the final expression is narrowed with toInt, so a value outside Int
            // range wraps.
            e3_2.b.get()
            (g3_2.a.f(100000L, 20, "measurement.store.max_stored_events_per_app").get() as Long)
                .toInt()
        }
    }

    override fun OnSuccessListener(
        context: Context,
        str: String,
        c: VersionReplacer,
    ): sg_2 {
        // a receives the local version, b the remote version, and c their comparison.
        val obj = sg_2()
        val i10 = c.localVersion(
            context,
            str
        )
        obj.a = i10
        // The third argument to remoteVersion is true only when localVersion returned 0.
        val d = if (i10 != 0) {
            c.remoteVersion(
                context,
                str,
                false
            )
        } else {
            c.remoteVersion(
                context,
                str,
                true
            )
        }
        obj.b = d
        // 0 when neither version exists, -1 when the local one is at least as new, else 1.
        var i = 1
        // Worked cases: local 3 with remote 5 gives 1, local 5 with remote 5 gives -1, local 2
        // with remote 0 gives -1, and local 0 with remote 2 gives 1.
        if (i10 == 0 && d == 0) {
            i = 0
        } else if (i10 >= d) {
            i = -1
        }
        obj.c = i
        return obj
    }

    override fun get(): Any {
        // Nothing is cached here. Each call asks RemoteConfigManager.getInstance() and passes the
        // result through Checks.requireProvided before returning it.
        val instance = RemoteConfigManager.getInstance()
        Checks.requireProvided(instance)
        return instance
    }

    override fun accept(
        value: Any?,
    ) {
        // value must be a non-null Throwable; null or any other type makes this cast throw before
        // ErrorHooks is reached. The error is wrapped in UnhandledErrorException before going to
        // ErrorHooks.onError.
        val error = value as Throwable
        ErrorHooks.onError(UnhandledErrorException(error))
    }

    override fun handle(
        exception: HandlerException,
    ): Any {
        // handle never returns normally: the declared Any result is never produced, and the caller
        // receives the same HandlerException.
        throw exception
    }
}
