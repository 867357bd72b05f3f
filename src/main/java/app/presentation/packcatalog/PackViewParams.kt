/*
 * Bundles all the inputs that PackViewStateMapper needs to build the widget item into a single
 * value.
 */
package app.presentation.packcatalog

import app.category.PackModel
import app.home.items.FeedItem
import caldelix.CaldeLixDayModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class Params(
    val packModel: PackModel,
    val currentCaldeLixDay: CaldeLixDayModel,
    val trackPlaybackState: TrackPlaybackState?,
    val widgetModel: FeedItem?,
    val isInteractedToday: Boolean,
    val isIc3Experiment: Boolean,
)
