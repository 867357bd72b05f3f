/*
 * Singleton event for turning on smart download. It sends no extra properties, but sets user
 * attributes through the shared helper.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.SettingSmartDownloadEvent as EventProperties
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributes

object SettingSmartDownloadActivated : AnalyticsEvent(), UserAttributes, EventProperties {

  override fun eventName(): String = "Settings Smart Download Activated"

  /**
   * These fixed values are used whatever the user's actual settings are: enabled, Wi-Fi only, and
   * a limit of 10.
   */
  override fun userAttributes(): Map<String, Any> {
    return settingSmartDownloadUserAttributes(
      isEnabled = true,
      isWifiOnly = true,
      maxAllowed = 10
    )
  }
}
