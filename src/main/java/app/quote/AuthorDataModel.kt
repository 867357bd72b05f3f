/*
 * Immutable author record that pairs an id string with a name.
 */
package app.quote

data class AuthorDataModel(
    val id: String,
    val name: String
)
