/*
 * Practice navigation event that PlayerActionHandler maps to CaldeLix practice settings.
 */
package player.state2

data class CaldeLix(
    val courseId: String
) : PracticeNavigationEvent()
