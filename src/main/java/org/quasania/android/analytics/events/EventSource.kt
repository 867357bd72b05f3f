/*
 * Event origins, each paired with the snake_case string held in type.
 */
package org.quasania.android.analytics.events

enum class EventSource(
  val type: String,
) {
  LIVE_PLAYER("live_player"),
  HOME("home"),
  ONBOARDING("onboarding"),
  INTERRUPTION("interruption"),
}
