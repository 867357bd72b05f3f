/*
 * Routes a single-argument callback to CourseDetailsViewModel according to its id. Id 0 loads view
 * content, and id 1 logs an error and records leaving the screen. Ids 2 to 4, and any other id,
 * wrap the argument in a view model event.
 */
package app.courseview

import app.cache.trace.AnalyticsScreen
import app.log.Logger2
import app.pack.PackItem
import app.playlist3.SessionRowViewItem
import app.util.optional.Optional2

// One callback class shared by several view model callbacks, selected by id
class EventForwarder(
    private val viewModel: CourseDetailsViewModel,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // An argument of the wrong type for the id throws on the cast; an empty optional
                // leaves the state unchanged.
                val packItemViewItem = (p1 as Optional2<*>).getOrNull() as PackItem?
                if (packItemViewItem != null) {
                    // The screen is tracked only on the first switch into ViewLoaded, not on later
                    // content updates.
                    if (viewModel.state.value !is ViewLoaded) {
                        viewModel.analytics.trackScreen(AnalyticsScreen.ConversationLander)
                    }
                    viewModel.state.value = ViewLoaded(packItemViewItem)
                }
            }

            1 -> {
                Logger2.logError(p1 as Throwable)
                viewModel.analytics.trackScreenLeave(AnalyticsScreen.ConversationLander)
            }

            2 -> {
                viewModel.handleEvent(PlaySelectedSession(p1 as SessionRowViewItem))
            }

            3 -> {
                viewModel.handleEvent(ThreeDotsMenuItem(p1 as SessionRowViewItem))
            }

            4 -> {
                viewModel.handleEvent(NavigateToAuthorInfo(p1 as String))
            }

            else -> {
                viewModel.handleEvent(DeepLink2(p1 as String))
            }
        }
    }
}
