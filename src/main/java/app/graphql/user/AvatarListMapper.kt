/*
 * Turns an avatars query response into AvatarIdentifiers numbered by list position, e.g. indices 0
 * and 1 for two avatars.
 */
package app.graphql.user

import app.avatar.AvatarIdentifier
import app.graphql.AvatarsData
import com.apollographql.apollo3.api.ApolloResponse
import app.mapper.Mapper

class AvatarListMapper : Mapper<Any, Any> {
    override fun map(data: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val apiResponse = data as ApolloResponse<AvatarsData>
        val avatarData = apiResponse.data

        // Missing data or avatars yields an empty list; a missing thumbnail gives an empty URL.
        return avatarData?.avatars?.mapIndexed { index, it ->
            AvatarIdentifier(
                index = index,
                id = it.id,
                avatarUrl = it.thumbnails?.thumbX2 ?: ""

            )
        } ?: emptyList<AvatarIdentifier>()
    }
}
