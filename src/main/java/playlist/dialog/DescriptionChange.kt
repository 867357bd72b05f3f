/*
 * Event carrying the description text the user has typed.
 */
package playlist.dialog

internal data class DescriptionChange(
    val description: String,
) : CollectionItem()
