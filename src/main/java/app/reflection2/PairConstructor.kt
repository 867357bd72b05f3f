/*
 * Function object that pairs the user's preferences with an Optional2 value, for use as a
 * two-argument combiner; PAIR_FACTORY is one shared instance with no state.
 */
package app.reflection2

import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel

class PairConstructor : (GarraFenPreferencesModel, Optional2<*>) -> Pair<GarraFenPreferencesModel, Optional2<*>> {

    override operator fun invoke(userGarraFenPreferences: GarraFenPreferencesModel, daily: Optional2<*>) =
        Pair(userGarraFenPreferences, daily)

    companion object {

        @JvmField
        val PAIR_FACTORY = PairConstructor()
    }
}
