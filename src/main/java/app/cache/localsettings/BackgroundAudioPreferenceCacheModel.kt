/*
 * Stores one background audio preference set (an on/off flag, two volume levels and a selected
 * category, all nullable) for kotlinx serialization under an explicit serial name, so the stored
 * name does not follow the Kotlin package. The overrides give value equality, hashing and printing
 * over all four fields.
 */
package app.cache.localsettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.cache.localsettings.BackgroundAudioPreferenceCacheModel")
class BackgroundAudioPreferenceCacheModel(
    val enabled: Boolean?,
    val volume: Float?,
    val volumeWeb: Float?,
    val selectedCategory: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundAudioPreferenceCacheModel) return false

        if (enabled != other.enabled) return false
        if (volume != other.volume) return false
        if (volumeWeb != other.volumeWeb) return false
        if (selectedCategory != other.selectedCategory) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode, so unset values never throw
        // here.
        var result = enabled.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + volumeWeb.hashCode()
        result = 31 * result + selectedCategory.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackgroundAudioPreferenceCacheModel(enabled=$enabled, volume=$volume, volumeWeb=$volumeWeb, selectedCategory=$selectedCategory)"
    }
}
