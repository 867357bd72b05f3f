/*
 * Holds one DurationOptionsState per agenda item type on the settings screen, each filled in by
 * GalleVanMapper.
 */
package app.gallevan.ui

data class GalleVanViewItem(
    val introductoryCourse: DurationOptionsState,
    val reflections: DurationOptionsState,
    val meditationTimer: DurationOptionsState,
    val moment: DurationOptionsState,
    val quotes: DurationOptionsState,
    val sleep: DurationOptionsState,
    val myList: DurationOptionsState,
)
