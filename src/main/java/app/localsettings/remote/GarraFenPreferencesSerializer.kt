/*
 * Declares the serialized remote shape of the GarraFen preferences: every field is optional and
 * defaults to null, and the expiry date is read and written as an Instant through
 * NullableInstantSerializer.
 */
package app.localsettings.remote

import serialization.time.NullableInstantSerializer
import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.remote.localsettings.GarraFenPreferencesRemoteModel")
internal data class GarraFenPreferencesRemoteModel(
    val disabledTeachers: List<String>? = null,
    val enabledSections: List<String>? = null,
    val index: Int? = null,
    val progress: Long? = null,
    val expiryDate: @Serializable(with = NullableInstantSerializer::class) Timestamp? = null,
)
