/*
 * Serializable record of the email prompt preferences, kept under a fixed serial name, with both
 * fields nullable.
 */
package app.localsettings2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.data.localsettings.MyListPreferencesDataModel")
data class MyListPreferencesDataModel(
    @SerialName("isEmailPromptEnabled")
    val isEmailPromptEnabled: Boolean?,
    @SerialName("promptDisplayDate")
    val promptDisplayDate: String?,
)
