/*
 * Wraps one post_day_session_content item: the server-supplied __typename plus the
 * CaldeLixPostContentFragment parsed from it. equals requires both to match, so identical
 * fragments under different typenames are unequal.
 */
package app.graphql

import app.fragment.CaldeLixPostContentFragment

class PostDaySessionContent(
    val __typename: String,
    val caldeLixPostContentFragment: CaldeLixPostContentFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PostDaySessionContent) {
            return false
        }
        if (__typename != other.__typename) {
            return false
        }
        if (caldeLixPostContentFragment != other.caldeLixPostContentFragment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = __typename.hashCode()
        result = 31 * result + caldeLixPostContentFragment.hashCode()
        return result
    }

    /**
     * The printed label Post_day_session_content differs from the class name.
     */
    override fun toString(): String =
            "Post_day_session_content(__typename=$__typename, caldeLixPostContentFragment=$caldeLixPostContentFragment)"
}
