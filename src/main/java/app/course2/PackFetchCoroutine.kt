/*
 * Sends reset and mark-as-played mutations through ContentProgress.execute, both for the pack id
 * given at construction and both with PackType.pack.
 */
package app.course2

import app.graphql.MarkAsPlayedMutation
import app.graphql.ResetContentMutation
import app.api.input.PackType

class PackFetchCoroutine(
    private val repository: ContentProgress,
    private val packId: String,
) {

    suspend fun resetContent() {
        val result = ResetContentMutation(packId, pack = PackType.pack)
        repository.execute(result)
    }

    suspend fun markAsPlayed() {
        val result = MarkAsPlayedMutation(packId, pack = PackType.pack)
        repository.execute(result)
    }
}
