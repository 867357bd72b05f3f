/*
 * Models one course entry as read-only properties and gives it value semantics: equals, hashCode
 * and toString all cover the same sixteen constructor properties. Six of them are also passed on
 * to the ContentItem constructor, while headline, packType, isConversation and type exist only
 * here. Because equals and hashCode read the same fields, equal instances always share a hash
 * code.
 */
package app.content4

import android.net.Uri
import org.quasania.android.main.savetoplaylist.PlaylistSessionType as ContentType
import pack.AccessInfo

/**
 * packId, packTypeResImage, image and caption may be null. The arguments passed to ContentItem are
 * the same values these overriding properties return.
 */
class CourseContent(
    override val id: String,
    override val packId: String?,
    val packType: AccessInfo,
    override val packTypeResImage: Int?,
    override val image: Uri?,
    val headline: String,
    override val title: String,
    override val subtitle: String,
    override val durationText: String,
    override val duration: Long,
    override val isDurationVisible: Boolean,
    override val caption: String?,
    override val position: Int,
    override val isAvailable: Boolean,
    val isConversation: Boolean,
    val type: ContentType
) :   ContentItem(packId, packTypeResImage, durationText, duration, isDurationVisible,isAvailable)
{
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // Kotlin classes are final by default, so this check accepts only CourseContent itself; a
        // PackContent with identical shared fields still compares unequal.
        if(other !is CourseContent) return false

        // The first differing field ends the check, and == treats two null values of a nullable
        // property as equal.
        if(this.id != other.id) return false
        if(this.packId != other.packId) return false
        if(this.packType != other.packType) return false
        if(this.packTypeResImage != other.packTypeResImage) return false
        if(this.image != other.image) return false
        if(this.headline != other.headline) return false
        if(this.title != other.title) return false
        if(this.subtitle != other.subtitle) return false
        if(this.durationText != other.durationText) return false
        if(this.duration != other.duration) return false
        if(this.isDurationVisible != other.isDurationVisible) return false
        if(this.caption != other.caption) return false
        if(this.position != other.position) return false
        if(this.isAvailable != other.isAvailable) return false
        if(this.isConversation != other.isConversation) return false
        if(this.type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, multiplying the running total by 31 at
        // each step, and Int overflow simply wraps. A null field contributes 0 through Kotlin's
        // nullable hashCode, so an id hashing to 1 followed by a null packId gives 31 * 1 + 0 =
        // 31.
        var result = id.hashCode()
        result = 31 * result + packId.hashCode()
        result = 31 * result + packType.hashCode()
        result = 31 * result + packTypeResImage.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + durationText.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + isDurationVisible.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + isConversation.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Inside buildString the receiver is a StringBuilder, hence the this@CourseContent
        // qualifier; null properties are written as the text null.
        return buildString{
            append("CourseContent(")
            append("id=")
            append(this@CourseContent.id)
            append(", packId=")
            append(this@CourseContent.packId)
            append(", packType=")
            append(this@CourseContent.packType)
            append(", packTypeResImage=")
            append(this@CourseContent.packTypeResImage)
            append(", image=")
            append(this@CourseContent.image)
            append(", headline=")
            append(this@CourseContent.headline)
            append(", title=")
            append(this@CourseContent.title)
            append(", subtitle=")
            append(this@CourseContent.subtitle)
            append(", durationText=")
            append(this@CourseContent.durationText)
            append(", duration=")
            append(this@CourseContent.duration)
            append(", isDurationVisible=")
            append(this@CourseContent.isDurationVisible)
            append(", caption=")
            append(this@CourseContent.caption)
            append(", position=")
            append(this@CourseContent.position)
            append(", isAvailable=")
            append(this@CourseContent.isAvailable)
            append(", isConversation=")
            append(this@CourseContent.isConversation)
            append(", type=")
            append(this@CourseContent.type)
            append(")")
        }
    }
}
