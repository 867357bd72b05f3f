package app.darkmode

import app.home.state.ObserveLocalSettingsUseCase
import xw.e_2

class DarkModeSettingHolder(
    val getDarkModeSetting: ObserveLocalSettingsUseCase,
) {
    /**
     * Last setting applied, null until one is applied, so repeated values can be detected.
     */
    var appliedSetting: e_2? = null
}
