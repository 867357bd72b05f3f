/*
 * Immutable button state: label text plus loading, enabled and updated flags.
 */
package app.timesettings

data class UpdateButton(
    val text: String,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isUpdated: Boolean
)
