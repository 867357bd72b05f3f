/*
 * Unwraps the user from a user-details response and maps it with the shared fragment mapper.
 */
package app.user

import app.fragment.UserFragment
import graphql.UserDetailsData
import app.mapper.Mapper
import app.lambdas3.UserDataModel

internal class UserResponseMapper(
    private val userMapper: Mapper<UserFragment, UserDataModel>,
) : Mapper<UserDetailsData, UserDataModel> {
    /**
     * A missing user throws NullPointerException.
     */
    override fun map(from: UserDetailsData): UserDataModel = userMapper.map(from.user?.userFragment!!)
}
