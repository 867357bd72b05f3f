package app.batch

/**
 * Orders the entries of a map of batch results by their key, the batch index, so that the
 * batches' values are joined in request order whatever order they arrived in (as
 * [BatchFetcher.fetchFlow] does). [kind] is the case the callers pass; every case orders by key.
 */
class ChunkEntryComparator(val kind: Int) : Comparator<Map.Entry<*, *>> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Map.Entry<*, *>, b: Map.Entry<*, *>): Int =
        compareValues(a.key as Comparable<Any>?, b.key as Comparable<Any>?)
}
