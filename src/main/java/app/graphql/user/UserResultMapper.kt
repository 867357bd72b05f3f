/*
 * Adapts a UserQuery to a function over avatar-update responses, with variantIndex choosing: 0 and
 * 2 validate through the query's current, 1 passes the response to avatarMapper, and any other
 * value maps the returned user fragment.
 */
package app.graphql.user

import app.avatar.AvatarIdentifier
import app.graphql.UpdateAvatarData
import app.lambdas3.UserDataModel
import com.apollographql.apollo3.api.ApolloResponse
import app.network.auth.ResponseValidator

class UserResultMapper(val userQueryContainer: UserQuery, val variantIndex: Int) :
    Function1<ApolloResponse<UpdateAvatarData>, Any?> {

    override fun invoke(value: ApolloResponse<UpdateAvatarData>): Any? {
        return when (variantIndex) {
            0, 2 -> (userQueryContainer.current as ResponseValidator).validate(value)
            1 -> {
                val result = userQueryContainer.avatarMapper.map(value)
                @Suppress("UNCHECKED_CAST")
                result as List<AvatarIdentifier>
            }

            else -> {
                // Throws if data, updateAvatar or the fragment is null.
                val user = value.data?.updateAvatar?.userFragment!!
                userQueryContainer.userMapper.map(user) as UserDataModel
            }
        }
    }
}
