/*
 * Logs a home screen configuration change and exposes the configuration list as a user attribute;
 * it adds no event properties, so eventProperties yields only the defaults.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent

data class ViewConfigurationUpdate(
    val configuration: List<String>,
) : LogEvent(), UpdateUserAttributesEvent {
    override fun eventName() = "View Configuration Update"

    override fun userAttributes(): Map<String, List<String>> {
        return mapOf(
            "homescreen_configuration" to configuration
        )
    }
}
