/*
 * Records the pinned-content editor being closed: whether it was saved or cancelled, the pack
 * hashes and names before and after, how many packs were pinned and removed, and whether the order
 * changed. It also implements ComposerHolder to report the list item count as a user attribute,
 * and names three destinations through eventType.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder

data class PinnedContentEditorClosed(
    val closeMethod: CloseMethod,
    val initialPackHashes: List<String>,
    val initialPackNames: List<String>,
    val finalPackHashes: List<String>,
    val finalPackNames: List<String>,
    val numPacksPinned: Int,
    val numPacksRemoved: Int,
    val isReordered: Boolean,
    val myListItemCount: Int?
) : AnalyticsEvent(), ComposerHolder {
    override fun eventName() = "Pinned Content Editor Closed"

    /**
     * Only the editor outcome goes into the event properties. myListItemCount is kept out of them
     * and reported only through userAttributes, which returns null when the count is null and
     * otherwise maps 5 to 3 and -1 to 0.
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            "close_method" to closeMethod.value,
            "initial_pack_hashes" to initialPackHashes,
            "initial_pack_names" to initialPackNames,
            "final_pack_hashes" to finalPackHashes,
            "final_pack_names" to finalPackNames,
            "num_packs_pinned" to numPacksPinned,
            "num_packs_removed" to numPacksRemoved,
            "is_reordered" to isReordered,
        )

    // The item count is reported clamped to the range 0..3
    override fun userAttributes(): Map<String, Any>? =
        myListItemCount?.let { mapOf("my_list_item_count" to it.coerceIn(0, 3)) }

    /**
     * Unlike the base event, this one is routed to Braze, Amplitude and Seldevel.
     */
    override fun eventType() = listOf(AnalyticsDestination.Braze, AnalyticsDestination.Amplitude, AnalyticsDestination.Seldevel)

    /**
     * Each constant carries the lowercase string sent as close_method, so renaming a constant
     * leaves the reported value unchanged.
     */
    enum class CloseMethod(val value: String) {
        Save("save"),
        Cancel("cancel")
    }
}
