/*
 * Adapts one Delegate to four callback interfaces, using kind to choose the concrete lambda type
 * that target is cast to before it is invoked. accept serves the consumer kinds and discards each
 * result. apply serves the transform kinds and returns either EmptyResult or an Optional2. test
 * and transform ignore kind and forward four or three arguments. A kind that does not match
 * target's real type fails with a ClassCastException at the cast.
 */
package app.navigation4

import app.continuations.Callback
import app.screens.LambdaDispatcher
import app.cache.trace.SwitchLambda
import app.cache.callbacks.CallbackAdapter
import app.actions.ComposeLambda
import app.util.optional.Optional2
import listeninghistory.ListeningHistoryLambdas
import app.dispatch3.CaseLambda
import app.navigation4.CallbackAdapter as NavCallbackAdapter
import app.delegates.Delegate
import app.reactive.Consumer2
import app.reactive.Consumer3
import app.reactive.Predicate
import app.reactive.Transformer
import app.results.EmptyResult

class FunctionAdapter(
    val target: Delegate,
    val kind: Int,
) : Consumer2,
    Consumer3,
    Predicate,
    Transformer {

    @Suppress("UNCHECKED_CAST")
    override fun accept(arg: Any?) {
        // Kinds not listed here, such as 10 or 21, fall into else, which casts to the same
        // NavCallbackAdapter used for 20 and 23.
        when (kind) {
            0,
            1,
            3,
            5,
            7,
            -> (target as Callback).invoke(arg)

            2,
            6,
            -> (target as SwitchLambda).invoke(arg)

            4 -> (target as LambdaDispatcher).invoke(arg)

            // The handler's own return value is dropped, as in every accept branch.
            8 -> (target as PinnedContentHandler).invoke(arg)
            9,
            13,
            15,
            16,
            -> (target as ListeningHistoryLambdas).invoke(arg)

            11 -> (target as CaseLambda).invoke(arg)
            14 -> (target as CallbackAdapter<Any?, Any?>).invoke(arg)

            19,
            22,
            26,
            -> (target as ActionDispatcher).invoke(arg)

            20,
            23,
            -> (target as NavCallbackAdapter).invoke(arg)

            else -> (target as NavCallbackAdapter).invoke(arg)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(arg: Any?): Any? {
        // Kinds 10 and 17 run the handler only for its effects and return EmptyResult.INSTANCE in
        // place of its value. Any unlisted kind is sent to TrackPlaybackAction.
        return when (kind) {
            10,
            17,
            -> {
                (target as PinnedContentHandler).invoke(arg)
                EmptyResult.INSTANCE
            }
            12,
            28,
            -> (target as ListeningHistoryLambdas).invoke(arg) as Optional2
            18 -> (target as SwitchLambda).invoke(arg) as Optional2
            else -> (target as TrackPlaybackAction).invoke(arg) as Optional2
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return (target as ContentHandler).invoke(p0, p1, p2, p3) as Optional2
    }

    @Suppress("UNCHECKED_CAST")
    override fun transform(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (target as ComposeLambda).invoke(p0, p1, p2) as Optional2
    }
}
