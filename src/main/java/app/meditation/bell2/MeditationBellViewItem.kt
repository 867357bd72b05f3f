/*
 * Describes one entry of the bell list and maps it onto IconConfig: selection drives both enabled
 * and checked, the right-icon flag drives visibility, and every item is clickable. copyWith yields
 * a changed copy, and equality, hashing and text all use the same five values.
 */
package app.meditation.bell2

import android.net.Uri
import app.content5.ContentType
import ui.icon.IconConfig

class MeditationBellViewItem(
    name: String,
    val isSelected: Boolean = false,
    val isRightIconVisible: Boolean = false,
    val meditationBell: ContentType? = null,
    val audioUri: Uri,
) : IconConfig(
    name = name,
    enabled = isSelected,
    checked = isSelected,
    clickable = true,
    visible = isRightIconVisible
) {

    /**
     * Only isSelected and the right icon can change; name, bell and audio Uri are carried over.
     */
    fun copyWith(
        isSelected: Boolean = this.isSelected,
        isRightIconVisible: Boolean = this.isRightIconVisible,
    ): MeditationBellViewItem = MeditationBellViewItem(
        name = name,
        isSelected = isSelected,
        isRightIconVisible = isRightIconVisible,
        meditationBell = this.meditationBell,
        audioUri = this.audioUri
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain IconConfig is never equal to an item, even with the same name.
        if (other !is MeditationBellViewItem) return false
        if (this.name != other.name) return false
        if (this.isSelected != other.isSelected) return false
        if (this.isRightIconVisible != other.isRightIconVisible) return false
        if (this.meditationBell != other.meditationBell) return false
        if (this.audioUri != other.audioUri) return false
        return true
    }

    /**
     * Mixes the five values in equals' order, multiplying by 31 each step; a null bell contributes
     * 0, since Kotlin's hashCode on null returns 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (name.hashCode())
        result = 31 * result + (isSelected.hashCode())
        result = 31 * result + (isRightIconVisible.hashCode())
        result = 31 * result + (meditationBell.hashCode())
        result = 31 * result + (audioUri.hashCode())
        return result
    }

    override fun toString(): String =
        "MeditationBellViewItem(" +
                "name=" + this.name +
                ", isSelected=" + this.isSelected +
                ", isRightIconVisible=" + this.isRightIconVisible +
                ", meditationBell=" + this.meditationBell +
                ", audioUri=" + this.audioUri +
                ")"

    companion object {
        /**
         * Shared Off entry with no bell and an empty Uri, listed first by MeditationBellLoader and
         * used as its fallback.
         */
        val OFF = MeditationBellViewItem(
            name = "Off",
            isSelected = false,
            isRightIconVisible = false,
            audioUri = Uri.EMPTY
        )
    }
}
