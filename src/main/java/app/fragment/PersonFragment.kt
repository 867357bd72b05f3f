/*
 * Immutable person record: id and name required, bio and image nullable.
 */
package app.fragment

data class PersonFragment(
    val id: String,
    val name: String,
    val bio: String?,
    val image: Url?
)
