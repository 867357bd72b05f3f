/*
 * Click callback that forwards to [target]. Case 0 reports the floating button click with [state].
 * Any other case replaces the UI state with a plain feed section.
 */
package app.ui2

import app.coroutine5.CourseViewModel
import app.coroutine5.FeedSectionPlain

class ActionCallback(
    val target: CourseViewModel,
    val state: SafeAreaState,
    val caseId: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            0 -> target.onFabClick(state)
            else -> target.updateState(FeedSectionPlain(state.debugMode))
        }
    }
}
