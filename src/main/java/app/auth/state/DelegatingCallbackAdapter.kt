/*
 * Adapts one delegate function object to several callback interfaces, so the same instance can
 * serve as an accept, apply, test, b or three-argument h callback. caseIndex selects the cast
 * applied to delegate in accept and in both apply overloads, while the other methods cast
 * unconditionally. A delegate of the wrong type for the chosen index fails with ClassCastException
 * only when the callback is invoked, not when the adapter is built.
 */
package app.auth.state

import android.os.IInterface
import android.os.RemoteException
import app.action2.SwitchFunction
import app.actions.SessionStateLambda
import app.checks.BooleanLambda
import app.combine.BiLambda
import app.flow.UnaryLambda
import app.functions4.ProgressMapper
import app.lambdas2.PackLoaded
import app.lambdas2.SwitchLambda
import app.navigation4.CallbackAdapter
import app.playlist.SessionSourceLambda
import app.screens.LambdaDispatcher

class DelegatingCallbackAdapter(
    val caseIndex: Int,
    val delegate: Any,
) : kw.e_2,
    kw.f_2,
    kw.m,
    kw.n_2,
    q7.d_2,
    kw.b_2 {
    override fun accept(value: Any?) {
        when (caseIndex) {
            // Indexes 6, 13 and 15 hold a SessionEventHandler; every other index is cast to
            // PackLoaded, so an unlisted index with another delegate type throws here.
            6, 13, 15 -> {
                val handler = delegate as SessionEventHandler
                handler.invoke(value)
            }

            else -> (delegate as PackLoaded).invoke(value)
        }
    }

    /**
     * Each listed index expects exactly one delegate type; any index not listed falls through to
     * the ProgressMapper cast.
     */
    override fun apply(p0: Any): Any? = when (caseIndex) {
        2 -> (delegate as SessionFlagMapper).invoke(p0)
        3 -> (delegate as SessionFlagMapper).invoke(p0)
        4 -> (delegate as SwitchLambda).invoke(p0)
        5 -> (delegate as UnaryLambda).invoke(p0)
        7 -> (delegate as SessionSourceLambda).invoke(p0)
        8 -> (delegate as SessionStateLambda).invoke(p0)
        9 -> (delegate as LambdaDispatcher).invoke(p0)
        12 -> (delegate as PackLoaded).invoke(p0)
        14 -> (delegate as CallbackAdapter).invoke(p0)
        18 -> (delegate as SessionEventHandler).invoke(p0)
        19 -> (delegate as BooleanLambda).invoke(p0)
        21 -> (delegate as ProgressMapper).invoke(p0)
        23 -> (delegate as ProgressMapper).invoke(p0)
        25 -> (delegate as ProgressMapper).invoke(p0)
        26 -> (delegate as ProgressMapper).invoke(p0)
        27 -> (delegate as SwitchFunction).invoke(p0)
        28 -> (delegate as ProgressMapper).invoke(p0)
        else -> (delegate as ProgressMapper).invoke(p0)
    }

    @Throws(RemoteException::class)
    override fun b(
        client: IInterface,
        result: dr.a1_2,
    ) {
        // The cast result is unused and only checks the delegate type before the call on m7.b_2,
        // whose return value is passed to result.n.
        delegate as m7.b_2
        result.n(m7.b_2.c(client))
    }

    override fun h(
        p0: Any,
        p1: Any,
        p2: Any,
    ): Any? = (delegate as SessionStateCombiner).invoke(p0, p1, p2)

    /**
     * The delegate's result is cast to Boolean, so a PackLoaded that returns anything else fails
     * at this point.
     */
    override fun test(p0: Any): Boolean = (delegate as PackLoaded).invoke(p0) as Boolean

    override fun apply(
        p0: Any,
        p1: Any,
    ): Any? = when (caseIndex) {
        // Both branches invoke the same BiLambda, so caseIndex does not change what this overload
        // returns.
        22 -> (delegate as BiLambda).invoke(p0, p1)

        else -> (delegate as BiLambda).invoke(p0, p1)
    }
}
