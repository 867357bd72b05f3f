package app.batch

import app.functions.CommonUtils
import app.pointer.PrileRaModel

/**
 * Maps a list of results: kind 0 pairs them with [limit], any other kind keeps the
 * pointers that are not deleted, taking at most [limit] of them when one is set.
 */
class ResultMapper(
    private val limit: Int?,
    private val kind: Int,
) :
    Function1<List<Any?>, Any> {
    /**
     * Results must all be PrileRaModel unless kind is 0, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(results: List<Any?>): Any {
        when (kind) {
            0 -> {
                return Pair(limit, results)
            }
            else -> {
                val pointers =
                    CommonUtils.newCheckedArrayList("pointers", results)
                for (result in results) {
                    val item: PrileRaModel = result as PrileRaModel
                    if (!item.isDeleted) {
                        pointers.add(item)
                    }
                }
                val pointersList: List<PrileRaModel> = pointers
                // A limit of 0 yields an empty list; a limit above the kept count returns every
                // kept pointer, e.g. limit 5 with 3 kept gives 3.
                return if (limit != null) pointersList.take(limit) else pointersList
            }
        }
    }
}
