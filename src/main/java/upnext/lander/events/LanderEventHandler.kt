package upnext.lander.events

/**
 * Callback for the lander; [action] selects the handling:
 * 0 for a loaded view item, 1 for navigation to content, any other value for the three-dots menu.
 */
class LanderEventHandler(
    private val viewModel: UpNextLanderViewModel,
    private val action: Int,
) : (Any?) -> Unit {

    /**
     * p1 is cast to the type the action expects, so a null or mismatched argument throws instead
     * of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val viewItem = p1 as UpNextLanderViewItem
                // Records the "Up Next" container with an empty second argument before the loaded
                // state is published.
                viewModel.analyticsNavigationTracker.trackContainer("Up Next", "")

                viewModel.state.j(ViewLoaded(viewItem))
            }
            1 -> {
                viewModel.handleEvent(NavigateToContent(content = p1 as LanderContentItem))
            }
            else -> {
                viewModel.handleEvent(ThreeDotsMenuItem(content = p1 as LanderContentItem))
            }
        }
    }
}
