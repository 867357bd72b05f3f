/*
 * Sends login mutations through the Apollo client taken from the wrapper and maps the returned
 * user fragment into a UserDataModel. It extends TransactionalStore, handing it the client,
 * validator and WAF block logger, and runs each mutation through the inherited
 * executeCommandMapped. ResultMapper and UserFetchCoroutine call into its mappers and fetchProfile
 * from outside.
 */
package user.data

import app.api.input.GoogleLoginInput
import app.fragment.UserFragment
import app.graphql.GoogleLogin
import app.graphql.GoogleLoginData
import app.graphql.GoogleLoginMutation
import app.graphql.LoginData
import app.graphql.LoginMutation
import app.mapper.Mapper
import app.logging4.WafBlockLogger
import app.network3.ApolloWrapper
import app.network.auth.ResponseValidator
import app.store.TransactionalStore
import app.lambdas3.UserDataModel
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional

class UserRepository constructor(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val userMapper: Mapper<UserFragment, UserDataModel>,
    val googleLoginRemoteMapper: Mapper<GoogleLogin, UserDataModel>,
    val type: Int,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    /**
     * Argument order differs from the parameters: LoginMutation receives user, user3, then user2,
     * and only user and user2 are wrapped in Optional.
     */
    suspend fun fetchAccount(user: String, user2: String, user3: String): UserDataModel {
        val loginMutationMapped: ApolloResponse<LoginData> =
            executeCommandMapped(LoginMutation(Optional.Present(user), user3, Optional.Present(user2)))
        // Both data!! and login!! throw when the response has no data or no login, so this method
        // never returns a partial result.
        val loginData: LoginData = loginMutationMapped.data!!
        return userMapper.map(loginData.login!!.userFragment)
    }

    suspend fun fetchProfile(loginInput: String): UserDataModel {
        val googleLoginMutationMapped: ApolloResponse<GoogleLoginData> =
            executeCommandMapped(GoogleLoginMutation(GoogleLoginInput(loginInput)))
        val googleLoginData: GoogleLoginData = googleLoginMutationMapped.data!!
        // This calls map, while the type 2 path in ResultMapper calls mapSingle on the same
        // mapper.
        return googleLoginRemoteMapper.map(googleLoginData.googleLogin)
    }
}
