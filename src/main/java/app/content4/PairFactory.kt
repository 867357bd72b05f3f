/*
 * Acts as a two-argument function that pairs two Optional2 values, shared through the single
 * FACTORY instance.
 */
package app.content4

import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import app.util.optional.Optional2

class PairFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(t: Any?, u: Any?): Any? {
        // Either cast throws if that argument is null or not an Optional2.
        t as Optional2<*>
        u as Optional2<*>
        return Pair(t, u)
    }

    companion object {
        /**
         * The reference metadata names Pair's two-argument constructor, but invoke builds the Pair
         * itself.
         */
        val FACTORY = PairFactory(
            2,
            Pair::class.java,
            "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;)V",
            0
        )
    }
}
