package app.contentlist.action

import kotlin.jvm.functions.Function3

/**
 * Wraps three flags into a Triple in the order they are passed, first argument first.
 */
class BoolTripleFactory: Function3<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Triple<Boolean, Boolean, Boolean> {
        return Triple(p1, p2, p3)
    }

    companion object {
        val TRIPLE_CONSTRUCTOR = BoolTripleFactory()
    }
}
