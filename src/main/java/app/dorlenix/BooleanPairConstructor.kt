/*
 * Exposes Pair's constructor as a function value pairing two Boolean flags.
 */
package app.dorlenix

val BooleanPairConstructor: (Boolean, Boolean) -> Pair<Boolean, Boolean> = ::Pair
