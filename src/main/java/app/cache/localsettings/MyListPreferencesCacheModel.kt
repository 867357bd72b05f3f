/*
 * Defines a cache model pairing a nullable Boolean with a nullable String.
 */
package app.cache.localsettings

import kotlinx.serialization.Serializable

@Serializable(with = MyListPreferencesCacheModelSerialization::class)
data class MyListPreferencesCacheModel(
    val isEmailPromptEnabled: Boolean?,
    val promptDisplayDate: String?
)
