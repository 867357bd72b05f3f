/*
 * Settings trigger sources, each paired with its snake_case string value.
 */
package org.quasania.android.analytics.model

enum class SettingsTriggerSource(val value: String) {
    AutoFire("auto_fire"),
    ManualCustomize("manual_customize"),
    BottomSheet("bottom_sheet"),
    PlayerCustomize("player_customize"),
    Other("other")
}
