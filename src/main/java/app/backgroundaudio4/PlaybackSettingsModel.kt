/*
 * Gathers playback settings: the speed, whether speed control is available, two autoplay switches,
 * the casting state and the nested background audio preferences. DEFAULT chains through each
 * model's DEFAULT, so one value yields a complete tree of starting settings.
 */
package app.backgroundaudio4

data class PlaybackSettingsModel(
    val playbackSpeed: Float,
    val isPlaybackSpeedAvailable: Boolean,
    val isAutoPlayEnabled: Boolean,
    val isAutoplayReflectionsEnabled: Boolean,
    val isCasting: Boolean,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel
) {
    override fun toString(): String {
        return "PlaybackSettingsModel(" +
                "playbackSpeed=$playbackSpeed, " +
                "isPlaybackSpeedAvailable=$isPlaybackSpeedAvailable, " +
                "isAutoPlayEnabled=$isAutoPlayEnabled, " +
                "isAutoplayReflectionsEnabled=$isAutoplayReflectionsEnabled, " +
                "isCasting=$isCasting, " +
                "backgroundAudioPreferences=$backgroundAudioPreferences" +
                ")"
    }

    companion object {
        /**
         * Speed starts at 1.0f and all four flags start false; background audio uses
         * BackgroundAudioPreferencesModel.DEFAULT.
         */
        val DEFAULT = PlaybackSettingsModel(
            playbackSpeed = 1.0f,
            isPlaybackSpeedAvailable = false,
            isAutoPlayEnabled = false,
            isAutoplayReflectionsEnabled = false,
            isCasting = false,
            backgroundAudioPreferences = BackgroundAudioPreferencesModel.DEFAULT
        )
    }
}
