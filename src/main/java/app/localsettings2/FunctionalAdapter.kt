/*
 * Adapts one wrapped function to three functional interfaces at once. Each method casts function
 * to the concrete type that kind implies and forwards the call. accept forwards as a consumer,
 * apply as a mapper, and h always as a three-argument function. kind is fixed at construction and
 * never checked there. A kind that does not match function's real type fails with
 * ClassCastException only when the method is called.
 */
package app.localsettings2

import app.pack.AppCallbackDispatcher
import app.callbacks4.CallbackInvoker
import app.content.Content3
import app.events.EventCallback
import app.functions.Delegate
import app.streams.SourceMapper
import app.tracking.McpTracker
import org.quasania.android.initializers.LoggersInitializer
import org.quasania.android.initializers.RxJavaErrorHandlerInitializer
import org.quasania.android.initializers.UpdateThreadPoolInitializer

/**
 * Wraps a Kotlin function so it can be passed where a reactive functional interface is expected;
 * [kind] tells which function type [function] holds.
 */
class FunctionalAdapter(
    val function: Delegate,
    val kind: Int,
) :
    kw.m,
    kw.f_2,
    kw.e_2 {
    /**
     * The forwarded result is discarded. Kinds 16 to 19 call the dispatcher directly, and 23 and
     * 24 go through initializer helpers. Kind 28 and every unlisted kind, including kinds used by
     * apply such as 0, cast function to EventCallback.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            16 -> (function as AppCallbackDispatcher).invoke(p0)
            17 -> (function as AppCallbackDispatcher).invoke(p0)
            18 -> (function as AppCallbackDispatcher).invoke(p0)
            19 -> (function as AppCallbackDispatcher).invoke(p0)
            23 -> LoggersInitializer.invokeConsumer(function as AppCallbackDispatcher, p0)
            24 -> RxJavaErrorHandlerInitializer.invokeConsumer(function as AppCallbackDispatcher, p0)
            28 -> (function as EventCallback).invoke(p0)
            else -> (function as EventCallback).invoke(p0)
        }
    }

    /**
     * Returns the forwarded result unchanged. An unlisted kind falls to the last branch, for
     * example 13, or any kind above 26. That branch casts function to AppCallbackDispatcher and
     * maps through the new-thread scheduler helper.
     */
    override fun apply(p0: Any): Any? =
        when (kind) {
            0 -> (function as AppCallbackDispatcher).invoke(p0)
            // The adapter's kind only picks the cast here. Which branch runs inside
            // ContentProgressDomainMapper is chosen by that mapper's own kind.
            1 -> (function as ContentProgressDomainMapper).invoke(p0)
            2 -> (function as AppCallbackDispatcher).invoke(p0)
            3 -> (function as ContentProgressDomainMapper).invoke(p0)
            4 -> (function as ContentProgressDomainMapper).invoke(p0)
            5 -> (function as AppCallbackDispatcher).invoke(p0)
            6 -> (function as AppCallbackDispatcher).invoke(p0)
            7 -> (function as McpTracker).invoke(p0)
            8 -> (function as ContentProgressDomainMapper).invoke(p0)
            9 -> (function as AppCallbackDispatcher).invoke(p0)
            10 -> (function as AppCallbackDispatcher).invoke(p0)
            11 -> (function as AppCallbackDispatcher).invoke(p0)
            12 -> (function as ContentProgressDomainMapper).invoke(p0)
            14 -> (function as SourceMapper).invoke(p0)
            15 -> (function as AppCallbackDispatcher).invoke(p0)
            20 -> (function as CallbackInvoker).invoke(p0)
            21 -> (function as CallbackInvoker).invoke(p0)
            22 -> (function as q10.t1_2).invoke(p0)
            // Kinds 25 and 26, like the fallback, pass the dispatcher and argument to
            // UpdateThreadPoolInitializer rather than invoking the dispatcher directly.
            25 -> UpdateThreadPoolInitializer.mapIoScheduler(function as AppCallbackDispatcher, p0)
            26 -> UpdateThreadPoolInitializer.mapComputationScheduler(function as AppCallbackDispatcher, p0)
            else -> UpdateThreadPoolInitializer.mapNewThreadScheduler(function as AppCallbackDispatcher, p0)
        }

    // Three-argument form; always delegates to the wrapped three-argument function.
    override fun h(p0: Any, p1: Any, p2: Any): Any? =
        (function as Content3).invoke(p0, p1, p2)
}
