/*
 * Pairs two Optionals in the order given, through the shared INSTANCE built with arity 2 and flags
 * 0. invoke casts both arguments, so input that isn't an Optional2 fails with ClassCastException.
 */
package app.navigation4

import kotlin.Pair
import app.util.optional.Optional2

class PairFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
        arity,
        owner,
        name,
        signature,
        flags,
    ),
    Function2<Any?, Any?, Any?> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        val item = p0 as Optional2<*>
        val secondItem = p1 as Optional2<*>
        return Pair(item, secondItem)
    }

    companion object {
        // Reference to the Pair constructor.
        @JvmField
        val INSTANCE = PairFactory(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
    }
}
