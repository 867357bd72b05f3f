/*
 * Event carrying the current subject and message strings of the form.
 */
package app.support4

data class UpdateText(
    val subject: String,
    val message: String,
) : AppEvent()
