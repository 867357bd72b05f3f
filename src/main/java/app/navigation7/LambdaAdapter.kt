/*
 * Wraps one delegate object and an integer kind so a single class can stand in for several
 * functional interfaces. Each interface method casts the delegate to the function type it expects
 * and invokes it with the given arguments. Only accept and apply read kind to pick the cast;
 * filterItems, transform3 and test ignore it. Pairing a kind with a delegate of another type
 * throws ClassCastException when the call happens, not when the object is built.
 */
package app.navigation7

import app.banner2.ScreenContentLambda
import app.content9.MappingFunction
import app.course7.ResponseTransformer
import app.home.state.StateMapper
import app.payments.ResponseMapper
import filtering.ContextHolder
import filtering.ItemMatcher
import filtering.ListFunction
import filtering.filterBy
import functions.TriTransformer
import functions.ValueConsumer
import functions.ValueMapper
import functions.ValuePredicate

/** Forwards each functional interface call to the wrapped [delegate], chosen by [kind]. */
class LambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Any
) : ValueConsumer<Any?>, ValueMapper<Any, Any?>, TriTransformer<Any, Any, Any, Any?>, ValuePredicate<Any>,
    ListFunction<Any?, Any?, Any?> {

    /**
     * The delegate must be a ContextHolder and items must be a List, and a null items fails the
     * cast. The list is filtered by an ItemMatcher built from the holder's context and value.
     */
    override fun filterItems(value: Any?, items: Any?): Any? {
        val holder = delegate as ContextHolder
        return (items as List<*>).filterBy(ItemMatcher(holder.context, value))
    }

    /**
     * Kind 0 calls a PipelineFunction. Kind 1 and every other kind call a PlayerEventHandler, so
     * both of those branches act the same.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (delegate as PipelineFunction).invoke(t)
            1 -> (delegate as PlayerEventHandler).invoke(t)
            else -> (delegate as PlayerEventHandler).invoke(t)
        }
    }

    /**
     * Kinds with no branch, such as 0 to 2, 6, 7, 18 or anything above 28, go to MappingFunction.
     * For example, kind 19 casts the delegate to BackgroundColorMapper and kind 7 casts it to
     * MappingFunction.
     */
    override fun apply(t: Any): Any? = when (kind) {
        3 -> (delegate as PlayerEventHandler).invoke(t)
        4 -> (delegate as PlayerEventHandler).invoke(t)
        5 -> (delegate as PlayerEventHandler).invoke(t)
        8 -> (delegate as PipelineFunction).invoke(t)
        9 -> (delegate as ResponseTransformer).invoke(t)
        10 -> (delegate as ResponseTransformer).invoke(t)
        11 -> (delegate as ResponseTransformer).invoke(t)
        12 -> (delegate as PipelineFunction).invoke(t)
        13 -> (delegate as ResponseTransformer).invoke(t)
        14 -> (delegate as ResponseMapper).invoke(t)
        15 -> (delegate as ResponseMapper).invoke(t)
        16 -> (delegate as ResponseMapper).invoke(t)
        17 -> (delegate as PipelineFunction).invoke(t)
        19 -> (delegate as BackgroundColorMapper).invoke(t)
        20 -> (delegate as PipelineFunction).invoke(t)
        21 -> (delegate as StateMapper).invoke(t)
        22 -> (delegate as MappingFunction).invoke(t)
        23 -> (delegate as BackgroundColorMapper).invoke(t)
        24 -> (delegate as MappingFunction).invoke(t)
        25 -> (delegate as MappingFunction).invoke(t)
        26 -> (delegate as MappingFunction).invoke(t)
        27 -> (delegate as MappingFunction).invoke(t)
        28 -> (delegate as BackgroundColorMapper).invoke(t)
        else -> (delegate as MappingFunction).invoke(t)
    }

    /**
     * The delegate must be a ScreenContentLambda that takes all three values in order.
     */
    override fun transform3(t: Any, u: Any, v: Any): Any? =
        (delegate as ScreenContentLambda).invoke(t, u, v)

    /**
     * The PipelineFunction must return a non-null Boolean, or the cast throws.
     */
    override fun test(t: Any): Boolean = (delegate as PipelineFunction).invoke(t) as Boolean
}
