/*
 * Singleton two-argument function that builds a Pair of the visual-details flag and an Optional2
 * event, presented as a reference to Pair's constructor.
 */
package app.home.navigation

import app.util.optional.Optional2
import kotlin.jvm.internal.FunctionReferenceImpl

object BooleanEventPairFactory :
    FunctionReferenceImpl(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0),
    Function2<Boolean, Optional2<*>, Any?> {
    override fun invoke(
        hasVisualDetails: Boolean,
        event: Optional2<*>
    ): Any? {
        return Pair(hasVisualDetails, event)
    }
}
