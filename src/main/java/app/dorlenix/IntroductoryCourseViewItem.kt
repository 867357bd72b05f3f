package app.dorlenix

import pack.PackViewItem

/**
 * View state for the intro course screen; isFinished holds notFinished, so it is true while days
 * remain.
 */
data class IntroductoryCourseViewItem(
    val packViewItem: PackViewItem,
    val items: ArrayList<Week>,
    val currentIntroDayText: String,
    val currentMeditationDay: Int,
    val currentWeekIndex: Int,
    val isFinished: Boolean,
    val scrollToIndex: Int?
)
