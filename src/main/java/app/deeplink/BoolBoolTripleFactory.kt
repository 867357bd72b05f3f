/*
 * Packs an optional model and two flags into a Triple, keeping argument order, as a stateless
 * Kotlin Function3 singleton.
 */
package app.deeplink

import app.util.optional.Optional2

object BoolBoolTripleFactory :
    Function3<Optional2<*>, Boolean, Boolean, Triple<Optional2<*>, Boolean, Boolean>> {

    override fun invoke(
        optional: Optional2<*>,
        bool1: Boolean,
        bool2: Boolean
    ): Triple<Optional2<*>, Boolean, Boolean> {
        return Triple(optional, bool1, bool2)
    }
}
