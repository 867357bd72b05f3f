/*
 * Adapts one function object to two call styles picked by an integer kind: accept passes its
 * argument to the delegate and drops the result, while apply passes its argument and returns the
 * delegate's result cast to an expected type. Each kind fixes which function type the delegate is
 * cast to, so delegate and kind must be paired when the adapter is built.
 */
package app.home.navigation

import app.backgroundaudio2.ResultMappingFunction
import app.callbacks.ElementCallback
import app.home.messages.MessageResult
import app.navigation2.NavigationCallback
import app.ui.dispatch.SwitchLambda

class CallbackAdapter(
    @JvmField val delegate: Function1<*, *>,
    @JvmField val kind: Int
) : kw.m, kw.e_2 {

    /**
     * A delegate whose class does not match the cast for its kind throws ClassCastException here;
     * kinds with no branch, such as 0, 1 and 9, fall to the ActionHandler cast.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> (delegate as ActionHandler).invoke(o)
            3 -> (delegate as ResultMappingFunction).invoke(o)
            4 -> (delegate as ActionHandler).invoke(o)
            5 -> (delegate as ActionHandler).invoke(o)
            6 -> (delegate as ResultMappingFunction).invoke(o)
            7 -> (delegate as ResultCallback).invoke(o)
            8 -> (delegate as ResultMappingFunction).invoke(o)
            10 -> (delegate as SwitchLambda).invoke(o)
            11 -> (delegate as ResultMappingFunction).invoke(o)
            12 -> (delegate as ActionHandler).invoke(o)
            13 -> (delegate as ElementCallback).invoke(o)
            14 -> (delegate as ActionHandler).invoke(o)
            15 -> (delegate as ActionHandler).invoke(o)
            16 -> (delegate as ResultMappingFunction).invoke(o)
            17 -> (delegate as ResultCallback).invoke(o)
            18 -> (delegate as ElementCallback).invoke(o)
            19 -> (delegate as ActionHandler).invoke(o)
            20 -> (delegate as ResultMappingFunction).invoke(o)
            21 -> (delegate as NavigationCallback).invoke(o)
            22 -> (delegate as ResultMappingFunction).invoke(o)
            23 -> (delegate as ActionHandler).invoke(o)
            24 -> (delegate as ResultMappingFunction).invoke(o)
            25 -> (delegate as AnalyticsEventHandler).invoke(o)
            26 -> (delegate as AnalyticsEventHandler).invoke(o)
            else -> (delegate as ActionHandler).invoke(o)
        }
    }

    /**
     * Only kinds 0, 1, 9 and 28 have their own branch here; every other kind is treated as a
     * NavigationStepFunction whose result must cast to fw.y_2.
     */
    override fun apply(o: Any): Any? = when (kind) {
        0 -> (delegate as ActionHandler).invoke(o) as fw.y_2
        1 -> (delegate as ActionHandler).invoke(o) as fw.y_2
        9 -> (delegate as ActionHandler).invoke(o) as MessageResult
        28 -> (delegate as SwitchLambda).invoke(o) as fw.e_2
        else -> (delegate as NavigationStepFunction).invoke(o) as fw.y_2
    }
}
