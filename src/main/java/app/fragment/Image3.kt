/*
 * Holds a __typename plus an ImageFragment, and compares and hashes on both fields.
 */
package app.fragment

data class Image3(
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
    if (other !is Image3) return false
    if (!__typename.equals(other.__typename)) return false
    if (!imageFragment.equals(other.imageFragment)) return false
    return true
  }

  /**
   * Prints as Image(...), so log lines never show the name Image3.
   */
  override fun toString(): String = "Image(__typename=$__typename, imageFragment=$imageFragment)"
}
