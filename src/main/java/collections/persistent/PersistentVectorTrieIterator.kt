/*
 * Iterates a persistent vector's trie by keeping path, one node per level, from the root at
 * path[0] to the current leaf at path[height - 1]. next and previous read from the leaf, then
 * rebuild only the levels whose position changed.
 */
package collections.persistent

import app.task2.p0_2
import java.util.NoSuchElementException

/**
 * An iterator over the trie of a persistent vector.
 */
class PersistentVectorTrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : AbstractPersistentListIterator(index, size) {

    var height = height
    var path = arrayOfNulls<Any?>(height)
    var atLastLeaf = false

    init {
        atLastLeaf = index == size
        path[0] = root
        // When index equals size, the path is built for index - 1, so the last leaf stays loaded
        // for previous.
        val ix = index - if (atLastLeaf) 1 else 0
        updatePath(ix, 1)
    }

    fun currentValue(): Any? {
        // The slot in the leaf is index and 31; for index 37 that is 5.
        val ix = index and 31
        val leaf = path[height - 1]
        return (leaf as Array<Any?>)[ix]
    }

    fun updatePath(ix: Int, startHeight: Int) {
        var h = startHeight
        var shift = (height - startHeight) * 5
        while (h < height) {
            path[h] = (path[h-1] as Array<Any?>)[p0_2.B(ix, shift)]
            ++h
            shift -= 5
        }
    }

    fun climbPathFrom(offset: Int) {
        var shift = 0
        // Adds 5 to shift while p0_2.B(index, shift) equals offset (0 after next, 31 after
        // previous). If no step is taken, shift stays 0 and the path is kept as it is.
        while (p0_2.B(index, shift) == offset) {
            shift += 5
        }
        val level = height - 1 - (shift / 5)
        if (shift > 0) {
            updatePath(index, level + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val value = currentValue()
        index++
        if (index == size) {
            atLastLeaf = true
        } else {
            climbPathFrom(0)
        }
        return value
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (atLastLeaf) {
            atLastLeaf = false
            return currentValue()
        }
        climbPathFrom(31)
        return currentValue()
    }
}
