/*
 * Forwards calls from reactive operators to a single delegate. The instance's kind decides which
 * delegate type and result type the one-argument apply expects. test always treats the delegate as
 * a PackMapper. The two-argument apply separates only kind 7 from the rest.
 */
package app.cache2

import app.cache.query.DatabaseQueryTask
import app.chart2.ResultMapper
import app.cursor.Cursor2
import app.home.navigation.ReceiverBridge
import app.lambda.Delegate
import app.reactive.Combiner
import app.reactive.Consumer3
import app.reactive.Predicate2
import app.ui.compose4.DefinitionLambda
import app.util.optional.Optional2

/**
 * Adapts one of several delegate functions, chosen by [kind], to the reactive
 * single-argument, two-argument and predicate interfaces.
 */
class FunctionAdapter5(
    private val delegate: Delegate,
    private val kind: Int,
) : Consumer3, Combiner, Predicate2 {
    /**
     * Each branch casts both the delegate and its result. A kind paired with the wrong delegate,
     * or a delegate that returns another type, fails with ClassCastException. Several kinds share
     * a delegate type but expect different results: for example, RepositoryMapper must yield a
     * List for kind 0 but an Optional2 for kind 23.
     */
    override fun apply(t: Any): Any {
        return when (this.kind) {
            9 -> (this.delegate as SyncIdCollector).invoke(t) as Cursor2
            0 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            14 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            1 -> (this.delegate as FunctionAdapter6).invoke(t) as Cursor2
            12 -> (this.delegate as CourseAuthorMapper).invoke(t) as Cursor2
            13 -> (this.delegate as com.braze.ui.c_2).invoke(t) as Optional2
            2 -> (this.delegate as DatabaseQueryTask).invoke(t) as List<*>
            5 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            22 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            21 -> (this.delegate as ResultMapper).invoke(t) as List<*>
            8 -> (this.delegate as DatabaseQueryTask).invoke(t) as Optional2
            4 -> (this.delegate as FunctionAdapter6).invoke(t) as Cursor2
            6 -> (this.delegate as ReceiverBridge).invoke(t) as Cursor2
            18 -> (this.delegate as ReceiverBridge).invoke(t) as Cursor2
            10 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            15 -> (this.delegate as PackMapper).invoke(t) as Int
            17 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            3 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            20 -> (this.delegate as ResultMapper).invoke(t) as List<*>
            24 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            7 -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
            26 -> (this.delegate as SyncIdCollector).invoke(t) as Cursor2
            23 -> (this.delegate as RepositoryMapper).invoke(t) as Optional2
            25 -> (this.delegate as ReceiverBridge).invoke(t) as Cursor2
            27 -> (this.delegate as CourseAuthorMapper).invoke(t) as List<*>
            11 -> (this.delegate as SyncIdCollector).invoke(t) as List<*>
            19 -> (this.delegate as PackMapper).invoke(t) as Optional2
            16 -> (this.delegate as ResultMapper).invoke(t) as List<*>
            else -> (this.delegate as RepositoryMapper).invoke(t) as List<*>
        }
    }

    /**
     * Ignores kind: any adapter used as a predicate must wrap a PackMapper whose result is a
     * Boolean.
     */
    override fun test(t: Any): Boolean {
        return (this.delegate as PackMapper).invoke(t) as Boolean
    }

    override fun apply(t: Any, u: Any): Any {
        return when (this.kind) {
            // Kind 7 merges two course lists through CourseMerger. Every other kind goes to a
            // DefinitionLambda whose result must be an Optional2.
            7 -> (this.delegate as CourseMerger).invoke(t, u) as List<*>
            else -> (this.delegate as DefinitionLambda).invoke(t, u) as Optional2
        }
    }
}
