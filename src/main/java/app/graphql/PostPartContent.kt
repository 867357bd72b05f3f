/*
 * Wraps one post_part_content item as its __typename plus a parsed CaldeLixPostContentFragment.
 * Both fields must match for equality, and both are folded into the hash in that order.
 */
package app.graphql

import app.fragment.CaldeLixPostContentFragment

class PostPartContent(
    val __typename: String,
    val caldeLixPostContentFragment: CaldeLixPostContentFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PostPartContent) {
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
     * The printed label Post_part_content differs from the class name.
     */
    override fun toString(): String =
            "Post_part_content(__typename=$__typename, caldeLixPostContentFragment=$caldeLixPostContentFragment)"
}
