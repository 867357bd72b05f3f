/*
 * Form state for the dialog, with title and description fields and save availability.
 */
package playlist.dialog

import textinput.ListFactory

data class NewPlaylistViewItem(
    val title: ListFactory,
    val description: ListFactory,
    val isSaveEnabled: Boolean,
)
