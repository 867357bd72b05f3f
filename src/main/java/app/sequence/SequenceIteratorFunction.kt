/*
 * Function object that returns the iterator of whatever sequence it is given.
 */
package app.sequence

object SequenceIteratorFunction : Function1<Sequence<Any>, Iterator<Any>> {
    override fun invoke(sequence: Sequence<Any>): Iterator<Any> = sequence.iterator()
}
