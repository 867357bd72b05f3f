/*
 * Holds the title, message and button text of one message dialog, plus an optional link, token and
 * Play Store flag.
 */
package app.update

data class MessageDialogModel(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val url: String? = null,
    val token: String? = null,
    val openPlayStore: Boolean = false
)
