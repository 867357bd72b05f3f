/*
 * A Kotlin function reference to Triple's three-argument constructor. It casts every argument to
 * Boolean before building the Triple, so any non-Boolean argument fails with ClassCastException.
 */
package app.playback

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Triple

class TripleConstructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(firstVal: Any?, secondVal: Any?, thirdVal: Any?): Any {
        val first = firstVal as Boolean
        val second = secondVal as Boolean
        val third = thirdVal as Boolean
        return Triple(first, second, third)
    }

    companion object {
        /**
         * A single shared instance whose arity of 3 and signature describe Triple's constructor.
         */
        @JvmField
        val instance = TripleConstructor(
            3,
            Triple::class.java,
            "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V",
            0
        )
    }
}
