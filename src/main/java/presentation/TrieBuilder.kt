/*
 * Maps names to values, both stored as start/end offsets into a shared text buffer, with ASCII
 * case-insensitive lookup. put hashes a name, probes linearly to the first empty slot and writes
 * the offsets there, growing and rehashing first once the table is three-quarters full. find
 * probes from the same start and returns the value's text. Slot tables and their int-array chunks
 * are borrowed from shared pools and returned to them.
 */
package presentation

import kotlin.math.absoluteValue
import text.lookup.TextBuffer
import text.lookup.hashIgnoreCase

/**
 * Open-addressing table over ranges of [builder]. Each slot takes 6 ints:
 * hash, name start, name end, value start, value end, index of the next slot with the same name.
 */
class TrieBuilder(private val builder: TextBuffer) {
    private var size = 0
    private var capacity = 0
    private var table: SlotTable = slotTablePool.borrow()

    /**
     * Probing stops at a slot whose first int is -1, so among duplicate names the first match
     * along the probe wins. An empty table returns null before any modulo by the zero capacity.
     */
    fun find(name: String): CharSequence? {
        if (size != 0) {
            var index = hashIgnoreCase(name, 0, name.length).absoluteValue % capacity
            while (true) {
                val slot = index * 6
                if (table.get(slot) == -1) return null
                if (matchesAt(slot, name)) {
                    val start = table.get(slot + 3)
                    val end = table.get(slot + 4)
                    return builder.subSequence(start, end)
                }
                index = (index + 1) % capacity
            }
        }
        return null
    }

    fun matchesAt(i: Int, sequence: CharSequence): Boolean {
        val start = table.get(i + 1)
        val end = table.get(i + 2)
        val length = end - start
        if (length != sequence.length) return false
        for (j in start until end) {
            // ASCII-only case folding
            var left = builder[j].code
            // Upper-case codes 65..90 shift by 32, so 'Q' (81) compares equal to 'q' (113).
            if (left in 65..90) left += 32
            var right = sequence[j - start].code
            if (right in 65..90) right += 32
            if (left != right) return false
        }
        return true
    }

    fun put(nameStart: Int, nameEnd: Int, valueStart: Int, valueEnd: Int) {
        val previousSize = size
        // This also fires on the first put, since 0 >= 0 * 0.75. Capacity then goes from 0 to 128,
        // and a full 128 grows to 256 or 128 = 384.
        if (size >= capacity * 0.75) {
            val old = table
            size = 0
            capacity = capacity * 2 or 128
            val newTable = slotTablePool.borrow()
            repeat(old.chunks.size * 2 or 1) {
                newTable.chunks.add(intArrayPool.borrow())
            }
            table = newTable
            // Reinsertion calls put with size reset to zero. The larger capacity keeps these calls
            // below the threshold, and the require checks that every entry was moved.
            for (offset in old.occupiedSlots()) {
                put(old.get(offset + 1), old.get(offset + 2), old.get(offset + 3), old.get(offset + 4))
            }
            slotTablePool.recycle(old)
            require(previousSize == size)
        }

        val hash = hashIgnoreCase(builder, nameStart, nameEnd).absoluteValue
        val name = builder.subSequence(nameStart, nameEnd)
        var index = hash % capacity
        var previous = -1
        while (true) {
            val slot = index * 6
            if (table.get(slot) == -1) break
            // Duplicate names are kept rather than replaced: the last matching slot on the probe
            // stores the new slot's index in its sixth int, chaining entries that share a name.
            if (matchesAt(slot, name)) {
                previous = index
            }
            index = (index + 1) % capacity
        }

        val slot = index * 6
        table.set(slot, hash)
        table.set(slot + 1, nameStart)
        table.set(slot + 2, nameEnd)
        table.set(slot + 3, valueStart)
        table.set(slot + 4, valueEnd)
        table.set(slot + 5, -1)
        if (previous != -1) {
            table.set(previous * 6 + 5, index)
        }
        size++
    }

    /**
     * With capacity back at zero, the next put grows the table again.
     */
    fun clear() {
        size = 0
        capacity = 0
        slotTablePool.recycle(table)
        table = slotTablePool.borrow()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        val indent = ""
        for (offset in table.occupiedSlots()) {
            sb.append(indent)
            sb.append(builder.subSequence(table.get(offset + 1), table.get(offset + 2)))
            sb.append(" => ")
            sb.append(builder.subSequence(table.get(offset + 3), table.get(offset + 4)))
            sb.append("\n")
        }
        return sb.toString()
    }

}
