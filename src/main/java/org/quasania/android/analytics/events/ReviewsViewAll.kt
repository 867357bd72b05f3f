/*
 * Singleton event that supplies only its name and overrides no properties.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

object ReviewsViewAll : LogEvent() {
    override fun eventName(): String = "Reviews View All"
}
