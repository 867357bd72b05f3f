/*
 * Adapts view-model events into a function that takes Any, so one class can serve several click
 * callbacks of CollectionScreen. The integer passed at construction selects which event goes to
 * viewModel.onEvent.
 */
package app.collection.ui

import talmerex.TalmeRexViewModel
import talmerex.NavigateToCollection
import talmerex.NavigateToLink
import talmerex.ThreeDotsMenuItem
import app.collection.view.ViewEvent

class ViewModelEventHandler(
    val viewModel: TalmeRexViewModel,
    val event: Int,
) : (Any) -> Unit {

    // 0: collection click, 1: description link (a String), otherwise: three-dot menu
    override fun invoke(item: Any) {
        // An argument of the wrong type for the chosen code throws ClassCastException.
        when (event) {
            0 -> viewModel.onEvent(
                NavigateToCollection(
                    viewItemEvent = item as ViewEvent,
                )
            )

            1 -> viewModel.onEvent(
                NavigateToLink(
                    url = item as String
                )
            )

            else -> viewModel.onEvent(
                ThreeDotsMenuItem(
                    viewItemEvent = item as ViewEvent
                )
            )
        }
    }


}
