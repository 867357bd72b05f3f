/*
 * A two-argument function object that casts its inputs to UserModel and Boolean and returns them
 * as a Pair. Callers use the one shared instance held in the companion.
 */
package app.navigation7

import app.serialization.UserModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to the [Pair] constructor, pairing a [UserModel] with a flag. */
class PairWithBooleanFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a UserModel and p2 a non-null Boolean. A null p2 fails the cast, so no Pair is
     * returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val user = p1 as UserModel
        val flag = p2 as Boolean
        return Pair(user, flag)
    }

    /**
     * This points at the same Pair constructor as PairFactory and differs only in the casts inside
     * invoke.
     */
    companion object {
        @JvmField
        val pairFactory = PairWithBooleanFactory(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
    }
}
