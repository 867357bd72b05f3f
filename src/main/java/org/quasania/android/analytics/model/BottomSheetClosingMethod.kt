/*
 * Lists the ways a bottom sheet can close, each with a string value, and maps a string back to its
 * constant.
 */
package org.quasania.android.analytics.model

enum class BottomSheetClosingMethod(val value: String) {
    PlayerStart("player_start"),
    SlideToClose("slide_to_close"),
    SlideToResume("slide_to_resume"),
    TapToClose("tap_to_close"),
    AppForceClose("app_force_close"),
    PlayerResume("player_resume"),
    PlayerRestart("player_restart");

    companion object {
        /**
         * Matches on value, not on the constant name, so null or an unknown string such as "tap"
         * yields AppForceClose.
         */
        fun from(s: String?): BottomSheetClosingMethod =
            entries.firstOrNull { it.value == s } ?: AppForceClose
    }
}
