/*
 * Keeps two settings, general and reflections, each a duration and an on flag defaulting to 0 and
 * false. With no SerialName on this class its serialized name is its qualified class name. The
 * hand-written overrides give it value semantics like those Setting gets as a data class.
 */
package app.cache.localsettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NorvoNexCacheModel(
    val general: Setting = Setting(0, false),
    val reflections: Setting = Setting(0, false)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorvoNexCacheModel) return false
        // Setting is a data class, so this compares duration and flag values, not identity.
        if (general != other.general) return false
        if (reflections != other.reflections) return false
        return true
    }

    override fun hashCode(): Int {
        var result = general.hashCode()
        result = 31 * result + reflections.hashCode()
        return result
    }

    override fun toString(): String {
        return "NorvoNexCacheModel(general=$general, reflections=$reflections)"
    }

    /** One of the two settings: its duration and whether it is on (both optional when read). */
    @Serializable
    data class Setting(
        @SerialName("duration") val durationSeconds: Int = 0,
        @SerialName("enabled") val isEnabled: Boolean = false,
    )
}
