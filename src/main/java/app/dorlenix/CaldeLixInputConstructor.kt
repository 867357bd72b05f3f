/*
 * Exposes Data's constructor as a function value that bundles pack, day, player mode and expanding
 * state.
 */
package app.dorlenix

import app.category.PackModel
import app.util.optional.Optional
import caldelix.CaldeLixDayModel
import app.course.details.PlayerMode as TrackPlayerMode

val CaldeLixInputConstructor: (
    Optional<PackModel>,
    Optional<CaldeLixDayModel>,
    TrackPlayerMode,
    ExpandingState
) -> Data = ::Data
