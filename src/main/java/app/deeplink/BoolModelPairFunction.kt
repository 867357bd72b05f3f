/*
 * Does the same flag-then-model pairing as BoolModelPairFactory, as a separate stateless Function2
 * object.
 */
package app.deeplink

import app.util.optional.Optional2

object BoolModelPairFunction : Function2<Boolean, Optional2<*>, Pair<Boolean, Optional2<*>>> {

    override fun invoke(option: Boolean, optional: Optional2<*>): Pair<Boolean, Optional2<*>> {
        return Pair(option, optional)
    }
}
