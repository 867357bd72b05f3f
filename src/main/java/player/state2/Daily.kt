/*
 * Practice navigation event that carries only the course identifier string.
 */
package player.state2

data class Daily(val courseId: String) : PracticeNavigationEvent()
