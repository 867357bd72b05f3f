package app.course2

import app.graphql.AllPacksQuery
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.rx.singleTask
import com.apollographql.apollo3.ApolloClient
import app.store.TransactionalStore
import app.ui.compose9.eagerStart
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.EmptyCoroutineContext
import utils.toSingle

/**
 * Variant 0 fetches through a coroutine; any other variant runs the query as a Single and maps it
 * on the computation scheduler.
 */
class ContentFetcher(
    val variant: Int,
    apolloWrapper: ApolloWrapper,
    awsWafChecker: ApolloClient,
    val responseMapper: Mapper,
    responseValidator: ResponseValidator,
) : TransactionalStore(
    apolloWrapper.client,
    responseValidator,
    awsWafChecker,
) {

    /**
     * Throws if the response carries no content fragment, because of the non-null assertion.
     */
    suspend fun fetchMappedContent(): Any? {
        val response = fetch(AllPacksQuery())
        val data = response.data?.content?.contentFragment
        return responseMapper.map(data!!)
    }

    fun fetchContent(): Single<Any?> =
        when (variant) {
            // Wraps the suspend fetch so both variants return the same Single type.
            0 -> singleTask(EmptyCoroutineContext) {
                fetchMappedContent()
            }

            else -> {
                session.query(AllPacksQuery()).toSingle()
                    .eagerStart(dataSession, "fetchContent")
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .map(FetchContentMapper(this, 2))
                    .map(FetchContentMapper(this, 3))
            }
        }
}
