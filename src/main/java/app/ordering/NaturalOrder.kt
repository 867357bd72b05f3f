/*
 * Ascending comparator that delegates to each value's own compareTo.
 */
package app.ordering

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o1.compareTo(o2)
    }

    /**
     * Reversing yields the ReverseOrder singleton.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrder
    }
}
