/*
 * Descending comparator that swaps the operands before calling compareTo.
 */
package app.ordering

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o2.compareTo(o1)
    }

    /**
     * Reversing back yields the NaturalOrder singleton.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}
