/*
 * Adapts one wrapped Delegate to five functional interfaces by casting it to a concrete lambda
 * type and invoking it. The three- and two-argument methods cast to a fixed type, while the
 * one-argument apply and test choose the cast from index. The index must therefore match the
 * wrapped function's real type, or the cast throws ClassCastException.
 */
package app.player2

import app.compose.content.ComposableLambdaDispatcher
import app.course.download.DefinitionFactory
import app.course.download.DownloadLambda
import app.course.download.DurationFormatter
import app.di4.KoinModules
import app.di5.CollectionWidgetAdapter
import app.dispatch3.CaseLambda
import app.operators.OperatorDispatcher
import app.quote.DateRangeQuery
import app.quote.QuoteLambda
import app.ui.dispatch.SwitchLambda
import app.wiring.SemanticsAction
import ix.Delegate
import kw.Combiner
import kw.Consumer3
import kw.Predicate
import kw.Predicate2
import kw.Transform

/**
 * Adapts a wrapped function to the functional interfaces; [index] selects the function's type.
 */
class FunctionAdapter(
    val function: Delegate,
    val index: Int
) : Combiner, Transform, Predicate2, Predicate, Consumer3 {
    /**
     * The three-argument combine casts to ComposableLambdaDispatcher whatever index is.
     */
    override fun combine(
        t1: Any,
        t2: Any,
        t3: Any
    ): Any = (function as ComposableLambdaDispatcher).invoke(t1, t2, t3)

    /**
     * Index picks the cast target, e.g. 27 or 28 casts to DurationFormatter, and any index not
     * listed also falls through to DurationFormatter.
     */
    override fun apply(
        t: Any
    ): Any = when (index) {
        7, 8 -> (function as QuoteLambda).invoke(t)
        6 -> (function as CaseLambda).invoke(t)
        5 -> (function as DateRangeQuery).invoke(t)
        9 -> (function as SwitchLambda).invoke(t)
        12, 2, 14, 24 -> (function as OperatorDispatcher).invoke(t)
        13 -> (function as QuoteLambda).invoke(t)
        16 -> (function as CollectionWidgetAdapter).invoke(t)
        28, 27 -> (function as DurationFormatter).invoke(t)
        15 -> (function as SemanticsAction).invoke(t)
        19, 21 -> (function as DownloadLambda).invoke(t)
        1 -> (function as KoinModules).invoke(t)
        22, 23 -> (function as CollectionWidgetAdapter).invoke(t)
        0, 3, 11 -> (function as KoinModules).invoke(t)
        else -> (function as DurationFormatter).invoke(t)
    }

    /**
     * Index 25 and every unlisted index both cast to CollectionWidgetAdapter; only 4 and 10 use
     * KoinModules.
     */
    override fun test(t: Any): Boolean = when (index) {
        10, 4 -> (function as KoinModules).invoke(t)
        25 -> (function as CollectionWidgetAdapter).invoke(t)
        else -> (function as CollectionWidgetAdapter).invoke(t)
    }

    /**
     * The two-argument apply and test both cast to DefinitionFactory, ignoring index.
     */
    override fun apply(
        t1: Any,
        t2: Any
    ): Any = (function as DefinitionFactory).invoke(t1, t2)

    override fun test(
        t1: Any,
        t2: Any
    ): Boolean = (function as DefinitionFactory).invoke(t1, t2)
}
