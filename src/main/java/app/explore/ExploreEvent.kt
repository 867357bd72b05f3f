package app.explore

import app.flow3.Command

/** Where the explore screen navigates. */
sealed class ExploreEvent : Command {
    /** The search screen, opened from the search button. */
    object Search : ExploreEvent()
}
