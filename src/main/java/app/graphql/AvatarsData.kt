/*
 * Query result holding the avatars list; toString labels it plainly as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class AvatarsData(
    val avatars: List<Avatar>
) : Query.Data {
    override fun toString(): String {
        return "Data(avatars=".plus(avatars).plus(")")
    }
}
