/*
 * Builds the blank starting form for the new-playlist dialog from string resources. It holds an
 * empty required title limited to 50 characters and an empty optional description, with save
 * disabled. The Unit input carries nothing, and reverseMap always throws.
 */
package playlist.dialog

import app.resources2.ResourceReader
import app.mapper.Mapper
import ui.textfield.TextFieldNotBlank
import ui.textfield.TextFieldOptional
import org.quasania.android.R

class InitialViewMapper(
    private val stringProvider: ResourceReader,
) : Mapper<Unit, NewPlaylistViewItem> {

    override fun map(model: Unit): NewPlaylistViewItem {
        // The title's 50 appears both as its limit and in its error message, so a change to one
        // must be made to the other as well.
        return NewPlaylistViewItem(
            title = TextFieldNotBlank(
                text = "",
                maxLength = 50,
                placeholder = stringProvider.getString(R.string.playlist_name),
                maxLengthError = stringProvider.getFormattedString(R.string.text_field_max_characters, 50)
            ),
            description = TextFieldOptional(
                text = "",
                placeholder = stringProvider.getString(R.string.playlist_description),
                maxLengthError = stringProvider.getFormattedString(R.string.text_field_max_characters, 250)
            ),
            isSaveEnabled = false
        )
    }

    override fun reverseMap(viewModel: NewPlaylistViewItem): Unit {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
