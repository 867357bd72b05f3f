/*
 * Wraps one delegate object so it can be passed where several interfaces are expected, casting it
 * on each call to the type that call needs and forwarding the arguments to its invoke. The
 * one-argument apply chooses that type from selector, while the other methods always cast to one
 * fixed type. A delegate of the wrong type is not caught at construction; it fails with a
 * ClassCastException only when the mismatched method is called.
 */
package app.content6

import actions.ActionLambda4
import app.actions.MultiLambda
import app.auth3.TaggedFunction
import bottomsheet.LambdaDispatcher
import app.chart2.ResultMapper
import app.experiment3.ExperimentSelectors
import home.ContentScale
import app.home.state.SettingsFunction
import app.zenmetro.Tagged
import caldelix.LambdaDispatcher2
import app.cache.query.CategoryUpdater

public class ReflectionFunctionAdapter(
    val delegate: ix.g_2<*>,
    val selector: Int,
) : kw.m<Any?, Any?>,
    kw.f_2<Any?>,
    kw.g_2<Any?, Any?, Any?, Any?>,
    kw.n_2<Any?, Any?, Any?, Any?, Any?>,
    kw.b_2<Any?, Any?, Any?> {
    /**
     * Selectors without their own branch fall to the else cast to LambdaDispatcher2. This covers
     * 1, 9, 13, 17, 25, 26, anything above 28 and any negative value, so selector 9 runs the
     * LambdaDispatcher2 delegate.
     */
    public override fun apply(p1: Any?): Any? = when (selector) {
        0 -> (delegate as ReflectionPipelineStep).invoke(p1)
        2 -> (delegate as ResultMapper).invoke(p1)
        3 -> (delegate as CategoryUpdater).invoke(p1)
        4 -> (delegate as ExperimentSelectors).invoke(p1)
        5 -> (delegate as ReflectionPipelineStep).invoke(p1)
        6 -> (delegate as TaggedFunction).invoke(p1)
        7 -> (delegate as LambdaDispatcher2).invoke(p1)
        8 -> (delegate as ExperimentSelectors).invoke(p1)
        10 -> (delegate as ExperimentSelectors).invoke(p1)
        11 -> (delegate as ExperimentSelectors).invoke(p1)
        12 -> (delegate as LambdaDispatcher2).invoke(p1)
        14 -> (delegate as SettingsFunction).invoke(p1)
        15 -> (delegate as SettingsFunction).invoke(p1)
        16 -> (delegate as SettingsFunction).invoke(p1)
        18 -> (delegate as Tagged).invoke(p1)
        19 -> (delegate as Tagged).invoke(p1)
        20 -> (delegate as Tagged).invoke(p1)
        21 -> (delegate as ContentScale).invoke(p1)
        22 -> (delegate as LambdaDispatcher2).invoke(p1)
        23 -> (delegate as ExperimentSelectors).invoke(p1)
        24 -> (delegate as ExperimentSelectors).invoke(p1)
        27 -> (delegate as ExperimentSelectors).invoke(p1)
        28 -> (delegate as ContentScale).invoke(p1)
        else -> (delegate as LambdaDispatcher2).invoke(p1)
    }

    public override fun b(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? = (delegate as ActionLambda4).invoke(p1, p2, p3, p4)

    public override fun h(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = (delegate as MultiLambda).invoke(p1, p2, p3)

    /**
     * The delegate's result is cast to Boolean, so a null or non-Boolean result makes test throw
     * instead of returning false.
     */
    public override fun test(p1: Any?): Boolean = (delegate as ExperimentSelectors).invoke(p1) as Boolean

    /**
     * Every selector, including 25, reaches the same LambdaDispatcher call with both arguments.
     */
    public override fun apply(
        p1: Any?,
        p2: Any?,
    ): Any? = when (selector) {
        25 -> (delegate as LambdaDispatcher).invoke(p1, p2)
        else -> (delegate as LambdaDispatcher).invoke(p1, p2)
    }
}
