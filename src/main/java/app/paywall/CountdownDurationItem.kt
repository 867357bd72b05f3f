/*
 * Selectable countdown list entry that carries its list position and its length in seconds.
 */
package app.paywall

import app.ui.list.ListItem

data class CountdownDurationItem(
    override val title: String,
    override val contentDescription: String,
    val index: Int,
    val durationInSeconds: Int,
) : ListItem(title, contentDescription) {

  override fun toString(): String =
      "DurationItem(title=$title, contentDescription=$contentDescription, index=$index, durationInSeconds=$durationInSeconds)"

  companion object {
    /**
     * Zero seconds here saves the countdown as disabled.
     */
    val OFF = CountdownDurationItem("Off", "Off", 0, 0)
  }
}
