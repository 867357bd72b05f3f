/*
 * Wraps the two Boolean arguments, in order, into a Pair.
 */
package app.wiring

object PairConstructorRef : Function2<Boolean, Boolean, Pair<Boolean, Boolean>> {
    override fun invoke(p1: Boolean, p2: Boolean): Pair<Boolean, Boolean> =
        Pair(p1, p2)
}
