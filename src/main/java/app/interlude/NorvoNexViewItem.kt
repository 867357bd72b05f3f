/*
 * Screen state for both tabs, with helpers that return the selected tab's values.
 */
package app.interlude

data class NorvoNexViewItem(
    val selectedTab: SettingsTab,
    val isGeneralAutoplayEnabled: Boolean,
    val isReflectionsAutoplayEnabled: Boolean,
    val generalSetting: InterludeSetting,
    val reflectionsSetting: InterludeSetting,
    val interludePickerItems: List<PickerOption>
) {
    /**
     * The when is exhaustive over SettingsTab, so a new tab value must be handled here.
     */
    fun getActiveSetting(): InterludeSetting = when (selectedTab) {
        SettingsTab.General -> generalSetting
        SettingsTab.Reflections -> reflectionsSetting
    }

    /**
     * Uses the same tab selection as getActiveSetting.
     */
    fun isActiveAutoplayEnabled(): Boolean = when (selectedTab) {
        SettingsTab.General -> isGeneralAutoplayEnabled
        SettingsTab.Reflections -> isReflectionsAutoplayEnabled
    }
}
