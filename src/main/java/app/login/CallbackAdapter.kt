/*
 * Routes an untyped value to one of many wrapped function objects, choosing the target's class
 * from the integer kind fixed at construction. accept and apply each switch on kind and cast
 * target before invoking it, while i and test ignore kind and assume a CountDownLatch or
 * WorkCallbacks target. Each instance must be called through the method whose when handles its
 * kind.
 */
package app.login

import app.auth3.TaggedFunction
import app.bookmarks.ResultMapper
import com.google.android.gms.tasks.Task
import completion.CompletionScreen
import app.dalrozo.PlaylistEventRouter
import app.coroutines4.HomeResultMapper
import app.dorlenix.LambdaDispatcher
import app.lambda2.SwitchLambda
import lander.ItemType
import app.login2.SignInResult
import pack.MultiLambda
import app.ui5.Transformer
import app.work.setup.WorkCallbacks
import app.paywall.MultiplexFunction1
import java.util.concurrent.CountDownLatch

// Adapts the wrapped function to the callback interface; kind selects the target's type
internal class CallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : io.reactivex.rxjava3.functions.Function<Any, Any?>, kw.e_2<Any>, ep.a<Any?, Any?>, kw.n_2<Any> {
    override fun accept(p1: Any) {
        // If the target's class does not match the cast for its kind, a ClassCastException is
        // thrown. Unlisted kinds fall to WorkCallbacks.
        when (kind) {
            // In updateAfterSignIn, kind 2 is the finish step: the value is cast to SignInResult
            // and given to a handler that stops the login trace.
            2 -> (this.target as SignInResultHandler).invoke(p1 as SignInResult)
            3 -> (this.target as Transformer).invoke(p1)
            5 -> (this.target as PlaylistEventRouter).invoke(p1)
            6 -> (this.target as WorkCallbacks).invoke(p1)
            else -> (this.target as WorkCallbacks).invoke(p1)
        }
    }

    override fun apply(p1: Any): Any? {
        // A kind not listed here, including 2, 3, 5 and 6 from accept, reaches the SwitchLambda
        // cast.
        when (kind) {
            // In updateAfterSignIn, kind 0 returns a Single that re-emits the SignInResult after
            // the paywall and fitness work.
            0 -> return (this.target as SignInResultHandler).invoke(p1 as SignInResult)
            1 -> return (this.target as Transformer).invoke(p1)
            4 -> return (this.target as PlaylistEventRouter).invoke(p1)
            7 -> return (this.target as ResultMapper).invoke(p1)
            8 -> return (this.target as ResultMapper).invoke(p1)
            9 -> return (this.target as HomeResultMapper).invoke(p1)
            10 -> return (this.target as HomeResultMapper).invoke(p1)
            11 -> return (this.target as HomeResultMapper).invoke(p1)
            12 -> return (this.target as HomeResultMapper).invoke(p1)
            13 -> return (this.target as HomeResultMapper).invoke(p1)
            14 -> return (this.target as HomeResultMapper).invoke(p1)
            15 -> return (this.target as HomeResultMapper).invoke(p1)
            17 -> return (this.target as MultiplexFunction1).invoke(p1)
            18 -> return (this.target as LambdaDispatcher).invoke(p1)
            19 -> return (this.target as CompletionScreen).invoke(p1)
            20 -> return (this.target as LambdaDispatcher).invoke(p1)
            21 -> return (this.target as MultiLambda).invoke(p1)
            22 -> {
                (this.target as ItemType).invoke(p1)
                // Kinds 22 and 23 run the ItemType only for its effect and discard its result,
                // returning an empty Flowable instead.
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            23 -> {
                (this.target as ItemType).invoke(p1)
                return io.reactivex.rxjava3.core.Flowable.empty()
            }
            24 -> return (this.target as WorkCallbacks).invoke(p1)
            25 -> return (this.target as TaggedFunction).invoke(p1)
            28 -> return (this.target as LambdaDispatcher).invoke(p1)
            else -> return (this.target as SwitchLambda).invoke(p1)
        }
    }

    override fun i(p1: Task<Any?>): Any? {
        (this.target as CountDownLatch).countDown()
        // Only the latch count-down matters; the Task's result is ignored.
        return null
    }

    override fun test(p1: Any): Boolean = (this.target as WorkCallbacks).invoke(p1) as Boolean
}
