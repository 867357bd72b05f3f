package app.graphql

import app.core.z_2
import app.graphql.adapter.UserContentInfoListAdapter
import hh.c_2
import hh.i_2
import hh.x_2
import lh.e_2

/**
 * Has no variables, so all instances are interchangeable.
 */
class UserContentInfoQuery : x_2 {
    override fun b(): String = "2fd98d5776c343c6aa41606788aa4dad0088e4b4f24457c87935ff30a334b422"
    override fun name(): String = "userContentInfo"

    /**
     * The fragment definition is appended after the operation; edit both together.
     */
    override fun c(): String =
        "query userContentInfo { userContentInfo { __typename ...userInfo } }  fragment userInfo on UserContentInfo { hash is_finished bookmarked_at is_bookmark last_finished_at last_played_at position_seconds custom_name type }"

    override fun a(): z_2 = c_2.c(UserContentInfoListAdapter, false)

    // The operation has no variables to write.
    override fun d(writer: e_2, customScalarAdapters: i_2) {
    }

    /**
     * Compares the exact class, matching the stateless design.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == UserContentInfoQuery::class.java

    /**
     * Class-based hash keeps every instance in one bucket.
     */
    override fun hashCode(): Int = UserContentInfoQuery::class.hashCode()
}
