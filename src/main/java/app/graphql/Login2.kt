/*
 * Pairs a response object's __typename with its parsed UserFragment, and both fields take part in
 * equals and hashCode.
 */
package app.graphql

import app.fragment.UserFragment

class Login2(
    val __typename: String,
    val userFragment: UserFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Login2) {
            return false
        }
        if (__typename != other.__typename) {
            return false
        }
        if (userFragment != other.userFragment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = __typename.hashCode()
        result = 31 * result + userFragment.hashCode()
        return result
    }

    /**
     * toString prints the label Login, not the class name Login2.
     */
    override fun toString(): String = "Login(__typename=$__typename, userFragment=$userFragment)"
}
