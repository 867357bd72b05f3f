/*
 * Couples a `__typename` string with an `ImageFragment`. Equality needs both to match, and the
 * hash is the typename hash times 31 plus the fragment hash.
 */
package app.fragment

public data class Image4(
  public val typename: String,
  public val imageFragment: ImageFragment,
) {
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is Image4 -> false
    this.typename != other.typename -> false
    this.imageFragment != other.imageFragment -> false
    else -> true
  }

  public override fun hashCode(): Int = typename.hashCode() * 31 + imageFragment.hashCode()

  /**
   * The printed label is `Image1`, with the typename shown as `__typename`.
   */
  public override fun toString(): String =
      "Image1(__typename=$typename, imageFragment=$imageFragment)"
}
