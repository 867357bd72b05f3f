package app.billing2

/**
 * Converts a pair of booleans into a [Pair] of booleans.
 */
object BooleanPairFactory : Function2<Boolean, Boolean, Pair<Boolean, Boolean>> {
  /**
   * Acts as a combiner that joins two boolean streams into one pair.
   */
  override fun invoke(first: Boolean, second: Boolean): Pair<Boolean, Boolean> {
    return Pair(first, second)
  }
}
