package app.dorlenix

import pack.PackViewItem

/**
 * View state for the intro course screen; isFinished is true once no intro day remains.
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
