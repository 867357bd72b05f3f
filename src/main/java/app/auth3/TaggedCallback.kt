/*
 * Wraps a captured lambda so it can act as an RxJava Function, a one- and two-argument predicate,
 * and a consumer. The [kind] tag picks which type [captured] is cast to and what is done with its
 * result. Only apply and accept branch on the tag; both test methods ignore it. Each tag must be
 * paired with a captured object of the matching type, or the cast throws ClassCastException when
 * the wrapper is first called.
 */
package app.auth3

import callbacks.CallbackLambda
import comparison.LambdaDispatcher
import contentlib.ContentLambda
import contentsync.SyncAction
import contentsync.SyncLambda
import contentsync.SyncResult
import contentsync.SyncStatus
import caldelix.CourseCallback
import caldelix.CaldeLixContent
import app.pack.MultiLambda
import logger.Logger2
import app.util.optional.Empty
import app.util.optional.Optional2
import statusmapping.StatusLambda
import tracing.TracedFlow

/**
 * Rx consumer, function and predicates whose body is chosen by [kind]; [captured] is the wrapped lambda.
 */
class TaggedCallback(val kind: Int, val captured: Any?) : io.reactivex.rxjava3.functions.Function<Any, Any?>, kw.e_2<Any, Any?>, kw.n_2<Any>,
    kw.c_2<Any, Any> {
    /**
     * The branch casts captured to its expected type and also casts the returned value, so a
     * lambda that returns the wrong type fails here rather than downstream. Tags with no branch of
     * their own, such as 2 or 5, fall to the else branch and must carry a SyncLambda.
     */
    override fun apply(p0: Any): Any? {
        when (kind) {
            0 -> {
                val b = captured as ContentLambda
                return ((b).invoke(p0) as Optional2<*>)
            }
            // Logs the error and stops the login trace, then returns Empty, so the failure is
            // turned into an empty value instead of ending the stream.
            1 -> {
                val b = captured as SignInViewModel
                Logger2.shared.error((p0 as Throwable))
                (b).tracer.stopTrace(TracedFlow.LoginFlow)
                return Empty
            }
            3 -> {
                val b = captured as TaggedFunction
                return ((b).invoke(p0) as SignInScreenState)
            }
            4 -> {
                val b = captured as ContentLambda
                return ((b).invoke(p0) as Optional2<*>)
            }
            6 -> {
                val b = captured as SignInUiStateMapper
                return ((b).invoke(p0) as SignInUiState)
            }
            14 -> {
                val b = captured as MultiLambda
                return ((b).invoke(p0) as CaldeLixContent)
            }
            // The callback runs only for its side effect, and the empty Flowable makes a
            // downstream flatMap complete without emitting anything.
            17 -> {
                val b = captured as CourseCallback
                (b).invoke(p0)
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            18, 19 -> {
                val b = captured as SyncAction
                b(p0)
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            20 -> {
                val b = captured as StatusLambda
                return ((b).invoke(p0) as SyncStatus)
            }
            25 -> {
                val b = captured as CourseCallback
                return ((b).invoke(p0) as fw.e_2)
            }
            else -> {
                val b = captured as SyncLambda
                return ((b).invoke(p0) as SyncResult)
            }
        }
    }

    /**
     * Ignores kind, so every instance used as a one-argument predicate must wrap a ContentLambda
     * that returns Boolean.
     */
    override fun test(p0: Any): Boolean {
        val b = captured as ContentLambda
        return ((b).invoke(p0) as Boolean)
    }

    /**
     * Ignores kind; the two-argument form always expects a LambdaDispatcher that returns Boolean.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        val c = captured as LambdaDispatcher
        return (c(p0, p1) as Boolean)
    }

    /**
     * Several tags share one lambda type, and any tag not listed here is treated as a
     * ContentLambda.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            2, 5, 12, 22, 27 -> (captured as CallbackLambda)(p0)
            7 -> (captured as SignInEffectHandler)(p0)
            8 -> (captured as SignInUiStateMapper)(p0)
            9 -> (captured as MultiLambda)(p0)
            10 -> (captured as CourseCallback)(p0)
            11, 15 -> (captured as TaggedFunction)(p0)
            16 -> (captured as ContentLambda)(p0)
            21, 28 -> (captured as SyncLambda)(p0)
            else -> (captured as ContentLambda)(p0)
        }
    }
}
