package app.pack

import org.quasania.presentation.analytics.NavigationSource

/**
 *  Event to navigate to a subpack screen
 *
 * @param courseId Course id
 * @param packId Id of the pack to navigate to
 * @param masterPackId Id of the master pack
 * When handled, masterPackId is never read; only packId, courseId and source reach the destination.
 */
data class NavigateToSubPack(
    val packId: String,
    val masterPackId: String?,
    val courseId: String?,
    val source: NavigationSource,
) : NavigationEvent()
