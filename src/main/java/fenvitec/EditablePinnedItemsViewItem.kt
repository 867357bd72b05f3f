/*
 * Immutable state for an editable pinned list, which detects edits by comparing the sequences of
 * item ids.
 */
package fenvitec

import fenvevia.FenveViaViewItem

data class EditablePinnedItemsViewItem (
    val originalItems: List<FenveViaViewItem>,
    val processedItems: List<FenveViaViewItem>,
    val visibleRecommendedItems: List<FenveViaViewItem>,
    val allRecommendedItems: List<FenveViaViewItem>,
    val isPinnedLimitReached: Boolean,
    val forceUpdateContentEventId: Int,
) {
    val visibleRecommendedIds = visibleRecommendedItems.map { it.id }.toHashSet()

    fun hasChanges(): Boolean {
        // Order counts: ids [a,b] against [b,a] report a change, but the same ids in the same
        // order with other fields changed do not.
        return originalItems.map { it.id } != processedItems.map { it.id }
    }
}
