/*
 * Event carrying the title text the user has typed.
 */
package playlist.dialog

internal data class TitleChange(
    val title: String,
) : CollectionItem()
