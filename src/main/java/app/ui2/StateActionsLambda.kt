/*
 * Runs one view-model action chosen by mode: 0, 1, 2 and 4 refresh, 3 toggles the section, 5
 * cancels the pending task, and any other value sets the status to idle.
 */
package app.ui2

import kotlin.jvm.internal.Lambda
import app.coroutine5.CollapsedFeedSection
import app.coroutine5.CourseViewModel
import app.coroutine5.ExpandedFeedSection
import app.coroutine5.FeedSection
import app.coroutine5.IdleState

class StateActionsLambda(
    private val vm: CourseViewModel,
    private val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0, 1, 2, 4 -> vm.refresh()
            3 -> {
                // Toggles the section between its two states, keeping its source.
                val state = vm.sectionState
                val value = state.value as FeedSection
                // A section that is neither expanded nor collapsed is left as it is; the cast
                // above throws if the value is not a FeedSection.
                if (value is ExpandedFeedSection) {
                    state.updateState(null, CollapsedFeedSection(value.source))
                } else if (value is CollapsedFeedSection) {
                    state.updateState(null, ExpandedFeedSection(value.source))
                }
            }
            5 -> vm.pendingTask.cancel(null)
            else -> vm.status.updateState(null, IdleState.INSTANCE)
        }
    }
}
