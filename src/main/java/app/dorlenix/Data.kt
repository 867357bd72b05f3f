/*
 * Bundles the optional pack, optional CaldeLix day, player mode and expanding state into one value
 * compared field by field.
 */
package app.dorlenix

import app.category.PackModel
import app.util.optional.Optional
import caldelix.CaldeLixDayModel
import app.course.details.PlayerMode as TrackPlayerMode

data class Data(
    val packOpt: Optional<PackModel>,
    val caldeLixDayOp: Optional<CaldeLixDayModel>,
    val playbackMode: TrackPlayerMode,
    val expandingState: ExpandingState
)
