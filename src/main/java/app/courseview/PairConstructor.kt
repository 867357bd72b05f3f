/*
 * Function reference to Pair's two-argument constructor, shared through one companion instance,
 * that combines a ShareLink and a map into a Pair.
 */
package app.courseview

import app.share.ShareLink
import kotlin.jvm.internal.FunctionReferenceImpl

class PairConstructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<ShareLink, Map<*, *>, Any?> {
    override fun invoke(
        p0: ShareLink,
        p1: Map<*, *>
    ): Any? = Pair(p0, p1)

    companion object {
        // The metadata names Pair's constructor with two Object parameters and arity 2, which
        // matches the two arguments of invoke.
        val instance = PairConstructor(
            2,
            Pair::class.java,
            "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;)V",
            0
        )
    }
}
