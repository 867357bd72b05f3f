/*
 * Wraps an ImageFragment together with its __typename. Equality needs both to match, and the hash
 * is 31 times the typename hash plus the fragment hash.
 */
package app.fragment

data class HeadImage(
  val __typename: String,
  val imageFragment: ImageFragment,
) {
  override fun hashCode(): Int {
    var result = this.__typename.hashCode()
    result = 31 * result + this.imageFragment.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeadImage) return false
    if (!__typename.equals(other.__typename)) return false
    if (!imageFragment.equals(other.imageFragment)) return false
    return true
  }

  /**
   * Prints with the label Head_image rather than the class name.
   */
  override fun toString(): String = "Head_image(__typename=$__typename, imageFragment=$imageFragment)"
}
