/*
 * Groups the optional pack, parent pack and day with playback mode, expansion state, related packs
 * and the isIc3Experiment flag.
 */
package app.renvato

import app.course.details.PlayerMode
import app.dorlenix.ExpandingState
import app.util.optional.Optional2

data class Data constructor(
    val packOpt: Optional2<*>,
    val parentPackOpt: Optional2<*>,
    val caldeLixDayOp: Optional2<*>,
    val playbackMode: PlayerMode,
    val expandingState: ExpandingState,
    val relatedPacks: List<*>,
    val isIc3Experiment: Boolean)
