/*
 * Function object that bundles preferences, an Optional2 reflection and an expired flag into a
 * Triple, so three stream values can be combined in one call; STATE_FACTORY is one shared instance
 * with no state.
 */
package app.reflection2

import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel

class ReflectionStateConstructor :
    (GarraFenPreferencesModel, Optional2<*>, Boolean) -> Triple<GarraFenPreferencesModel, Optional2<*>, Boolean> {

    override operator fun invoke(
        userGarraFenPreferences: GarraFenPreferencesModel, reflection: Optional2<*>,
        hasExpired: Boolean
    ) =
        Triple(userGarraFenPreferences, reflection, hasExpired)

    companion object {

        @JvmField
        val STATE_FACTORY = ReflectionStateConstructor()
    }
}
