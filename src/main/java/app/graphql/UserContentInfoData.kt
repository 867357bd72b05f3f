package app.graphql

import hh.t_2

/**
 * Response payload; an empty list means no stored content info.
 */
data class UserContentInfoData(
    val userContentInfo: List<UserContentInfo>
) : t_2 {
    override fun toString(): String = "Data(userContentInfo=$userContentInfo)"
}
