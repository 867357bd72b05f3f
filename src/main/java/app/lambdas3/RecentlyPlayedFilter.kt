package app.lambdas3

import app.mode.AddRecentlyPlayedDataModel
import app.util.optional.Optional2

/**
 * List transforms over recently played entries; [arity] selects the transform.
 */
class RecentlyPlayedFilter(val recentlyPlayed: AddRecentlyPlayedDataModel, val arity: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val op = input as Optional2<*>
        return when (arity) {
            0 -> {
                // Replaces any entry of the same content by recentlyPlayed
                val items = op.orNull() as List<*>? ?: emptyList<Any?>()
                // At most one entry per content remains, and the newest goes last.
                items.filter { lRecentlyPlayedModel ->
                    (lRecentlyPlayedModel as AddRecentlyPlayedDataModel).contentId != recentlyPlayed.contentId
                }.plus(recentlyPlayed)
            }

            else -> {
                // Drops the entry equal to recentlyPlayed
                val items = op.orNull() as List<*>? ?: emptyList<Any?>()
                items.filterNot { lRecentlyPlayedModel ->
                    lRecentlyPlayedModel as AddRecentlyPlayedDataModel
                    // The content check is redundant with equality, so only an identical entry is
                    // dropped.
                    lRecentlyPlayedModel.contentId == recentlyPlayed.contentId && lRecentlyPlayedModel == recentlyPlayed
                }
            }
        }
    }
}
