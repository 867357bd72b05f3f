/*
 * Lets one class serve several Rx callback shapes: accept, one- and two-argument apply, test and
 * the three- and four-argument combiners each cast the stored function to the type they expect.
 * Only accept and one-argument apply look at kind; the rest use one fixed type, so a mismatched
 * function and kind fails with ClassCastException when Rx calls the method.
 */
package app.course.download

import app.features.FeatureFunction
import app.features.FeatureMapper
import app.features.FeatureTransform
import app.lambdas.StatelessLambda
import app.library.LibraryFunction
import app.library.QuadCombiner
import app.library.TripleCombiner
import app.course.download.MappedFunction
import app.ui.UiFunction

// Adapts Kotlin functions to the Rx functional interfaces; kind tells which function is wrapped
class RxFunctionAdapter(
    val function: Function<*>,
    val kind: Int,
) : kw.m<Any, Any?>,
    kw.b_2<Any, Any, Any?>,
    kw.n_2<Any>,
    kw.e_2<Any?>,
    kw.g_2<Any, Any, Any, Any, Any?>,
    kw.f_2<Any, Any, Any, Any?> {

    override fun accept(p0: Any?) {
        // Only kinds 17, 18 and 22 select a type other than StatelessLambda here.
        when (kind) {
            17 -> (function as ResultFunction).invoke(p0)
            18 -> (function as FeatureFunction).invoke(p0)
            22 -> (function as FeatureMapper).invoke(p0)
            else -> (function as StatelessLambda).invoke(p0)
        }
    }

    /**
     * Callers choose the kind to match the wrapped type: DayOfYearFunction passes 2 and reaches
     * DayOfYearFunction.invoke, while MediaCache passes 0 and PlaylistService 1, both reaching
     * MappedFunction. Unlisted kinds such as 5 or 9 fall to LibraryFunction, and kind 22 means
     * FeatureMapper in accept but LibraryFunction here.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (function as MappedFunction).invoke(p0)
        1 -> (function as MappedFunction).invoke(p0)
        2 -> (function as DayOfYearFunction).invoke(p0)
        3 -> (function as StatelessLambda).invoke(p0)
        4 -> (function as DayOfYearFunction).invoke(p0)
        6 -> (function as StatelessLambda).invoke(p0)
        7 -> (function as MappedFunction).invoke(p0)
        8 -> (function as ResultFunction).invoke(p0)
        10 -> (function as StatelessLambda).invoke(p0)
        11 -> (function as MappedFunction).invoke(p0)
        12 -> (function as MappedFunction).invoke(p0)
        13 -> (function as StatelessLambda).invoke(p0)
        14 -> (function as MappedFunction).invoke(p0)
        15 -> (function as FeatureFunction).invoke(p0)
        16 -> (function as FeatureFunction).invoke(p0)
        19 -> (function as FeatureTransform).invoke(p0)
        20 -> (function as UiFunction).invoke(p0)
        21 -> (function as FeatureMapper).invoke(p0)
        26 -> (function as ResultFunction).invoke(p0)
        27 -> (function as ResultFunction).invoke(p0)
        28 -> (function as LibraryFunction).invoke(p0)
        else -> (function as LibraryFunction).invoke(p0)
    }

    override fun b(p0: Any, p1: Any, p2: Any, p3: Any): Any? =
        (function as QuadCombiner).invoke(p0, p1, p2, p3)

    override fun h(p0: Any, p1: Any, p2: Any): Any? =
        (function as TripleCombiner).invoke(p0, p1, p2)

    /**
     * The wrapped StatelessLambda must return a Boolean, or the cast throws when test is called.
     */
    override fun test(p0: Any): Boolean =
        (function as StatelessLambda).invoke(p0) as Boolean

    /**
     * Ignores kind: the stored function must be a CollectionItem, which takes both arguments.
     */
    override fun apply(p0: Any, p1: Any): Any? =
        (function as CollectionItem).invoke(p0, p1)
}
