/*
 * Logs a review swipe, recording where it happened through the Source enum.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class ReviewsSwipe(val source: Source) : LogEvent() {

    /**
     * The id, not the enum name, is sent, so SIDE_MENU is logged as "side menu".
     */
    enum class Source(val id: String) {
        SIDE_MENU("side menu"),
        ALL_REVIEWS("all reviews");
    }
    override fun eventName(): String = "Reviews Swipe"

    override fun buildProperties(): Map<String, String> = mapOf("source" to source.id)
}
