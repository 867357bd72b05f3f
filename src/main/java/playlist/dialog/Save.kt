/*
 * Event with the name and description the user submits.
 */
package playlist.dialog

internal data class Save(val name: String, val description: String) : CollectionItem()
