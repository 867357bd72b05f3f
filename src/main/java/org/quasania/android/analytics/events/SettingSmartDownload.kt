/*
 * Logs the smart download settings as event properties and mirrors them into user attributes. The
 * attributes come from the shared helper that the fixed activation event also uses.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.SettingSmartDownloadEvent as EventProperties
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributes

data class SettingSmartDownload(
  val isEnabled: Boolean,
  val isWifiOnly: Boolean,
  val maxAllowed: Int,
) : AnalyticsEvent(), UserAttributes, EventProperties {

  override fun buildProperties(): Map<String, Any> = mapOf(
    "value" to isEnabled.isEnabledProperty(),
    "wifiOnly" to isWifiOnly.isEnabledProperty(),
    "maxAllowed" to maxAllowed
  )

  override fun eventName(): String = "Setting Smart Download"

  /**
   * Passes the same three values used for the event properties, so the attributes and properties
   * describe one state.
   */
  override fun userAttributes(): Map<String, Any> {
    return settingSmartDownloadUserAttributes(
      isEnabled,
      isWifiOnly,
      maxAllowed
    )
  }
}
