/*
 * Query result root holding every returned content info entry as a list.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class UserContentInfoData(
    val userContentInfo: List<UserContentInfo>
) : Query.Data {
    override fun toString(): String = "Data(userContentInfo=$userContentInfo)"
}
