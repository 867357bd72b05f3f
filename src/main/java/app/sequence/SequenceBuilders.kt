/*
 * Factory helpers that turn iterators, plain sequences and generator functions into
 * ConstrainedSequence, EmptySequence, GeneratorSequence or CollectionItem values; fromIterator and
 * generateSequenceFrom both pass through wrapSequence.
 */
package app.sequence

import app.common.NextCallFunction
import app.interop.PostContentStore
import listeninghistory.ListeningHistoryLambdas
import app.work.setup.WorkCallbacks

object SequenceBuilders {

    fun <T> fromIterator(iterator: Iterator<T>): ConstrainedSequence<T> {
        return wrapSequence(PostContentStore(4, iterator))
    }

    fun <T> wrapSequence(sequence: Sequence<T>): ConstrainedSequence<T> {
        // An input that is already a ConstrainedSequence is returned unchanged, so wrapping twice
        // never nests one wrapper inside another.
        val constrainedSequence = if (sequence is ConstrainedSequence) {
            sequence
        } else {
            ConstrainedSequence(sequence)
        }

        return constrainedSequence
    }

    fun flatten(sequence: Sequence<Any>): CollectionItem {
        // A ListItem is unpacked, so its own sequence and transformer are reused instead of being
        // wrapped again.
        return if (sequence is ListItem) {
            CollectionItem(sequence.sequence, sequence.transformer, ListeningHistoryLambdas(2))
        } else {
            CollectionItem(sequence, WorkCallbacks(23), ListeningHistoryLambdas(2))
        }
    }

    fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> {
        // A null seed gives EmptySequence, and nextFunction is never called.
        return if (seed == null) EmptySequence else {
            GeneratorSequence({ seed }, nextFunction)
        }
    }

    fun <T : Any> generateSequenceFrom(nextFunction: () -> T?): ConstrainedSequence<T> {
        return wrapSequence(GeneratorSequence(nextFunction, NextCallFunction(17, nextFunction)))
    }
}
