/*
 * Quote dialog navigation event carrying a pack id, a course id and a NavigationSource. Data-class
 * equality covers all three.
 */
package app.quote.dialog

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPackCourseEvent(
    val packId: String,
    val courseId: String,
    val source: NavigationSource,
) : QuoteDialogNavigationEvent() {
    override fun toString(): String {
        return "NavigateToPackCourse(packId=$packId, courseId=$courseId, source=$source)"
    }
}
