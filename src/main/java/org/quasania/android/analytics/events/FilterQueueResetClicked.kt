/*
 * Logs a filter queue reset, reporting the product key. For GarraFen only, it also sets a user
 * attribute for the removed-teachers count to 0.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributesProvider

data class FilterQueueResetClicked(val product: FilterQueueProduct) : AnalyticsEvent(), UserAttributesProvider {
    override fun eventName(): String = "Filter Queue Reset Clicked"

    override fun buildProperties(): Map<String, Any> = mapOf("product" to product.value)

    override fun userAttributes(): Map<String, Any>? {
        // The when must cover every product. Sleep returns null from the whole function, so no
        // attributes are set.
        val count = when (product) {
            FilterQueueProduct.GarraFen -> 0
            FilterQueueProduct.Sleep -> return null
        }
        return mapOf("daily_wisdom_teachers_removed_count" to count)
    }
}
