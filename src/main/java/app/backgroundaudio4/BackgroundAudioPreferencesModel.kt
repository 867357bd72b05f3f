/*
 * Groups background audio settings for two modes, general and practice, each a
 * BackgroundAudioTypeSettingsModel. It also holds a per-category progress map whose values are
 * untyped.
 */
package app.backgroundaudio4

data class BackgroundAudioPreferencesModel(
    val general: BackgroundAudioTypeSettingsModel,
    val practice: BackgroundAudioTypeSettingsModel,
    val backgroundAudiosProgressForEachCategory: Map<BackgroundAudioCategory, Any>
) {
    override fun toString(): String {
        return "BackgroundAudioPreferencesModel(" +
                "general=$general, " +
                "practice=$practice, " +
                "backgroundAudiosProgressForEachCategory=$backgroundAudiosProgressForEachCategory" +
                ")"
    }

    companion object {
        /**
         * Both modes start from the same BackgroundAudioTypeSettingsModel.DEFAULT, and the
         * progress map starts empty, so no category has stored progress.
         */
        val DEFAULT = BackgroundAudioPreferencesModel(
            general = BackgroundAudioTypeSettingsModel.DEFAULT,
            practice = BackgroundAudioTypeSettingsModel.DEFAULT,
            backgroundAudiosProgressForEachCategory = emptyMap()
        )
    }
}
