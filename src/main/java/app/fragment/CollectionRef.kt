/*
 * Pairs a __typename with a CollectionFragment. equals and hashCode both use the two fields, so
 * values that are equal always hash the same.
 */
package app.fragment

data class CollectionRef(
  val __typename: String,
  val collectionFragment: CollectionFragment,
) {
  override fun hashCode(): Int {
    var result = this.__typename.hashCode()
    result = 31 * result + this.collectionFragment.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectionRef) return false
    if (!__typename.equals(other.__typename)) return false
    if (!collectionFragment.equals(other.collectionFragment)) return false
    return true
  }

  /**
   * Prints under the label Collection, not CollectionRef.
   */
  override fun toString(): String = "Collection(__typename=$__typename, collectionFragment=$collectionFragment)"
}
