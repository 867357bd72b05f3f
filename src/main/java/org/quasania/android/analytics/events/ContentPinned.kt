/*
 * Reports a content pin through BasePinnedEvent and also supplies a list item count as a user
 * attribute.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributeProvider
import org.quasania.android.analytics.model.MediaParameters

data class ContentPinned(
    override val mediaParams: MediaParameters,
    val contentType: BasePinnedEvent.ContentType,
    val myListItemCount: Int
) : BasePinnedEvent(mediaParams, contentType), UserAttributeProvider {
    override fun eventName(): String = "Content Pinned"

    /**
     * Clamps the count to 0..3, so 7 is sent as 3 and -1 as 0.
     */
    override fun userAttributes(): Map<String, Any> = mapOf("my_list_item_count" to myListItemCount.coerceIn(0, 3))
}
