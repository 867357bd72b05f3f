package app.graphql.user

import app.avatar.Avatar_identifier
import app.graphql.UpdateAvatarData
import app.lambdas3.User_data_model
import app.network.Api_response
import app.network.auth.Response_validator

class UserResultMapper(val userQueryContainer: UserQuery, val variantIndex: Int) :
    Function1<ApiResponse<UpdateAvatarData>, Any?> {

    override fun invoke(value: ApiResponse<UpdateAvatarData>): Any? {
        // Indexes 0 and 2 validate, 1 maps avatars, and every other value maps the user fragment,
        // throwing if it is null.
        return when (variantIndex) {
            0, 2 -> (userQueryContainer.current as ResponseValidator).validate(value)
            1 -> {
                val result = userQueryContainer.avatarMapper.map(value)
                @Suppress("UNCHECKED_CAST")
                result as List<AvatarIdentifier>
            }

            else -> {
                val user = value.body?.updateAvatar?.userFragment!!
                userQueryContainer.userMapper.map(user) as UserDataModel
            }
        }
    }
}
