/*
 * Acts as one function object whose `index` chooses among many unrelated callbacks. It turns a
 * player mode into an optional playback state, registers five named JSON entries on a builder, and
 * formats a map entry as "key:value". It logs throwables, turns optional values into plain values
 * with defaults, and hands strings, map entries, throwables and callables to the analytics and
 * initializer helpers. Each branch casts `param1` to the type its index expects, and the result
 * comes back as `Any` for the caller to cast. Any index the `when` does not list falls through to
 * the last cast.
 */
package app.pack

import android.net.Uri
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import app.log.Logger2
import app.model.DarkModeSetting
import app.model.UserLocalSettingsModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success as Some
import org.quasania.android.analytics.navigation.AnalyticsNavigationTrackerImpl
import org.quasania.android.initializers.LoggersInitializer
import org.quasania.android.initializers.RxJavaErrorHandlerInitializer
import org.quasania.android.initializers.UpdateThreadPoolInitializer
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.concurrent.Callable

internal class AppCallbackDispatcher(
    val index: Int
) : (Any) -> Any {

    /**
     * A wrong argument type for the chosen index throws ClassCastException at the branch's cast,
     * before any work is done.
     */
    override fun invoke(param1: Any): Any {
        when (index) {
            0 -> {
                param1 as PlayerMode
                var returnValue: Optional2<TrackPlaybackState> = Empty
                // A HiddenMode always gives Empty, even if it carries a state. Other modes give
                // Some only when playbackState is non-null, so a visible mode with a null state
                // also gives Empty.
                if (param1 !is HiddenMode) {
                    val state = param1.playbackState
                    if (state != null) {
                        returnValue = Some(state)
                    }
                }
                return returnValue
            }
            1 -> {
                val builder = param1 as o10.a
                // The five names are registered in this fixed call order, each with the same empty
                // list and false flag; only the `qk.a` argument differs.
                builder.a("JsonPrimitive", r10.n_2(qk.a(10)), emptyList(), false)
                builder.a("JsonNull", r10.n_2(qk.a(11)), emptyList(), false)
                builder.a("JsonLiteral", r10.n_2(qk.a(12)), emptyList(), false)
                builder.a("JsonObject", r10.n_2(qk.a(13)), emptyList(), false)
                builder.a("JsonArray", r10.n_2(qk.a(14)), emptyList(), false)
                return Unit
            }
            2 -> {
                val it = param1 as Map.Entry<*, *>
                val key = it.key as String
                val value = it.value as kotlinx.serialization.json.b_2
                // The result is whatever `s10.e0_2.a` writes for the key, then ':', then the
                // value's toString. The value is never passed through the key helper.
                val sb = StringBuilder()
                s10.e0_2.a(key, sb)
                sb.append(':')
                sb.append(value)
                return sb.toString()
            }
            3 -> {
                param1 as Throwable
                Logger2.logFailure("Failed to update content", param1)
                return Unit
            }
            4 -> {
                param1 as Throwable
                Logger2.logException(param1)
                return Unit
            }
            5 -> {
                return AnalyticsNavigationTrackerImpl.formatValue(param1 as String)
            }
            6 -> {
                return AnalyticsNavigationTrackerImpl.formatEntry(param1 as Map.Entry<*, *>)
            }
            7 -> {
                // Both this branch and index 9 ignore the Long and always return Empty.
                param1 as Long
                return Empty
            }
            8 -> {
                val optional = param1 as Optional2<*>
                // The optional's content must be a String or null; any other type throws here.
                val value = optional.getOrNull() as String?

                if (value != null) {
                    var parsed: o00.k_2? = null
                    // Any exception from parsing is swallowed, so an unparsable string gives
                    // Empty, just like an absent one.
                    try {
                        parsed = o00.k_2.c(value)
                    } catch (e: Exception) {

                    }
                    if (parsed != null) {
                        return Some(parsed)
                    }
                }

                return Empty
            }
            9 -> {
                param1 as Long
                return Empty
            }
            10 -> {
                param1 as Throwable
                Logger2.logError("Worker updateReflections error", param1)
                return Unit
            }


            // These six indexes share one rule: an absent Boolean becomes false, and a present one
            // is returned as is.
            11, 12, 13, 15, 17, 18 -> {
                val it = param1 as Optional2<*>
                val value = it.getOrNull() as Boolean?
                return value ?: false
            }


            14 -> {
                val userSettingsOptional = param1 as Optional2<*>
                // Missing settings mean debug logs are treated as off.
                val userSettings = userSettingsOptional.getOrNull() as UserLocalSettingsModel?
                return userSettings?.isDebugLogsEnabled ?: false

            }
            16 -> {
                val it = param1 as Optional2<*>
                // An absent setting defaults to USER_SETTINGS rather than to a fixed dark or light
                // mode.
                val returnVal = it.getOrNull() as DarkModeSetting?
                return returnVal ?: DarkModeSetting.USER_SETTINGS
            }
            19, 20, 21, 22 -> {
                param1 as Throwable
                Logger2.logException(param1)
                return Unit
            }
            23 -> {
                return LoggersInitializer.onLoggerSetupError(param1 as Throwable)
            }
            24 -> {
                return RxJavaErrorHandlerInitializer.handleRxError(param1 as Throwable)
            }
            25 -> {
                return UpdateThreadPoolInitializer.createIoScheduler(param1 as Callable<*>)
            }
            26 -> {
                return UpdateThreadPoolInitializer.createComputationScheduler(param1 as Callable<*>)
            }
            27 -> {
                return UpdateThreadPoolInitializer.createNewThreadScheduler(param1 as Callable<*>)
            }
            28 -> {
                // The Uri is not read, and the answer is always false.
                param1 as Uri
                return false
            }
        }
        // Every index not listed above, including negative ones or ones above 28, reaches this
        // line. It requires an `h3.a0_2` argument and does nothing else.
        param1 as h3.a0_2
        return Unit
    }
}
