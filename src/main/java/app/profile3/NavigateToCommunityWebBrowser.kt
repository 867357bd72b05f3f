/*
 * Side-menu event asking for the given URL to be opened, compared by value: two events are equal
 * exactly when their URLs are equal, and the hash is the URL's hash.
 */
package app.profile3

class NavigateToCommunityWebBrowser(val url: String) : SideMenuEvent()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is NavigateToCommunityWebBrowser)
        {
            return false
        }
        else
        {
            if (url != other.url)
            {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = this.url.hashCode()

    override fun toString(): String = "NavigateToCommunityWebBrowser" + "(url=" + this.url + ")"
}
