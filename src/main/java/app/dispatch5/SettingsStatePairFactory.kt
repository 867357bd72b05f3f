/*
 * Zip combiner for BuildExtendedCaldeLixMeditationUseCase that keeps the ElveLix settings and the
 * mapped intro pack together as one Pair, settings first.
 */
package app.dispatch5

import app.settings6.ExtendedElveLix
import app.util.optional.Optional2

class SettingsStatePairFactory : (ExtendedElveLix, Optional2<Any?>) -> Pair<ExtendedElveLix, Optional2<Any?>> {

    override fun invoke(p1: ExtendedElveLix, p2: Optional2<Any?>): Pair<ExtendedElveLix, Optional2<Any?>> {
        return Pair(p1, p2)
    }

    companion object {
        val INSTANCE = SettingsStatePairFactory()
    }
}
