/*
 * Exposes a reusable two-argument function object that combines two boolean results into a Pair,
 * and reports itself as a reference to the Pair constructor.
 */
package app.deeplink

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to the [Pair] constructor, used to zip two boolean results. */
class BooleanPairFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Boolean, Boolean) -> Any? {
    override fun invoke(
        t: Boolean,
        u: Boolean
    ): Pair<Boolean, Boolean> {
        return Pair(t, u)
    }

    companion object {
        /**
         * Shared singleton; its arity of 2 matches the two Boolean parameters that invoke accepts.
         */
        @JvmField
        val INSTANCE = BooleanPairFactory(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
    }
}
