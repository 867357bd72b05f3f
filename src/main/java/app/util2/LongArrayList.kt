/*
 * Stores longs in a LongArray whose first getSize slots hold live values, and grows it by copying
 * when full. A private mode set by the constructor decides how add behaves: the no-argument form
 * skips values already present, and the capacity form appends anything. contains and remove scan
 * linearly, and get checks the index against getSize rather than the array length.
 */
package app.util2

/**
 * A list of longs backed by a growable [LongArray].
 */
public class LongArrayList private constructor(private val mode: Int) {

    /**
     * Assigned by each public constructor; the no-argument constructor starts it empty.
     */
    lateinit var elements: LongArray

    /**
     * Count of live values; the slots from here up to elements.size are spare capacity.
     */
    var getSize: Int = 0
        private set

    /**
     * Creates a list whose [add] skips values it already contains.
     */
    constructor() : this(mode = 1) {
        elements = LongArray(0)
    }

    /**
     * Mode 0 appends duplicates; with a capacity of zero add grows the array to one slot.
     */
    public constructor(initialCapacity: Int) : this(mode = 0) {
        elements = LongArray(initialCapacity)
    }

    public fun contains(element: Long): Boolean {
        var i = 0
        while (i < getSize) {
            if (elements[i] == element) {
                return true
            }
            i += 1
        }
        return false
    }

    public fun get(index: Int): Long {
        if (index < 0 || index >= getSize) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $getSize")
        }
        return elements[index]
    }

    public fun add(element: Long) {
        when (mode) {
            0 -> {
                if (getSize == elements.size) {
                    // Doubles the capacity with a floor of one, so a capacity of 0 grows to 1,
                    // then 2, 4 and 8.
                    elements = elements.copyOf(newSize = (getSize * 2).coerceAtLeast(minimumValue = 1))
                }
                elements[getSize++] = element
            }
            else -> {
                if (!contains(element)) {
                    if (getSize >= elements.size) {
                        // Grows to at least double the capacity: size 3 in capacity 3 gives 6, and
                        // an empty array gets 1 from getSize + 1.
                        elements = elements.copyOf(newSize = (getSize + 1).coerceAtLeast(minimumValue = elements.size * 2))
                    }

                    elements[getSize] = element
                    if (getSize >= getSize) {
                        getSize += 1
                    }
                }
            }
        }
    }

    public fun addAll(array: LongArray) {
        // Skips no duplicates in either mode; with size 3 and capacity 4, adding three values
        // needs 6, so capacity becomes max(8, 6) = 8.
        val requiredCapacity = getSize + array.size
        if (requiredCapacity > elements.size) {
            elements = elements.copyOf(
                newSize = (elements.size * 2).coerceAtLeast(
                    minimumValue = requiredCapacity
                )
            )
        }
        array.copyInto(elements, destinationOffset = getSize)
        getSize = requiredCapacity
    }

    public fun remove(element: Long) {
        var i = 0
        while (i < getSize) {
            if (element == elements[i]) {
                val last = getSize - 1
                // Shifts later values left over the match, so only the first occurrence goes and
                // the old last slot keeps a stale value.
                for (j in i until last) {
                    elements[j] = elements[j + 1]
                }
                getSize--
                break
            }
            i += 1
        }
    }
}
