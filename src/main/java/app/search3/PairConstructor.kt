/*
 * Holds one shared function that pairs two Booleans; the private constructor blocks instances.
 */
package app.search3

class PairConstructor private constructor() {
    companion object {
        val pairConstructor: (first: Boolean, second: Boolean) -> Pair<Boolean, Boolean> =
            { first, second -> Pair(first, second) }
    }
}
