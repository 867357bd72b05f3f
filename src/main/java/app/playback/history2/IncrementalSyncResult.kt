/*
 * Holds the items a history sync produced and whether a full sync is still needed.
 */
package app.playback.history2

data class IncrementalSyncResult(
    @JvmField val newItems: List<Any>,
    @JvmField val isFullSyncRequired: Boolean
)
