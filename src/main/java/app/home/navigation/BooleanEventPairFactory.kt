package app.home.navigation

import app.util.optional.Optional2
import kotlin.jvm.internal.o_2

/**
 * Pair's constructor as a two-argument function, pairing the visual-details flag with an optional
 * event.
 */
object BooleanEventPairFactory :
    o_2(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0),
    Function2<Boolean, Optional2<*>, Pair<Boolean, Optional2<*>>> {
    override fun invoke(
        hasVisualDetails: Boolean,
        event: Optional2<*>
    ): Pair<Boolean, Optional2<*>> {
        return Pair(hasVisualDetails, event)
    }
}
