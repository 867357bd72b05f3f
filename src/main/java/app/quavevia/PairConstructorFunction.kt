/*
 * Function object that pairs a Boolean with a list, shared through one companion instance.
 */
package app.quavevia

import kotlin.Pair

class PairConstructorFunction : (Boolean, List<Any?>) -> Pair<Boolean, List<Any?>> {
    override fun invoke(first: Boolean, second: List<Any?>): Pair<Boolean, List<Any?>> {
        val pair = Pair(first, second)
        return pair
    }

    companion object {
        val instance = PairConstructorFunction()
    }
}
