/*
 * Describes one spotlight carousel entry with read-only properties and value semantics over all
 * ten of them. Equality, hashing and the text form are written out by hand, field by field, in the
 * same property order.
 */
package app.spotlight

import content.SubtitleType

class SpotlightCarouselItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val image: String,
    val durationText: String?,
    val caption: String?,
    val packTypeResImage: Int?,
    val contentType: String,
    val lockVisible: Boolean,
    val subtitleType: SubtitleType
) {
    /**
     * Two items are equal only when every property matches. CarouselPage relies on this through
     * composer.changed, so an equal item keeps reusing its remembered click actions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotlightCarouselItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        if (durationText != other.durationText) return false
        if (caption != other.caption) return false
        if (packTypeResImage != other.packTypeResImage) return false
        if (contentType != other.contentType) return false
        if (lockVisible != other.lockVisible) return false
        if (subtitleType != other.subtitleType) return false

        return true
    }

    /**
     * Folds the same ten properties with the multiplier 31, with null optionals adding 0, so equal
     * items always share a hash code.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (durationText?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (packTypeResImage?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + lockVisible.hashCode()
        result = 31 * result + subtitleType.hashCode()
        return result
    }

    /**
     * The labels read SpotlightCarouselViewItem and isLockVisible rather than the class and
     * property names, so searches through logged output must use these labels.
     */
    override fun toString(): String {
        return "SpotlightCarouselViewItem(" +
            "id=$id, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "image=$image, " +
            "durationText=$durationText, " +
            "caption=$caption, " +
            "packTypeResImage=$packTypeResImage, " +
            "contentType=$contentType, " +
            "isLockVisible=$lockVisible, " +
            "subtitleType=$subtitleType" +
            ")"
    }
}
