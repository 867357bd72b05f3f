/*
 * Adapts Kotlin function objects to RxJava's Function, Consumer, Function3 and Predicate
 * interfaces. The single-argument methods pick a cast with the integer id, so one class can serve
 * many stream stages. The id and the wrapped object must match: a mismatched pair only fails, with
 * a ClassCastException, when the stream calls the adapter. The presenter uses ids 0 and 1 as map
 * stages and ids 2 and 3 as subscriber callbacks.
 */
package presentation.trendsteachers

import app.actions.ComposeLambda
import app.telterio.TelteRioState
import app.telterio.CheckoutCallbacks
import app.telterio.CheckoutMapper
import app.telterio.LanderViewLambda
import app.telterio.PaywallCallbacks
import app.telterio.PurchaseFlowCallbacks
import app.telterio.PurchaseFlowHandler
import app.telterio.SubscriptionViewItem
import app.telterio.ViewLoaded
import app.di4.KoinModules
import app.di4.SubscriptionLoadFunction
import app.dispatch3.CaseLambda
import app.home.navigation.ReceiverBridge
import app.lambdas.LambdaById
import app.navigation2.NavigationCallback
import app.operators.OperatorDispatcher
import app.viewstate.MappedResult
import app.viewstate.ViewState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate

class TrendsChartTeachersAdapter(
    private val function: kotlin.Function<*>, private val id: Int
) : Function<Any, Any>, Consumer<Any?>, Function3<Any, Any, Any, Any>, Predicate<Any> {
    /**
     * Used as a subscriber callback, so results are discarded. Id 2 wraps
     * TrendsChartTeachersFunction and id 3 wraps LambdaById. Any id not listed, including 0, is
     * treated as KoinModules.
     */
    override fun accept(p0: Any?) {
        when(id){
            2 -> (function as TrendsChartTeachersFunction).invoke(p0)
            3 -> (function as LambdaById).invoke(p0)
            11 -> (function as PurchaseFlowCallbacks).invoke(p0)
            12 -> (function as PurchaseFlowCallbacks).invoke(p0)
            16 -> (function as ReceiverBridge).invoke(p0)
            17 -> (function as CheckoutCallbacks).invoke(p0)
            18 -> (function as ReceiverBridge).invoke(p0)
            19 -> (function as PaywallCallbacks).invoke(p0)
            20 -> (function as ReceiverBridge).invoke(p0)
            22 -> (function as CheckoutCallbacks).invoke(p0)
            23 -> (function as PaywallCallbacks).invoke(p0)
            24 -> (function as OperatorDispatcher).invoke(p0)
            27 -> (function as SubscriptionLoadFunction).invoke(p0)
            else -> (function as KoinModules).invoke(p0)
        }
    }

    /**
     * Casts each result to the type the next stage expects, so a wrong type fails inside this
     * stage. For example, id 0 with TrendsChartTeachersFunction(presenter, 0) turns the use-case
     * list into a TrendsChartTeachersViewItem. Id 1 with LambdaById must then yield a Loaded. Ids
     * not listed fall through to KoinModules, and the result must be a Boolean.
     */
    override fun apply(p0: Any): Any {
        return when(id){
            0 -> (function as TrendsChartTeachersFunction).invoke(p0) as TrendsChartTeachersViewItem
            1 -> (function as LambdaById).invoke(p0) as Loaded
            4 -> (function as PurchaseFlowHandler).invoke(p0) as MappedResult
            5 -> (function as NavigationCallback).invoke(p0) as ViewState
            6 -> (function as NavigationCallback).invoke(p0) as ViewLoaded
            7 -> (function as CaseLambda).invoke(p0) as ViewState
            8 -> (function as CheckoutMapper).invoke(p0) as TelteRioState
            9 -> (function as PurchaseFlowCallbacks).invoke(p0) as ViewState
            10 -> (function as CheckoutMapper).invoke(p0) as TelteRioState
            13 -> (function as PurchaseFlowHandler).invoke(p0) as ViewLoaded
            14 -> (function as CheckoutMapper).invoke(p0) as ViewLoaded
            15 -> (function as LanderViewLambda).invoke(p0) as MappedResult
            26 -> (function as SubscriptionLoadFunction).invoke(p0) as kotlin.Pair<*, *>
            else -> (function as KoinModules).invoke(p0) as Boolean
        }
    }

    /**
     * Ignores id: the function is always treated as ComposeLambda, and the result must be a
     * SubscriptionViewItem.
     */
    override fun apply(p0: Any, p1: Any, p2: Any): Any {
        return (function as ComposeLambda).invoke(p0, p1, p2) as SubscriptionViewItem
    }

    /**
     * Ignores id: the function is always a LambdaById, and the result must be a Boolean.
     */
    override fun test(p0: Any): Boolean {
        return (function as LambdaById).invoke(p0) as Boolean
    }

}
