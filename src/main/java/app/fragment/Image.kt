/*
 * Pairs a __typename string with its image fragment data.
 */
package app.fragment

data class Image(
    val __typename: kotlin.String,
    val imageFragment: ImageFragment,
)
