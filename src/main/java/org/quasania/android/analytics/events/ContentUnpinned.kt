/*
 * Reports a content unpin through BasePinnedEvent and also supplies a list item count as a user
 * attribute.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributeProvider
import org.quasania.android.analytics.model.MediaParameters

data class ContentUnpinned(
    override val mediaParams: MediaParameters,
    val contentType: BasePinnedEvent.ContentType,
    val myListItemCount: Int
) : BasePinnedEvent(mediaParams, contentType), UserAttributeProvider {
    override fun eventName(): String = "Content Unpinned"

    /**
     * Caps the attribute at 3 and floors it at 0, so a count of 5 is reported as 3.
     */
    override fun userAttributes(): Map<String, Any> = mapOf("my_list_item_count" to myListItemCount.coerceIn(0, 3))
}
