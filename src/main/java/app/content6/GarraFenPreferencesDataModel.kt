/*
 * Serializable preferences record; every field has a default, so absent keys decode to empty lists
 * or nulls, and progress holds whole seconds.
 */
package app.content6

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.data.home.reflection.GarraFenPreferencesDataModel")
data class GarraFenPreferencesDataModel(
    val disabledTeachers: List<String> = emptyList(),
    val enabledSections: List<String> = emptyList(),
    val index: Int? = null,
    val progress: Long? = null,
    val expiryDate: Instant? = null
)
