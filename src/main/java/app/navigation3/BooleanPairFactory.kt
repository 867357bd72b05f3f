/*
 * Combines two booleans into a Pair, keeping their order: first, then second.
 */
package app.navigation3

object BooleanPairFactory : (Boolean, Boolean) -> Pair<Boolean, Boolean> {

    override fun invoke(p1: Boolean, p2: Boolean): Pair<Boolean, Boolean> =
        p1 to p2
}
