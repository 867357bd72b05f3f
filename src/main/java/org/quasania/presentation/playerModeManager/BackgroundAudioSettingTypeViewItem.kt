package org.quasania.presentation.playerModeManager

/**
 * Which background audio settings a track uses: the general ones, or those of practice sessions.
 */
enum class BackgroundAudioSettingTypeViewItem {
    General,
    Practice,
}
