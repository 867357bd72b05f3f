/*
 * Immutable data holder pairing an id with a title and description.
 */
package app.intro2

data class CaldeLixPostContentModel(

    val id: String,
    val title: String,
    val description: String
)
