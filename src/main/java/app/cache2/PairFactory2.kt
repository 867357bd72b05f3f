/*
 * Function object that puts its two list arguments, in order, into a Pair.
 */
package app.cache2

object PairFactory2 : (List<Any?>, List<Any?>) -> Pair<List<Any?>, List<Any?>> {
    override fun invoke(p0: List<Any?>, p1: List<Any?>): Pair<List<Any?>, List<Any?>> {
        return Pair(p0, p1)
    }
}
