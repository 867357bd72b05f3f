/*
 * Background audio settings; defaults are disabled, an empty name and zero volume.
 */
package app.course.details

data class BackgroundAudioDetails(
    val isEnabled: Boolean = false,
    val name: String = "",
    val volume: Float = 0f,
)
