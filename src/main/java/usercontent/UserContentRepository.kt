/*
 * Fetches the user's content pointers and turns them into PrileRaDataModel lists, either as an Rx
 * single or through the suspending companion function. With kind 0 the single comes from a
 * coroutine task. With any other kind it queries the GraphQL client, wraps the call in the WAF
 * check, and then validates and maps the response in two ResponseTransformer steps. The companion
 * function runs the query through the inherited query method and maps the data the same way.
 */
package usercontent

import adapters.FunctionAdapter
import app.network3.ApolloWrapper
import client.GraphClient
import core.CacheContract
import extensions.Extensions
import app.graphql.ContentPointersData
import app.graphql.UserContentPointersQuery
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import com.apollographql.apollo3.api.ApolloResponse
import operators.FlatMapSingle
import app.cache.prilera.PrileRaDataModel
import io.reactivex.rxjava3.core.Single
import rxapollo.RxApollo
import rxcoroutines.Coroutines
import io.reactivex.rxjava3.schedulers.Schedulers
import app.cache.koin.WidgetCoroutineTask
import waf.AwsWafChecker
import kotlin.coroutines.EmptyCoroutineContext

class UserContentRepository(
    val kind: Int,
    apolloWrapper: ApolloWrapper,
    awsWafChecker: AwsWafChecker,
    val responseMapper: Mapper<Any?, Any>,
    responseValidator: ResponseValidator
) : CacheContract(apolloWrapper.client, responseValidator, awsWafChecker)
{
    fun fetchUserContentPointers(): Single<List<PrileRaDataModel>> = if (this.kind == 0)
    {
        Coroutines.rxSingle(
            EmptyCoroutineContext,
            WidgetCoroutineTask(this, null, 6)
        )
    }
    else
    {
        val query = UserContentPointersQuery()
        val rx =
            Extensions.withWafCheck(RxApollo.toSingle((this.client as GraphClient).query(query)), this.wafChecker as AwsWafChecker, "fetchUserContentPointers")
        val subscribeScheduler = Schedulers.io()
        // Both subscription and observation use the IO scheduler, so the flat-map steps run off
        // the main thread.
        val observeOn = rx.subscribeOn(subscribeScheduler).observeOn(subscribeScheduler)
        val validate = ResponseTransformer(this, 0)
        val validateFunction = FunctionAdapter(validate, 16)
        val validated = FlatMapSingle(observeOn, validateFunction, 1)
        val toModels = ResponseTransformer(this, 1)
        val toModelsFunction = FunctionAdapter(toModels, 17)
        // The mapping step is chained onto the validated single, so it receives what the
        // validation step emits.
        val mapped = FlatMapSingle(validated, toModelsFunction, 1)
        mapped
    }

    companion object
    {
        @JvmStatic
        suspend fun loadUserContentPointers(userContentRepository: UserContentRepository): List<PrileRaDataModel>
        {
            val response = userContentRepository.query(UserContentPointersQuery())
            // As in ResponseTransformer kind 1, missing data or a missing pointer list yields an
            // empty list.
            val responseData = (response as ApolloResponse<*>).data as ContentPointersData?
            if (responseData != null)
            {
                val contentPointers = responseData.contentPointers
                if (contentPointers != null)
                {
                    return contentPointers.map { pointer ->
                        userContentRepository.responseMapper.map(pointer) as PrileRaDataModel
                    }
                }
            }
            return emptyList()
        }
    }
}
