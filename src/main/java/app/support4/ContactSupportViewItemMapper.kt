/*
 * Builds the initial contact support form. Both text fields start empty with non-blank text
 * fields, and subject and message are capped at 100 and 500 characters. Their placeholders and
 * max-length messages come from string resources, with the cap formatted into the message. The
 * action button starts disabled and loading off. Mapping back from a view item is not supported.
 */
package app.support4

import app.mapper.Mapper
import app.resources2.ResourceReader
import org.quasania.android.R
import ui.textfield.TextFieldNotBlank

class ContactSupportViewItemMapper(
    val stringProvider: ResourceReader
) : Mapper<Unit, ContactSupportViewItem> {

    override fun map(model: Unit): ContactSupportViewItem {
        return ContactSupportViewItem(
            subject =
                TextFieldNotBlank(
                    text = "",
                    maxLength = 100,
                    placeholder = stringProvider.getString(R.string.subject),
                    maxLengthError =
                        stringProvider.getFormattedString(R.string.text_field_max_characters, 100)
                ),
            message =
                TextFieldNotBlank(
                    text = "",
                    maxLength = 500,
                    placeholder = stringProvider.getString(R.string.message),
                    maxLengthError =
                        stringProvider.getFormattedString(R.string.text_field_max_characters, 500)
                ),
            isActionButtonEnabled = false,
            isLoading = false,
        )
    }

    /**
     * Throws UnsupportedOperationException on every call, so callers may only map forward.
     */
    override fun reverseMap(viewModel: ContactSupportViewItem): Unit {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
