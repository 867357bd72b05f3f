/*
 * Describes the result of one history page request: its offset, its items and whether a fetch
 * produced it. Equality compares those three fields. The fixed page size 1000 enters only the hash
 * and the text form, so equal results still share a hash.
 */
package app.playback.history2

class PageResult(
    @JvmField val offset: Int,
    @JvmField val items: List<Any>,
    @JvmField val isFetched: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PageResult) {
            return false
        }
        return offset == other.offset && items == other.items && isFetched == other.isFetched
    }

    override fun hashCode(): Int {
        // The page size is always 1000 and still takes part in the hash.
        var result = offset.hashCode() * 31
        result = (result + 1000.hashCode()) * 31
        result = (result + items.hashCode()) * 31
        return isFetched.hashCode() + result
    }

    override fun toString(): String {
        return "PageResult(offset=$offset, pageSize=1000, items=$items, isFetched=$isFetched)"
    }
}
