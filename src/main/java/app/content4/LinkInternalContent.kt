/*
 * Describes an entry that carries a deeplink string and is otherwise shaped like
 * LinkExternalContent, with the same fixed ContentItem arguments and the same six shared
 * properties. The two types never compare equal to each other, since each equals checks for its
 * own class.
 */
package app.content4

import android.net.Uri

class LinkInternalContent(
    override val position: Int,
    override val image: Uri?,
    override val id: String,
    override val title: String,
    override val subtitle: String,
    override val caption:String?,
    val deeplink:String
):   ContentItem(null,null,"",0,false,true){

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // Rejects LinkExternalContent too, even when every shared field and the link text match.
        if(other !is LinkInternalContent) return false

        if(this.id != other.id) return false
        if(this.image != other.image) return false
        if(this.title != other.title) return false
        if(this.subtitle != other.subtitle) return false
        if(this.caption != other.caption) return false
        if(this.position != other.position) return false
        if(this.deeplink != other.deeplink) return false
        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals field for field, so equal instances hash alike; deeplink is folded in
        // last, after position.
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        // Writes deeplink last, after position, and a null caption prints as null.
        return buildString{
        append("LinkInternalContent(")
        append("id=")
        append(this@LinkInternalContent.id)
        append(", image=")
        append(this@LinkInternalContent.image)
        append(", title=")
        append(this@LinkInternalContent.title)
        append(", subtitle=")
        append(this@LinkInternalContent.subtitle)
        append(", caption=")
        append(this@LinkInternalContent.caption)
        append(", position=")
        append(this@LinkInternalContent.position)
        append(", deeplink=")
        append(this@LinkInternalContent.deeplink)
        append(")")
    }
    }
}
