/*
 * Adapts one stored Kotlin function to the i_2 and Function interfaces. It casts the delegate to a
 * concrete function type chosen by mode, invokes it, and casts the result to the type that mode
 * expects. The six-argument c ignores mode and always treats the delegate as a CombineFunction
 * that yields PersistedCacheEntries. A delegate or result of the wrong class fails only when
 * called, with ClassCastException, never at construction.
 */
package app.auth.callable

import app.category.PackModel
import app.content.CombineFunction
import app.content.ui.ContentUiFunction
import app.lambdas2.SwitchLambda
import app.playback.history2.PageMapper
import app.serialization.UserModel
import app.storage3.UserDataLookup
import app.util.optional.Optional2
import b40.Cursor2
import io.reactivex.rxjava3.core.CompletableSource
import fw.y_2
import caldelix.CaldeLixState
import caldelix.IntroPackSwitchFunction
import kw.Function
import kw.i_2
import serialization.LambdaDispatcher

/**
 * The mode must match the delegate's real class: UserSessionFunction's fallback mode, for example,
 * builds this with a LambdaDispatcher and mode 2, the branch that casts to LambdaDispatcher.
 */
class ModeDelegatingFunction(
    private val delegate: kotlin.Function<*>,
    private val mode: Int,
) : i_2, Function {

    /**
     * Mode 3 has no branch, so it falls to the else case along with 28, anything above 28 and
     * anything below 0, and returns a Pair from a ContentUiFunction. Casts to List<*> and Pair<*,
     * *> check only the class, never the element types.
     */
    override fun apply(input: Any): Any? = when (mode) {
        0 -> (delegate as UserSessionFunction).invoke(input) as y_2
        1 -> (delegate as UserSessionFunction).invoke(input) as UserModel
        2 -> (delegate as LambdaDispatcher).invoke(input) as y_2
        4 -> (delegate as ContentUiFunction).invoke(input) as y_2
        5 -> (delegate as UserSessionFunction).invoke(input) as CompletableSource
        6 -> (delegate as UserSessionFunction).invoke(input) as CompletableSource
        7 -> (delegate as UserSessionFunction).invoke(input) as y_2
        8 -> (delegate as UserSessionFunction).invoke(input) as UserModel
        9 -> (delegate as LambdaDispatcher).invoke(input) as Cursor2
        10 -> (delegate as ContentUiFunction).invoke(input) as CaldeLixState
        11 -> (delegate as SwitchLambda).invoke(input) as Cursor2
        12 -> (delegate as SwitchLambda).invoke(input) as Cursor2
        13 -> (delegate as ContentUiFunction).invoke(input) as Boolean
        14 -> (delegate as IntroPackSwitchFunction).invoke(input) as Cursor2
        15 -> (delegate as IntroPackSwitchFunction).invoke(input) as Cursor2
        16 -> (delegate as SwitchLambda).invoke(input) as Cursor2
        17 -> (delegate as UserDataLookup).invoke(input) as Optional2
        18 -> (delegate as PageMapper).invoke(input) as Optional2
        19 -> (delegate as ContentUiFunction).invoke(input) as List<*>
        20 -> (delegate as UserDataLookup).invoke(input) as Optional2
        21 -> (delegate as UserDataLookup).invoke(input) as Optional2
        22 -> (delegate as ContentUiFunction).invoke(input) as PackModel
        23 -> (delegate as LambdaDispatcher).invoke(input) as y_2
        24 -> (delegate as LambdaDispatcher).invoke(input) as Cursor2
        25 -> (delegate as LambdaDispatcher).invoke(input) as y_2
        26 -> (delegate as LambdaDispatcher).invoke(input) as Cursor2
        27 -> (delegate as ContentUiFunction).invoke(input) as Boolean
        28 -> (delegate as ContentUiFunction).invoke(input) as Pair<*, *>
        else -> (delegate as ContentUiFunction).invoke(input) as Pair<*, *>
    }

    override fun c(first: Any, second: Any, third: Any, fourth: Any, fifth: Any, sixth: Any): Any? =
        (delegate as CombineFunction).combine(first, second, third, fourth, fifth, sixth) as PersistedCacheEntries
}
