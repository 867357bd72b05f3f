/*
 * Action naming which settings row was tapped, built by GarraFenEventHandler.
 */
package app.garrafen

import app.practice.settings.SettingType

data class RowClicked(val rowType: SettingType) : GarraFenSettingsAction()
