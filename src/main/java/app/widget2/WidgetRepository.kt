/*
 * Loads the explore and home widget lists through GraphQL queries and maps each response's widget
 * fragments, tagged with their feed tab, into feed items. The Rx entry points choose a path by
 * variant: 0 wraps the suspend loaders in a Single, and any other value builds an Rx Apollo chain
 * that passes the response through the WAF check and the validator before mapping. Both paths pull
 * the fragments and call the mapper the same way. The Apollo client, validator and WAF logger are
 * held by TransactionalStore.
 */
package app.widget2

import app.di9.FeedTab
import app.home.items.FeedItem as Widget
import app.graphql.ExploreQuery
import app.graphql.HomeQuery
import app.lander.mapping.LanderItemMapper
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.store.TransactionalStore
import app.waf.checkAwsWaf
import com.apollographql.apollo3.rx3.rxSingle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle

class WidgetRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    private val widgetResponseMapper: LanderItemMapper,
    // 0 fetches through coroutines, any other value through the Rx Apollo call
    private val variant: Int,
) : TransactionalStore(
    apolloClient = apolloWrapper.apolloClient,
    responseValidator = responseValidator,
    awsWafChecker = awsWafChecker
) {

    fun exploreWidgets(): Single<List<Widget>> {
        return when (variant) {
            // With an empty context, kotlinx rxSingle runs the coroutine on Dispatchers.Default,
            // and each subscription starts a new load.
            0 -> rxSingle(EmptyCoroutineContext) { loadExploreWidgets() }
            else -> {
                // One computation scheduler serves both subscribeOn and observeOn, so the query
                // subscription, validation and mapping all run on computation threads.
                val scheduler = Schedulers.computation()
                checkAwsWaf(
                    apolloClient.query(ExploreQuery()).rxSingle(),
                    awsWafChecker,
                    "fetchExploreWidgets",
                )
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map { responseValidator.validate(it) }
                    .map { response ->
                        val fragments = response.data
                            ?.explore
                            ?.map { it.widgetFragment }
                            .orEmpty()

                        // A null data or explore list becomes an empty fragment list, so the
                        // mapper still runs and the Single emits rather than failing.
                        widgetResponseMapper.map(Pair(fragments, FeedTab.Explore))
                    }
            }
        }
    }

    fun homeWidgets(): Single<List<Widget>> {
        return when (variant) {
            // Same variant switch as exploreWidgets, with the home query and the Home tab.
            0 -> rxSingle(EmptyCoroutineContext) { loadHomeWidgets() }
            else -> {
                val scheduler = Schedulers.computation()
                checkAwsWaf(
                    apolloClient.query(HomeQuery()).rxSingle(),
                    awsWafChecker,
                    "fetchHomeWidgets",
                )
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map { responseValidator.validate(it) }
                    .map { response ->
                        val fragments = response.data
                            ?.home
                            ?.map { it.widgetFragment }
                            .orEmpty()

                        widgetResponseMapper.map(Pair(fragments, FeedTab.Home))
                    }
            }
        }
    }

    suspend fun loadExploreWidgets(): List<Widget> {
        // Unlike the Rx path, this calls neither checkAwsWaf nor the validator directly and relies
        // on the store's executeOperation.
        val response = executeOperation(ExploreQuery())
        // A response with no data or no explore list maps as an empty list.
        val fragments = response.data
            ?.explore
            ?.map { it.widgetFragment }
            .orEmpty()

        return widgetResponseMapper.map(Pair(fragments, FeedTab.Explore))
    }

    suspend fun loadHomeWidgets(): List<Widget> {
        val response = executeOperation(HomeQuery())
        val fragments = response.data
            ?.home
            ?.map { it.widgetFragment }
            .orEmpty()

        // The fragments go to the mapper tagged with the Home tab, just as the Rx home path does.
        return widgetResponseMapper.map(Pair(fragments, FeedTab.Home))
    }
}
