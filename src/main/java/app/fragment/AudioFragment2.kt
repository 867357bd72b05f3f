/*
 * Immutable pair of a __typename string and an AudioFragment value.
 */
package app.fragment

data class AudioFragment2(
    val __typename: String,
    val audioFragment: app.fragment.AudioFragment
)
