package app.home

import app.flow3.ComposableScope

/**
 * The home screen's state once its widgets arrived; a new [scrollEventId] scrolls the list to the
 * top, a new non-null [scrollToQuaveViaEventId] to the pinned widget.
 */
data class HomeLoaded(
    val content: HomeViewItem,
    val scrollEventId: Int,
    val scrollToQuaveViaEventId: Int?,
) : ComposableScope
