/*
 * Runs one playback history step for its owning repository. Mode 0 only loads entity details from
 * the DAO, and other modes fetch changes since the first stored detail and apply them.
 */
package app.cache2

import app.ui.widget.HorizontalDivider

internal class LoadAvatarAction(
    private val owner: PlaybackHistoryRepository,
    private val mode: Int
) {
    suspend operator fun invoke() {
        if (this.mode == 0) {
            this.owner.playbackHistoryDao.loadEntityDetails()
            return
        }
        // The first stored detail is passed to fetchChanges, or null when none is stored. A
        // full-sync result triggers refreshHistory, otherwise non-empty items are upserted.
        HorizontalDivider.await(this.owner.historyFetcher.fetchChanges(this.owner.playbackHistoryDao.loadDetails().firstOrNull()))
            .let { incrementalSyncResult ->
                if (incrementalSyncResult.isFullSyncRequired) {
                    this.owner.refreshHistory()
                } else if (incrementalSyncResult.items.isNotEmpty()) {
                    this.owner.upsertHistory(incrementalSyncResult.items)
                }
            }
    }
}
