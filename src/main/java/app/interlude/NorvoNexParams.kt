/*
 * Mapper input: stored interlude settings, both autoplay flags and the selected tab.
 */
package app.interlude

import settings.NorvoNexModel

data class NorvoNexParams(
    val norvoNex: NorvoNexModel,
    val isAutoplayEnabled: Boolean,
    val isAutoplayReflectionsEnabled: Boolean,
    val selectedTab: SettingsTab
)
