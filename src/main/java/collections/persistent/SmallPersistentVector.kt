/*
 * Keeps a list of up to 32 elements in one array and never writes to that array. Each change
 * builds a new vector. Growing past 32 elements yields a LargePersistentVector, with a full
 * 32-element root and the overflow in a new 32-slot tail, or goes through builder for addAll.
 * Results that become empty return the shared EMPTY instance.
 */
package collections.persistent

/**
 * A persistent vector with a size of 32 items or less.  All items are positioned within a single array.
 */
class SmallPersistentVector<out E>(val buffer: Array<Any?>) : AbstractPersistentList<E>() {

    override val size: Int get() = buffer.size

    override fun get(index: Int): E {
        ps0.b_2.g(index, size)
        return buffer[index] as E
    }

    override fun indexOf(element: @UnsafeVariance E): Int {
        return buffer.indexOf(element)
    }

    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        // Scans from the last index down and returns the first match, or -1 when no element equals
        // it.
        buffer.indices.reversed().forEach { i ->
            if (element == buffer[i]) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(index: Int): ListIterator<E> {
        ps0.b_2.h(index, size)
        return SmallPersistentListIterator(index, size, buffer as Array<E>)
    }

    override fun addAll(elements: Collection<@UnsafeVariance E>): m1.c_2<E> {
        // For example, 30 + 2 elements still fit in one array, while 30 + 3 go through the
        // builder.
        if (buffer.size + elements.size <= 32) {
            val newArray = buffer.copyOf(buffer.size + elements.size)
            var ix = buffer.size
            elements.forEach { element ->
                newArray[ix] = element
                ix++
            }
            return SmallPersistentVector<E>(newArray)
        } else {
            return builder().also { it.addAll(elements) }.build()
        }
    }

    override fun add(index: Int, element: @UnsafeVariance E): m1.c_2<E> {
        ps0.b_2.h(index, size)
        return if (index == size) {
            add(element)
        } else if (size < 32) {
            val newBuffer = arrayOfNulls<Any?>(size + 1)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index + 1, index, size)
            newBuffer[index] = element
            SmallPersistentVector<E>(newBuffer)
        } else {
            // The root keeps 32 slots, so the old element at index 31 is pushed into slot 0 of the
            // new tail. For example, inserting x at 0 gives root [x, e0..e30], tail [e31] and size
            // 33.
            val newRoot = buffer.copyOf()
            buffer.copyInto(newRoot, index + 1, index, size - 1)
            newRoot[index] = element
            val newTail = arrayOfNulls<Any?>(32)
            newTail[0] = buffer[31]
            LargePersistentVector<E>(
                newRoot,
                newTail,
                size + 1,
                0
            )
        }
    }

    override fun removeAt(index: Int): m1.c_2<E> {
        ps0.b_2.g(index, buffer.size)
        return if (buffer.size == 1) {
            EMPTY
        } else {
            val newBuffer = buffer.copyOf(buffer.size - 1)
            buffer.copyInto(newBuffer, index, index + 1, buffer.size)
            SmallPersistentVector<E>(newBuffer)
        }
    }

    override fun set(index: Int, element: @UnsafeVariance E): m1.c_2<E> {
        ps0.b_2.g(index, size)
        val newBuffer = buffer.copyOf()
        newBuffer[index] = element
        return SmallPersistentVector<E>(newBuffer)
    }

    override fun builder(): PersistentVectorBuilder<@UnsafeVariance E> {
        return PersistentVectorBuilder(this, null, buffer, 0)
    }

    override fun add(element: @UnsafeVariance E): m1.c_2<E> {
        return if (buffer.size < 32) {
            val newBuffer = buffer.copyOf(buffer.size + 1)
            newBuffer[buffer.size] = element
            SmallPersistentVector<E>(newBuffer)
        } else {
            // The full buffer becomes the root without a copy, and the element starts the new
            // tail, for a size of 33.
            val newTail = arrayOfNulls<Any?>(32)
            newTail[0] = element
            LargePersistentVector<E>(
                buffer,
                newTail,
                buffer.size + 1,
                0
            )
        }
    }

    // Returns a vector without the elements matching the predicate; the buffer is copied on the first match only.
    override fun filter(predicate: (E) -> Boolean): m1.c_2<E> {
        var j = buffer.size
        var newBuffer = buffer
        var anyRemoved = false
        // j is the write position in the copy; later matches are skipped and kept elements shift
        // down. For [a, b, c, d] with b matching, j starts at 1, then c and d are written, giving
        // [a, c, d].
        buffer.indices.forEach { index ->
            val value = buffer[index] as E
            if (predicate(value)) {
                if (!anyRemoved) {
                    newBuffer = buffer.copyOf()
                    anyRemoved = true
                    j = index
                }
            } else {
                if (anyRemoved) {
                    newBuffer[j++] = value
                }
            }
        }

        return when  {
            // j stays at buffer.size only when nothing matched, and it is 0 only when every
            // element matched.
            j == buffer.size -> this
            j == 0 -> EMPTY
            else -> SmallPersistentVector<E>(newBuffer.copyOfRange(0, j))
        }
    }

    companion object {
        val EMPTY: SmallPersistentVector<Nothing> = SmallPersistentVector(emptyArray())
    }
}
