/*
 * Holds the heading and subtitle texts for the settings screen and its push and email sections;
 * toString prints them under the name Content.
 */
package app.timesettings

data class SettingsContent(
    val title: String,
    val subtitle: String,
    val pushTitle: String,
    val pushSubtitle: String,
    val emailTitle: String,
    val emailSubtitle: String,
) {
    override fun toString(): String =
        "Content(title=$title, subtitle=$subtitle, pushTitle=$pushTitle, pushSubtitle=$pushSubtitle, " +
            "emailTitle=$emailTitle, emailSubtitle=$emailSubtitle)"
}
