/*
 * Static helpers pick the larger or smaller of two values and can be called from Java as plain
 * static methods.
 */
package app.ordering

import format.Formatter2

open class Comparables : OrderUtil(0) {
    companion object {
        @JvmStatic
        fun <T : Comparable<T>> max(first: T, second: T): T {
            // Equal values return first, here and in min.
            if (first < second) {
                return second
            }
            return first
        }

        @JvmStatic
        fun min(first: Formatter2, second: Formatter2): Comparable<*> {
            if (first > second) {
                return second
            }
            return first
        }
    }
}
