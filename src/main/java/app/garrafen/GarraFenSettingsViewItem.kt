package app.garrafen

import app.practice.settings.GarraFenState

/**
 * View form of the daily wisdom settings built by GarraFenSettingsMapper.
 */
data class GarraFenSettingsViewItem(
    val customizeBottomSheetViewItem: GarraFenState,
    // Teachers that are disabled.
    val disabledTeacherIds: List<String>,
    val enabledSectionIds: ArrayList<String>,
)
