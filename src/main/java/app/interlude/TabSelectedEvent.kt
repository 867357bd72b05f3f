/*
 * Interlude event that carries the settings tab to select.
 */
package app.interlude

data class TabSelectedEvent(
    val tab: SettingsTab
) : InterludeEvent()
