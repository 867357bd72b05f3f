/*
 * Walks and edits a PersistentVectorBuilder as a list iterator, keeping the cursor, the size and a
 * trie iterator in step. Positions below the tail offset are read through a
 * PersistentVectorTrieIterator over builder.root, and the rest are read from builder.tail. Each
 * edit made through this iterator re-captures modCount, so only outside changes raise
 * ConcurrentModificationException. Each edit then re-runs syncTrieIterator.
 */
package collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentVectorBuilderIterator(
    val builder: PersistentVectorBuilder<Any?>,
    index: Int
) : AbstractPersistentListIterator(index, builder.size) {

    /**
     * Index of the element last returned by next or previous, or -1 when there is none to set or
     * remove.
     */
    var lastIndex = -1
    var trieIterator: PersistentVectorTrieIterator? = null
    var expectedModCount = builder.modCount

    init {
        syncTrieIterator()
    }

    fun checkForComodification() {
        if (expectedModCount != builder.modCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: Any?) {
        checkForComodification()
        builder.add(index, element)
        // The cursor moves past the inserted element, so next returns what was at index before the
        // insert.
        index++
        size = builder.size
        expectedModCount = builder.modCount
        lastIndex = -1
        syncTrieIterator()
    }

    // Points the trie iterator at the builder's current root, or drops it when there is no root.
    fun syncTrieIterator() {
        val root = builder.root
        if (root == null) {
            trieIterator = null
            return
        }
        // Count of elements held in the trie. For size 70 this is 69 and ~31 = 64, so indices 0 to
        // 63 are in the trie and 64 to 69 are in the tail.
        val rootSize = (builder.size - 1) and 31.inv()
        // A cursor inside the tail is clamped to rootSize, which leaves the trie iterator at its
        // end.
        val iterIndex = index.coerceAtMost(rootSize)
        val rootShift = builder.shift / 5 + 1
        val tIter = trieIterator
        if (tIter == null) {
            trieIterator = PersistentVectorTrieIterator(root, iterIndex, rootSize, rootShift)
        } else {
            tIter.index = iterIndex
            tIter.size = rootSize
            tIter.height = rootShift
            if (tIter.path.size < rootShift) {
                tIter.path = arrayOfNulls(rootShift)
            }
            tIter.path[0] = root
            val atLastLeaf = iterIndex == rootSize
            tIter.atLastLeaf = atLastLeaf
            tIter.updatePath(iterIndex - if (atLastLeaf) 1 else 0, 1)
        }
    }

    override fun next(): Any? {
        checkForComodification()
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        lastIndex = index
        val tIter = trieIterator
        if (tIter == null) {
            val buffer = builder.tail
            return buffer[index++]
        }
        return if (tIter.hasNext()) {
            index++
            tIter.next()
        } else {
            val buffer = builder.tail
            // Once the trie is exhausted, the tail slot is the cursor minus the trie size; for
            // trie size 64 and index 66 that is slot 2.
            buffer[index++ - tIter.size]
        }
    }

    override fun previous(): Any? {
        checkForComodification()
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        lastIndex = index - 1
        val tIter = trieIterator
        if (tIter == null) {
            val buffer = builder.tail
            return buffer[--index]
        }
        return if (index > tIter.size) {
            val buffer = builder.tail
            buffer[-- index - tIter.size]
        } else {
            index--
            tIter.previous()
        }
    }

    override fun remove() {
        checkForComodification()
        val ixToRemove = lastIndex
        if (ixToRemove == -1) {
            throw IllegalStateException()
        }
        builder.removeAt(ixToRemove)
        // After next the removed element was before the cursor, so the cursor steps back to it.
        // After previous, the cursor already sits there.
        if (lastIndex < index) {
            index = lastIndex
        }
        size = builder.size
        expectedModCount = builder.modCount
        lastIndex = -1
        syncTrieIterator()
    }

    override fun set(value: Any?) {
        checkForComodification()
        val ixToSet = lastIndex
        if (ixToSet == -1) {
            throw IllegalStateException()
        }
        // lastIndex is kept, so set may be called again without another next or previous.
        builder[ixToSet] = value
        expectedModCount = builder.modCount
        syncTrieIterator()
    }
}
