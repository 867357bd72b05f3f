/*
 * A Kotlin function reference to Pair's two-argument constructor. It casts both arguments to
 * Boolean before building the Pair, so a non-Boolean argument fails with ClassCastException.
 */
package app.playback

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

class PairConstructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(firstVal: Any?, secondVal: Any?): Any {
        val first = firstVal as Boolean
        val second = secondVal as Boolean
        return Pair(first, second)
    }

    companion object {
        /**
         * A single shared instance whose arity and signature describe Pair's constructor.
         */
        @JvmField
        val instance = PairConstructor(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
    }
}
