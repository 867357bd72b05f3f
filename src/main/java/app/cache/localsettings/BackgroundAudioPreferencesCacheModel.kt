/*
 * Bundles a general and a practice preference set with progress entries keyed by string, all
 * nullable, as one serializable cache record under a fixed serial name. Equality, hashing and
 * printing delegate to each part, so two records match when every part matches.
 */
package app.cache.localsettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.cache.localsettings.BackgroundAudioPreferencesCacheModel")
class BackgroundAudioPreferencesCacheModel(
    val general: BackgroundAudioPreferenceCacheModel?,
    val practice: BackgroundAudioPreferenceCacheModel?,
    val progress: Map<String, BackgroundAudioProgressCacheModel>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundAudioPreferencesCacheModel) return false

        if (general != other.general) return false
        if (practice != other.practice) return false
        // Map equality is by content, so insertion order and map implementation do not matter.
        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = general.hashCode()
        result = 31 * result + practice.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackgroundAudioPreferencesCacheModel(general=$general, practice=$practice, progress=$progress)"
    }
}
