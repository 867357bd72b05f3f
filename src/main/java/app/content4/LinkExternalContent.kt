/*
 * Describes an entry that carries an external link string, with equality, hashing and text form
 * built from its seven own properties. It passes fixed values to ContentItem: no pack id, no pack
 * image, a blank duration text, duration 0, a hidden duration and always available.
 */
package app.content4

import android.net.Uri

class LinkExternalContent(
    override val position: Int,
    override val image: Uri?,
    override val id: String,
    override val title: String,
    override val subtitle: String,
    override val caption:String?,
    val link:String
):   ContentItem(null,null,"",0,false,true){

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is LinkExternalContent) return false

        // Only the seven constructor properties are compared. The values fixed in the ContentItem
        // call are the same for every instance, so leaving them out changes no result.
        if(this.id != other.id) return false
        if(this.image != other.image) return false
        if(this.title != other.title) return false
        if(this.subtitle != other.subtitle) return false
        if(this.caption != other.caption) return false
        if(this.position != other.position) return false
        if(this.link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields in the same order as equals. A null image or caption adds 0, so an
        // id hashing to 1 followed by a null image gives 31.
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString{
            append("LinkExternalContent(")
            append("id=")
            append(this@LinkExternalContent.id)
            append(", image=")
            append(this@LinkExternalContent.image)
            append(", title=")
            append(this@LinkExternalContent.title)
            append(", subtitle=")
            append(this@LinkExternalContent.subtitle)
            append(", caption=")
            append(this@LinkExternalContent.caption)
            append(", position=")
            append(this@LinkExternalContent.position)
            append(", link=")
            append(this@LinkExternalContent.link)
            append(")")
        }
    }

}
