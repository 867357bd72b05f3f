/*
 * Loads the signed-in user's profile over GraphQL and maps its user fragment to the user data
 * model. The client, validator and WAF checker come from TransactionalStore. One call path returns
 * a suspend result, and the other returns an Rx Single.
 */
package app.user

import app.network3.ApolloWrapper
import app.fragment.UserFragment
import app.graphql.MeData
import app.graphql.UserProfileQuery
import network.handleWafBlock
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.store.TransactionalStore
import app.lambdas3.UserDataModel
import app.logging4.WafBlockLogger as AwsWafChecker
import com.apollographql.apollo3.rx3.rxSingle
import kotlin.coroutines.EmptyCoroutineContext
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * [type] picks the implementation: 0 runs the operations as coroutines, any other value uses the Rx chains.
 */
class UserRepository(
    val type: Int,
    apolloWrapper: ApolloWrapper,
    awsWafChecker: AwsWafChecker,
    private val userMapper: Mapper<UserFragment, UserDataModel>,
    responseValidator: ResponseValidator,
) : TransactionalStore(
        apolloWrapper.apolloClient,
        responseValidator,
        awsWafChecker,
    ) {
    /**
     * Throws if the response data is null, and the cast throws if the data is not MeData.
     */
    suspend fun fetchUserProfile(): UserDataModel {
        val query = UserProfileQuery()
        // The operation runs under the "userProfile" label through the store's executeTransaction.
        val response = executeTransaction("userProfile") { apolloClient.query(query).execute() }
        return userMapper.map((response.data!! as MeData).me.userFragment)
    }

    /**
     * Either path gives a Single that emits the mapped model or signals an error.
     */
    fun fetchUserDetails(): Single<UserDataModel> =
        when (type) {
            // The empty context has no dispatcher, so rxSingle runs the coroutine on
            // Dispatchers.Default.
            0 -> rxSingle(EmptyCoroutineContext) { fetchUserProfile() }
            else ->
                apolloClient.query(UserProfileQuery()).rxSingle()
                    .handleWafBlock(wafChecker, "fetchUserDetails")
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map { responseValidator.validate(it) }
                    .map { data -> userMapper.map((data.data!! as MeData).me.userFragment) }
        }
}
