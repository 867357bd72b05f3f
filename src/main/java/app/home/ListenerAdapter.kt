/*
 * Routes calls on one adapter object to a delegate chosen by the integer kind fixed at
 * construction. Each interface method casts the delegate to the function type its kind selects and
 * invokes it with the arguments unchanged. Because the class implements several functional
 * interfaces, one instance can be passed wherever any of them is expected. Only the method that
 * matches the delegate's real type can succeed; any other one fails with ClassCastException at the
 * cast.
 */
package app.home

import app.feature.actions.ErrorLogger
import app.functions4.LambdaDispatcher
import app.lambdas2.SwitchLambda
import app.playback.session.MultiFunction2
import app.playlist.PlaylistHandler
import app.ui.series.PinnedItemDragAction
import author.viewmodel.ViewEventDispatcher
import callbacks.ValueCallback
import com.braze.ui.c_2
import delegates.Delegate
import functions.Combiner
import functions.Consumer2
import functions.Consumer3
import functions.Predicate
import functions.Predicate2
import mapping.ResponseMapper
import app.auth3.TaggedFunction
import user.data.ResultMapper

class ListenerAdapter(@JvmField val delegate: Delegate, @JvmField val kind: Int) : Combiner, Consumer3, Consumer2, Predicate, Predicate2
{
    // Kinds 14 and 21 both forward to StateMapper and drop its return value, so a StateMapper kind
    // that returns a Boolean or Optional2 has its result discarded here; any kind not listed is
    // treated as an ErrorLogger.
    override fun accept(d: Any?) {
        when (kind) {
            13 -> (delegate as ViewEventDispatcher)(d)
            14 -> (delegate as StateMapper)(d)
            20 -> (delegate as ValueCallback)(d)
            21 -> (delegate as StateMapper)(d)
            23 -> (delegate as PlaylistHandler)(d)
            25 -> (delegate as ErrorLogger)(d)
            26 -> (delegate as ErrorLogger)(d)
            27 -> (delegate as ErrorLogger)(d)
            else -> (delegate as ErrorLogger)(d)
        }
    }
    // The delegate's result is returned without a check, so for kinds 18, 19 and 22 a StateMapper
    // kind that yields Unit passes Unit to the caller; unlisted kinds fall to TaggedFunction.
    override fun apply(data: Any): Any =
        when (kind) {
            1 -> (delegate as ResponseMapper)(data)
            2 -> (delegate as c_2)(data)
            3 -> (delegate as ResponseMapper)(data)
            4 -> (delegate as ResponseMapper)(data)
            5 -> (delegate as ResultMapper)(data)
            6 -> (delegate as ResultMapper)(data)
            7 -> (delegate as ResultMapper)(data)
            8 -> (delegate as ResultMapper)(data)
            9 -> (delegate as ResultMapper)(data)
            10 -> (delegate as ResultMapper)(data)
            11 -> (delegate as ResultMapper)(data)
            12 -> (delegate as SwitchLambda)(data)
            18 -> (delegate as StateMapper)(data)
            19 -> (delegate as StateMapper)(data)
            22 -> (delegate as StateMapper)(data)
            else -> (delegate as TaggedFunction)(data)
        }

    // Ignores kind: the delegate must be a PinnedItemDragAction whatever the kind is.
    override fun combine(value: Any?, value2: Any?, value3: Any?): Any {
        return (delegate as PinnedItemDragAction)(value, value2, value3)
    }
    // Ignores kind and relies on the StateMapper returning a Boolean, as its kinds 0, 5 or 13 do;
    // a kind that returns Unit fails the cast.
    override fun test(p: Any): Boolean = (delegate as StateMapper)(p) as Boolean
    override fun apply(p1: Any?, p2: Any?): Any {
        return when (kind) {
            // Kind 0 gives the HomeLoaded state built from the tab bar's scroll action and the
            // view item.
            0 -> (delegate as TabViewStateCombiner)(p1, p2)
            15 -> (delegate as LambdaDispatcher)(p1, p2)
            else -> (delegate as MultiFunction2)(p1, p2)
        }
    }
}
