/*
 * A suspending action that removes the entry for userId: kind 0 goes through FileEntityStore, and
 * any other kind through AnchorSuspendState.
 */
package app.cache.query

internal class EventEntity(
    private val repository: AnchorSuspendState,
    private val userId: String,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> FileEntityStore.removeFileById(repository, userId)
            else -> AnchorSuspendState.removeById(repository, userId)
        }
    }
}
