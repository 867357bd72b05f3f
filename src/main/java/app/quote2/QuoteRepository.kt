package app.quote2

import com.apollographql.apollo3.api.ApolloResponse
import app.cache.query.FunctionAdapter
import app.client.QueryClient
import app.graphql.QuotesData
import app.graphql.QuotesQuery
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.quote3.QuoteDataModel
import app.reactive.AsyncSingle
import app.reactive.operators.MappedSingle
import app.rx.RxInterop
import app.schedulers.SchedulerProvider
import app.store.TransactionalStore
import app.util.CommonUtils
import app.waf.WafChecks
import kotlin.coroutines.EmptyCoroutineContext

class QuoteRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    @JvmField val quoteResponseMapper: QuoteResponseMapper,
    @JvmField val mode: Int,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {
    companion object {
        @JvmStatic
        suspend fun fetchQuotes(repository: QuoteRepository): List<QuoteDataModel> {
            // Execution goes through the store's execute, so any validation and WAF handling live
            // there.
            val response = repository.execute(QuotesQuery()) as ApolloResponse<*>
            val quotes =
                (response.data as QuotesData?)?.content?.quotes?.map { it.quoteFragment } ?: emptyList()
            return quotes.map { repository.quoteResponseMapper.map(it) as QuoteDataModel }
        }
    }

    // Mode 0 loads the quotes in a coroutine; other modes validate and map the query response.
    fun quotesFlow(): AsyncSingle =
        when (mode) {
            // Runs the suspend fetch inside a Single with an empty coroutine context.
            0 -> CommonUtils.rxSingle(EmptyCoroutineContext) { fetchQuotes(this@QuoteRepository) }
            else -> {
                // A fresh query is built per call, so each subscription issues its own request.
                val query = QuotesQuery()
                // Wraps the Apollo call so WAF blocks are logged under the "fetchQuotes" tag.
                val single =
                    WafChecks.withWafCheck(
                        RxInterop.toSingle((apolloClient as QueryClient).query(query)),
                        wafChecker as WafBlockLogger,
                        "fetchQuotes",
                    )
                val scheduler = SchedulerProvider.background
                // Subscription and delivery both use the background scheduler; callers must switch
                // threads for UI work.
                val observed = single.subscribeOn(scheduler).observeOn(scheduler)
                // Validation runs first so mapping only sees responses that passed it.
                val validated = MappedSingle(observed, FunctionAdapter(28, QuoteListMapper(this, 0)), 1)
                // The second step maps the validated response into QuoteDataModel objects.
                MappedSingle(validated, FunctionAdapter(29, QuoteListMapper(this, 1)), 1)
            }
        }
}
