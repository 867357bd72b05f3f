/*
 * Pairs a flag with an optional model, flag first, as a stateless two-argument function.
 */
package app.deeplink

import app.util.optional.Optional2

object BoolModelPairFactory : Function2<Boolean, Optional2<*>, Pair<Boolean, Optional2<*>>> {

    override fun invoke(option: Boolean, optional: Optional2<*>): Pair<Boolean, Optional2<*>> {
        return Pair(option, optional)
    }
}
