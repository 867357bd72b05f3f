/*
 * Quote settings in the form sent to the server and stored.
 */
package app.quote3

data class QuoteSettingsDataModel(
    val isEnabled: Boolean,
    val startTime: String,
    val endTime: String,
)
