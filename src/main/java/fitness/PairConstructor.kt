/*
 * Combines the legacy flag and availability flag into a pair, in that order.
 */
package fitness

val PairConstructor: (Boolean, Boolean)
        -> Pair<Boolean, Boolean> = { isLegacy, isGoogleFitAvailable -> Pair(isLegacy, isGoogleFitAvailable) }
