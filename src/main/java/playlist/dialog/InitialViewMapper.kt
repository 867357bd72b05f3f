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
        // Both fields start empty and Save starts disabled until the title becomes valid.
        return NewPlaylistViewItem(
            title = TextFieldNotBlank(
                text = "",
                maxLength = 50,
                hint = stringProvider.getString2(R.string.playlist_name),
                counterText = stringProvider.getFormattedString(R.string.text_field_max_characters, 50)
            ),
            description = TextFieldOptional(
                text = "",
                hint = stringProvider.getString2(R.string.playlist_description),
                counterText = stringProvider.getFormattedString(R.string.text_field_max_characters, 250)
            ),
            isSaveEnabled = false
        )
    }

    override fun reverseMap(viewModel: NewPlaylistViewItem): Unit {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
