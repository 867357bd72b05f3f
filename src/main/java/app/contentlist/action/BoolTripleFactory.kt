package app.contentlist.action

import kotlin.jvm.functions.Function3 as Factory3
import kotlin.Triple as Triplet

/**
 * Wraps three flags into a Triplet in the order they are passed, first argument first.
 */
class BoolTripleFactory: Factory3<Boolean, Boolean, Boolean, Triplet<Boolean, Boolean, Boolean>> {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Triplet<Boolean, Boolean, Boolean> {
        return Triplet(p1, p2, p3)
    }

    companion object {
        val TRIPLE_CONSTRUCTOR = BoolTripleFactory()
    }
}
