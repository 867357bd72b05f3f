/*
 * Holds the settings for one background audio mode: whether it is on, its volume, the current
 * track, the playlist and the category. formatCategoryName turns the category id into a display
 * label. DEFAULT gives a disabled setup at zero volume in the MUSIC category.
 */
package app.backgroundaudio4

data class BackgroundAudioTypeSettingsModel(
    val isEnabled: Boolean,
    val volume: Float,
    val isBackupAudio: Boolean,
    val currentBackgroundAudio: BackgroundAudioModel,
    val isMutedForEmbeddedMusicTrack: Boolean,
    val playlist: List<BackgroundAudioModel>,
    val category: BackgroundAudioCategory
) {
    /**
     * Splits the id on underscores, title-cases the first character of each part using the default
     * locale, and joins the parts with spaces. For example, "music" gives "Music" and "deep_focus"
     * gives "Deep Focus". Characters that are not lowercase stay as they are.
     */
    fun formatCategoryName(): String = category.id.splitToSequence("_").map { s -> s.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(java.util.Locale.getDefault()) else c.toString() } }.joinToString(" ")

    override fun toString(): String {
        return "BackgroundAudioTypeSettingsModel(" +
                "isEnabled=$isEnabled, " +
                "volume=$volume, " +
                "isBackupAudio=$isBackupAudio, " +
                "currentBackgroundAudio=$currentBackgroundAudio, " +
                "isMutedForEmbeddedMusicTrack=$isMutedForEmbeddedMusicTrack, " +
                "playlist=$playlist, " +
                "category=$category" +
                ")"
    }

    companion object {
        /**
         * The playlist holds one entry, the same placeholder used as currentBackgroundAudio, so
         * the default playlist is not empty.
         */
        val DEFAULT = BackgroundAudioTypeSettingsModel(
            isEnabled = false,
            volume = 0f,
            isBackupAudio = false,
            currentBackgroundAudio = BackgroundAudioModel.DEFAULT,
            isMutedForEmbeddedMusicTrack = false,
            playlist = listOf(BackgroundAudioModel.DEFAULT),
            category = BackgroundAudioCategory.MUSIC
        )
    }
}
