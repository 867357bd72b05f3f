/*
 * Builds an analytics event for a feature-release callout being shown or dismissed. The Type
 * subclass picks the event name, and its Feature supplies the feature_name and screen properties.
 * Only Dismiss events add a dismiss_type property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class Callout(
  val type: Type
) : AnalyticsEvent() {
  override fun eventName(): String {
    return when(type) {
      is Type.Display -> "Display Feature Release Callout"
      is Type.Dismiss -> "Feature Release Callout Dismiss"
    }
  }

  override fun buildProperties(): Map<String, String> {
    var properties: Map<String, String> = mapOf(
      "feature_name" to type.feature.name,
      "screen" to type.feature.screen
    )
    // Only Dismiss holds a DismissType, and the smart cast here gives access to it. For example,
    // Background is sent as "background".
    if (type is Type.Dismiss) {
      val dismissType = type.dismissType.name.lowercase()
      properties = properties + mapOf("dismiss_type" to dismissType)
    }
    return properties
  }

  enum class DismissType {
    Background,
    Foreground
  }

  sealed class Type (open val feature: Feature) {
    data class Display(override val feature: Feature): Type(feature)
    data class Dismiss(override val feature: Feature, val dismissType: DismissType): Type(feature)
  }

  /**
   * Each object fixes the name and screen strings sent with both Display and Dismiss events.
   */
  sealed class Feature (val name: String, val screen: String) {
    object LanderSaveSeries: Feature("pack_favorite", "pack")
    object PlayerControlsMoved: Feature("player_controls_moved", "media_player")

    object WorkInProgress: Feature("work_in_progress", "home")
    object PlayNewDaily: Feature("play_new_daily_splash_screen", "post_daily_overlay")
  }
}
