/*
 * Immutable pair of a __typename string and a ClipFragment value.
 */
package app.fragment

data class Clip(
    val __typename: String,
    val clipFragment: app.fragment.ClipFragment
)
