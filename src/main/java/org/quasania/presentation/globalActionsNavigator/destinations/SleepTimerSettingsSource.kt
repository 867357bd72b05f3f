package org.quasania.presentation.globalActionsNavigator.destinations

/** Where the sleep timer settings were opened from. */
enum class SleepTimerSettingsSource {
    MainSheet,
    Player,
    ZenleLor,
}
