/*
 * Exposes the Pair constructor as a reusable two-Boolean function value.
 */
package app.renvato

object BooleanPairFactory {
    val factory: (Boolean, Boolean) -> Pair<Boolean, Boolean> = ::Pair
}
