/*
 * Exposes the two-argument Pair constructor as a function reference. Its shared instance casts the
 * first argument to SectionVisibility and the second to Boolean, then pairs them.
 */
package app.profile

import app.checkout.SectionVisibility

import kotlin.jvm.internal.FunctionReferenceImpl

class PairFactory(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, c, s, s1, i1), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val instance = PairFactory(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
    }
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return Pair(p1 as SectionVisibility, p2 as Boolean)
    }
}
