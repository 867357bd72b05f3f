package app.support4

import ui.input.ListFactory

/**
 * Form state; the button and loading flags are kept separate from the field contents.
 */
data class ContactSupportViewItem(
    val subject: ListFactory<String>,
    val message: ListFactory<String>,
    val isActionButtonEnabled: Boolean,
    val isLoading: Boolean,
)
