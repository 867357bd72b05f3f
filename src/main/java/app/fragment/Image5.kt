/*
 * Holds a __typename with its ImageFragment; toString labels it Image.
 */
package app.fragment

public data class Image5(
  public val __typename: String,
  public val imageFragment: ImageFragment,
) {
  override fun toString(): String = "Image(__typename=$__typename, imageFragment=$imageFragment)"
}
