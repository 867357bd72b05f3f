/*
 * Side-menu effect that carries a view item with an error title and body, and compares by value:
 * two instances are equal only when all three fields match, and the hash and string form are built
 * from those same fields.
 */
package app.profile3

class DisplayError(val viewItem: SideMenuViewItem, val title: String, val body: String) :
    SideMenuEffect()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is DisplayError)
        {
            return false
        }
        else
        {
            if (viewItem != other.viewItem)
            {
                return false
            }
            else if (title != other.title)
            {
                return false
            }
            else if (body != other.body)
            {
                return false
            }
        }
        return true
    }

    /**
     * Folds the three field hashes in declaration order with multiplier 31, using the same fields
     * that equals compares.
     */
    override fun hashCode(): Int =
    {
        var i = this.viewItem.hashCode()
        i = i * 31 + this.title.hashCode()
        i = i * 31 + this.body.hashCode()
        i
    }()

    override fun toString(): String = "DisplayError" + "(viewItem=" + this.viewItem + ", title=" + this.title + ", body=" + this.body + ")"
}
