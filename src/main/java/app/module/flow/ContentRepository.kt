/*
 * Loads the user's content info through UserContentInfoQuery and converts it with the injected
 * responseMapper. The variant chooses how the result is produced. Variant 0 uses a coroutine path
 * through the store's executeOperation. Other variants use an Rx path that wraps the Apollo call
 * in the AWS WAF check, validates the response, and then maps it through ResponseLambda. Both
 * paths return a Single.
 */
package app.module.flow

import app.content.info.UserContentInfoDataModel
import app.fragment.UserInfo
import app.graphql.UserContentInfoQuery
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network.rx.checkAwsWaf
import app.network.waf.AwsWafChecker
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle

class ContentRepository(
    val variant: Int,
    apolloWrapper: ApolloWrapper,
    awsWafChecker: AwsWafChecker,
    val responseMapper: Mapper<List<UserInfo>, List<UserContentInfoDataModel>>,
    responseValidator: ResponseValidator
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    /**
     * Maps the userInfo fragment of each entry in order. A response with no data throws at the
     * non-null assertion.
     */
    suspend fun fetchAndMapResponse(): List<UserContentInfoDataModel> {
        val response = executeOperation(UserContentInfoQuery())
        val userInfoList = response.data!!.userContentInfo.map { it.userInfo }
        return responseMapper.map(userInfoList)
    }

    // Variant 0 runs the query in a coroutine; other variants use the Rx Apollo call
    fun contentInfoFlow(): Single<List<UserContentInfoDataModel>> {
        return when (variant) {
            // rxSingle starts the coroutine on each subscription, and with no dispatcher in the
            // context it runs on Dispatchers.Default.
            0 -> rxSingle(EmptyCoroutineContext) {
                fetchAndMapResponse()
            }
            else -> {
                // Both subscription and the downstream steps run on the IO scheduler.
                // ResponseLambda maps whatever validate returns.
                val scheduler = Schedulers.io()
                checkAwsWaf(apolloClient.query(UserContentInfoQuery()).rxSingle(), awsWafChecker, "fetchUserContentInfo")
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map { validate(it) }
                    .map(ResponseLambda(this))
            }
        }
    }
}
