/*
 * Fetches a page of playback history from a GraphQL content-history query and maps it to session
 * entities as an RxJava Single. The mode given at construction picks the path: 0 wraps the
 * suspending fetchPage, which goes through the base store's executeOperation; any other value
 * queries apolloClient directly under a WAF check, then validates and maps the response.
 */
package app.playbackhistory

import app.graphql.ContentHistoryQuery
import app.logging4.WafBlockLogger
import app.mapping2.BackoffPolicy
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import apollorx.toSingle
import common.withWafCheck
import coroutinesrx.rxSingle
import reactive.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext

class PlaybackHistoryRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    private val responseMapper: BackoffPolicy,
    private val mode: Int
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {
    fun playbackHistory(offset: Int, limit: Int) : Single<List<PlaybackSessionEntity>> {
        return when (mode) {
            // Mode 0 runs the suspending query and exposes it as a Single
            0 -> rxSingle(EmptyCoroutineContext) { fetchPage(offset, limit) }
            else -> {
                // One IO scheduler serves both subscribeOn and observeOn, so the query and the
                // validate and map steps all run off the caller's thread.
                val scheduler = Schedulers.io()
                withWafCheck(
                    apolloClient.query(ContentHistoryQuery(limit, offset)).toSingle(),
                    awsWafChecker,
                    "fetchPlaybackHistory"
                )
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map { responseValidator.validate(it) }
                    .map { data ->
                        responseMapper.map(data.body!!) as List<PlaybackSessionEntity>
                    }
            }
        }
    }

    suspend fun fetchPage(offset: Int, limit: Int) : List<PlaybackSessionEntity> {
        // The query takes limit before offset, the reverse of this method's parameters.
        val response = executeOperation(ContentHistoryQuery(limit, offset))
        return responseMapper.map(response.body!!) as List<PlaybackSessionEntity>
    }
}
