/*
 * Bundles an optional model, a flag and a PlayerMode into a Triple, keeping argument order, as a
 * stateless Function3 object that does not check its inputs.
 */
package app.deeplink

import app.util.optional.Optional2
import app.course.details.PlayerMode

object ModelBoolTripleFactory :
    Function3<Optional2<*>, Boolean, PlayerMode, Triple<Optional2<*>, Boolean, PlayerMode>> {

    override fun invoke(
        optional: Optional2<*>,
        bool: Boolean,
        playerMode: PlayerMode
    ): Triple<Optional2<*>, Boolean, PlayerMode> {
        return Triple(optional, bool, playerMode)
    }
}
