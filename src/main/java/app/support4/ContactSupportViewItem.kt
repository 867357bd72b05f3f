/*
 * Contact form state: subject and message fields, plus button and loading flags.
 */
package app.support4

import textinput.ListFactory

data class ContactSupportViewItem(
    val subject: ListFactory,
    val message: ListFactory,
    val isActionButtonEnabled: Boolean,
    val isLoading: Boolean,
)
