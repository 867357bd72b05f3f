package presentation

/**
 * Yields the offset of every occupied slot (6 ints per slot) across all chunks of the table.
 */
internal fun SlotTable.occupiedSlots(): Sequence<Int> =
    sequence {
        var offset = 0
        chunks.forEach { chunk ->
            for (i in chunk.indices step 6) {
                // -1 in a slot's first int marks it empty; offset keeps counting across chunks.
                if (get(offset) != -1) {
                    yield(offset)
                }
                offset += 6
            }
        }
    }
