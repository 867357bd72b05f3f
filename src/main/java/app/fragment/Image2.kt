/*
 * Pairs a typename with its image fragment; toString labels the typename as __typename.
 */
package app.fragment

data class Image2(
    val typename: String,
    val imageFragment: ImageFragment,
) {
    override fun toString(): String = "Image(__typename=$typename, imageFragment=$imageFragment)"
}
