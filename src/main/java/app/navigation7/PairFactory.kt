/*
 * A two-argument function object that casts its inputs to Optional2 and Map and returns them as a
 * Pair. Callers use the one shared instance held in the companion.
 */
package app.navigation7

import app.util.optional.Optional2
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to the [Pair] constructor. */
class PairFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * A null or wrongly typed argument fails its cast before the Pair is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val optional = p1 as Optional2<*>
        val map = p2 as Map<*, *>
        return Pair(optional, map)
    }

    /**
     * The reference metadata names Pair's two-argument constructor, with arity 2 and flags 0.
     */
    companion object {
        @JvmField
        val pairFactory = PairFactory(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
    }
}
