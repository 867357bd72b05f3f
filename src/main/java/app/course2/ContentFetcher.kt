/*
 * Runs AllPacksQuery and passes the content fragment of the response to responseMapper, offered
 * both as a suspend function and as an RxJava Single. The variant fixed at construction picks how
 * the Single is built.
 */
package app.course2

import app.graphql.AllPacksQuery
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.logging4.WafBlockLogger
import app.store.TransactionalStore
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle
import network.handleWafBlock

class ContentFetcher(
    val variant: Int,
    apolloWrapper: ApolloWrapper,
    awsWafChecker: WafBlockLogger,
    val responseMapper: Mapper<Any, Any>,
    responseValidator: ResponseValidator,
) : TransactionalStore(
    apolloWrapper.apolloClient,
    responseValidator,
    awsWafChecker,
) {

    suspend fun fetchMappedContent(): Any {
        val response = executeOperation(AllPacksQuery())
        val data = response.data?.content?.contentFragment
        // A null at any step of data, content or contentFragment makes this throw
        // NullPointerException.
        return responseMapper.map(data!!)
    }

    fun fetchContent(): Single<Any> =
        when (variant) {
            // Variant 0 runs the suspend path inside a Single.
            0 -> rxSingle(EmptyCoroutineContext) {
                fetchMappedContent()
            }

            else -> {
                // Other variants query through the rx client and apply WAF block handling. They
                // then validate with mapper kind 2 and map the fragment with kind 3, all on the
                // computation scheduler.
                client.query(AllPacksQuery()).rxSingle()
                    .handleWafBlock(wafChecker, "fetchContent")
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .map { FetchContentMapper(this, 2)(it)!! }
                    .map { FetchContentMapper(this, 3)(it)!! }
            }
        }
}
