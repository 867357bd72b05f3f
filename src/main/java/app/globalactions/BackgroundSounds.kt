/*
 * Value object for an AudioSettingDestination holding a selected background-audio type, an
 * optional course id and a theme flag; equals and hashCode both cover all three fields, so equal
 * instances hash alike.
 */
package app.globalactions

import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

class BackgroundSounds(
    val selectedType: BackgroundAudioSettingTypeViewItem,
    val courseId: String?,
    val isDarkTheme: Boolean,
) : AudioSettingDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundSounds) return false

        if (selectedType != other.selectedType) return false
        if (courseId != other.courseId) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedType.hashCode()
        // A null courseId adds 0 before the multiply, so a missing id still hashes without
        // throwing.
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackgroundSounds(selectedType=$selectedType, courseId=$courseId, isDarkTheme=$isDarkTheme)"
    }
}
