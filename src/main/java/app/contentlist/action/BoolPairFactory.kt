/*
 * Combines two flags into a Pair, first argument first, through one shared instance.
 */
package app.contentlist.action

class BoolPairFactory: Function2<Boolean, Boolean, Pair<Boolean, Boolean>> {
    override fun invoke(p1: Boolean, p2: Boolean): Pair<Boolean, Boolean> {
        return p1 to p2
    }

    companion object {
        val PAIR_CONSTRUCTOR = BoolPairFactory()
    }
}
