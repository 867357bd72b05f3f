/*
 * Holds the user's content pointers together with their ids, split into pack, conversation and
 * playlist lists, which GetUserContentPointersContentUseCase uses for its three lookups.
 */
package app.content3

import app.pointer.PrileRaModel as PrileRa
import kotlinx.datetime.Instant

data class UserContentPointersResult(
    val userContentPointers: List<PrileRa>, val packsIds: ArrayList<String>,
    val conversationsIds: ArrayList<String>,
    val playlistIds: ArrayList<String>,
    val parentIdToLastPlayedMap: LinkedHashMap<String, Instant>

) {
    override fun toString(): String {
        return "Result(userContentPointers=$userContentPointers, packsIds=$packsIds, conversationsIds=$conversationsIds, playlistIds=$playlistIds, parentIdToLastPlayedMap=$parentIdToLastPlayedMap)"
    }
}
