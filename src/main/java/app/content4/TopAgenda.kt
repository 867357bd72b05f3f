/*
 * Models a card made only of an id, a position, a title and a type tag, with equals, hashCode and
 * toString over those four fields. UpNext has the same shape, but the type check in equals keeps
 * the two from ever comparing equal.
 */
package app.content4

class TopAgenda(
    override val id:String,
    override val position:Int,
    override val title: String,
    override val typeTag: String,
): BaseCard(){

    override fun equals(other:Any?):Boolean{
        if (this === other)return true
        if (other !is TopAgenda) return false

        if (this.id != other.id)return false
        if (this.title != other.title)return false
        if (this.position != other.position)return false
        if (this.typeTag != other.typeTag)return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes title before position, matching the order equals checks them rather than the
        // constructor order. For example, an id hash of 1 and a title hash of 2 give 31 * 1 + 2 =
        // 33.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + typeTag.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("TopAgenda(")
            append("id=")
            append(this@TopAgenda.id)
            append(", title=")
            append(this@TopAgenda.title)
            append(", position=")
            append(this@TopAgenda.position)
            append(", typeTag=")
            append(this@TopAgenda.typeTag)
            append(")")
        }
    }

}
