/*
 * Side-menu effect reporting that a view item is ready, compared by value: equality, hash code and
 * string form all depend only on the wrapped view item.
 */
package app.profile3

class ViewLoaded(val viewItem: SideMenuViewItem) : SideMenuEffect()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is ViewLoaded)
        {
            return false
        }
        else
        {
            if (viewItem != other.viewItem)
            {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = this.viewItem.hashCode()

    override fun toString(): String = "ViewLoaded" + "(viewItem=" + this.viewItem + ")"
}
