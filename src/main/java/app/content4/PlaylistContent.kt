/*
 * Models a playlist entry with eight read-only properties and value-based equals, hashCode and
 * toString over them. Only isAvailable is forwarded to ContentItem. The other ContentItem
 * arguments are fixed to no pack id, no pack image, a blank duration text, duration 0 and a hidden
 * duration.
 */
package app.content4

import android.net.Uri

class PlaylistContent(
    override val id: String,
    override val image: Uri?,
    val headline: String,
    override val title: String,
    override val subtitle: String,
    override val caption:String?,
    override val position: Int,
    override val isAvailable: Boolean,
):   ContentItem(null,null,"",0,false,isAvailable){

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PlaylistContent) return false

        // The fixed ContentItem values are identical across instances, so only the eight own
        // properties decide equality. headline counts here even though the link entry types do not
        // have it.
        if(this.id != other.id) return false
        if(this.image != other.image) return false
        if(this.headline != other.headline) return false
        if(this.title != other.title) return false
        if(this.subtitle != other.subtitle) return false
        if(this.caption != other.caption) return false
        if(this.position != other.position) return false
        if(this.isAvailable != other.isAvailable) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals. A null image or caption adds 0, so an id hashing to
        // 1 followed by a null image gives 31 before headline is added.
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString{
            append("PlaylistContent(")
            append("id=")
            append(this@PlaylistContent.id)
            append(", image=")
            append(this@PlaylistContent.image)
            append(", headline=")
            append(this@PlaylistContent.headline)
            append(", title=")
            append(this@PlaylistContent.title)
            append(", subtitle=")
            append(this@PlaylistContent.subtitle)
            append(", caption=")
            append(this@PlaylistContent.caption)
            append(", position=")
            append(this@PlaylistContent.position)
            append(", isAvailable=")
            append(this@PlaylistContent.isAvailable)
            append(")")
        }
    }

}
