/*
 * Models a card holding an id, a position, a title and a type tag, with equality, hashing and text
 * form over exactly those four fields. It extends BaseCard and is shaped like TopAgenda, yet
 * equals accepts only UpNext instances.
 */
package app.content4

class UpNext(
    override val id: String,
    override val position: Int,
    override val title: String,
    override val typeTag: String,
) : BaseCard() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpNext) return false

        // Returns false on the first differing field, checking title before position.
        if(this.id != other.id) return false
        if(this.title != other.title) return false
        if(this.position != other.position) return false
        if(this.typeTag != other.typeTag) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + typeTag.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints title before position, for example UpNext(id=a, title=b, position=0, typeTag=c).
        return buildString{
            append("UpNext(")
            append("id=")
            append(this@UpNext.id)
            append(", title=")
            append(this@UpNext.title)
            append(", position=")
            append(this@UpNext.position)
            append(", typeTag=")
            append(this@UpNext.typeTag)
            append(")")
        }
    }
}
