/*
 * Models a pack entry with thirteen read-only properties and value-based equals, hashCode and
 * toString over all of them. Unlike CourseContent it has no headline, isConversation or type, and
 * its packId and packTypeResImage cannot be null. Six of its values are forwarded to the
 * ContentItem constructor unchanged.
 */
package app.content4

import android.net.Uri
import pack.AccessInfo

/**
 * ContentItem accepts null for packId and packTypeResImage, as CourseContent shows, but this class
 * never passes null there.
 */
class PackContent(
    override val id: String,
    override val packId: String,
    val packType: AccessInfo,
    override val packTypeResImage: Int,
    override val image: Uri?,
    override val title: String,
    override val subtitle: String,
    override val durationText: String,
    override val duration: Long,
    override val isDurationVisible: Boolean,
    override val caption: String?,
    override val position: Int,
    override val isAvailable: Boolean
) :   ContentItem(packId, packTypeResImage, durationText, duration,isDurationVisible,isAvailable) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // Accepts only PackContent, so a CourseContent with the same id and pack fields never
        // equals it.
        if(other !is PackContent) return false

        // Checks fields in constructor order and returns false at the first mismatch.
        if(this.id != other.id) return false
        if(this.packId != other.packId) return false
        if(this.packType != other.packType) return false
        if(this.packTypeResImage != other.packTypeResImage) return false
        if(this.image != other.image) return false
        if(this.title != other.title) return false
        if(this.subtitle != other.subtitle) return false
        if(this.durationText != other.durationText) return false
        if(this.duration != other.duration) return false
        if(this.isDurationVisible != other.isDurationVisible) return false
        if(this.caption != other.caption) return false
        if(this.position != other.position) return false
        if(this.isAvailable != other.isAvailable) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in the same thirteen fields as equals, multiplying by 31 at each step. image and
        // caption give 0 when null. For example, an id hash of 2 and a packId hash of 5 give 31 *
        // 2 + 5 = 67.
        var result = id.hashCode()
        result = 31 * result + packId.hashCode()
        result = 31 * result + packType.hashCode()
        result = 31 * result + packTypeResImage.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + durationText.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + isDurationVisible.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        // The output names every field, for example ending in position=3, isAvailable=true).
        return buildString {
            append("PackContent(")
            append("id=")
            append(this@PackContent.id)
            append(", packId=")
            append(this@PackContent.packId)
            append(", packType=")
            append(this@PackContent.packType)
            append(", packTypeResImage=")
            append(this@PackContent.packTypeResImage)
            append(", image=")
            append(this@PackContent.image)
            append(", title=")
            append(this@PackContent.title)
            append(", subtitle=")
            append(this@PackContent.subtitle)
            append(", durationText=")
            append(this@PackContent.durationText)
            append(", duration=")
            append(this@PackContent.duration)
            append(", isDurationVisible=")
            append(this@PackContent.isDurationVisible)
            append(", caption=")
            append(this@PackContent.caption)
            append(", position=")
            append(this@PackContent.position)
            append(", isAvailable=")
            append(this@PackContent.isAvailable)
            append(")")
        }
    }
}
