/*
 * Reads and updates quote data through the Apollo client held by TransactionalStore. quotesFlow
 * offers two ways to build a Single of quotes, chosen by mode: a coroutine wrapped with rxSingle,
 * or an Rx query piped through two QuoteListMapper steps. Both map fragments with
 * quoteResponseMapper, which must be in mode 0 to yield QuoteDataModel. updateQuotesSettings is
 * the only write.
 */
package app.quote2

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx3.rxSingle
import app.graphql.ContentData
import app.graphql.QuotesQuery
import app.graphql.UpdateQuotesSettingsMutation
import app.api.input.UpdateQuotesSettingsInput
import app.quote3.QuoteSettingsDataModel
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.quote3.QuoteDataModel
import app.store.TransactionalStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import network.handleWafBlock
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
            // A response whose data, content or quotes are null yields an empty list.
            val response = repository.executeOperation(QuotesQuery())
            val quotes =
                response.data?.content?.quotes?.map { it.quoteFragment } ?: emptyList()
            return quotes.map { repository.quoteResponseMapper.map(it) as QuoteDataModel }
        }
    }

    // Mode 0 loads the quotes in a coroutine; other modes validate and map the query response.
    /** Sets the user's quote settings on the server: whether quotes are on, and their window. */
    suspend fun updateQuotesSettings(settings: QuoteSettingsDataModel) {
        // The input constructor takes its arguments by position in the order end time, enabled
        // flag, start time, unlike the model's field names.
        executeCommand(UpdateQuotesSettingsMutation(UpdateQuotesSettingsInput(settings.endTime, settings.isEnabled, settings.startTime)))
    }

    fun quotesFlow(): Single<List<QuoteDataModel>> =
        when (mode) {
            // Each subscription runs fetchQuotes with no added coroutine context.
            0 -> rxSingle(EmptyCoroutineContext) { fetchQuotes(this@QuoteRepository) }
            else -> {
                val query = QuotesQuery()
                // The WAF handler is tagged with the same name as the coroutine path's function.
                val single = apolloClient.query(query).rxSingle().handleWafBlock(wafChecker, "fetchQuotes")
                val scheduler = Schedulers.io()
                // Both the query and the downstream maps run on the io scheduler.
                val observed = single.subscribeOn(scheduler).observeOn(scheduler)
                // Validation (mapper mode 0) must come before mapping (mode 1), so the list is
                // built only from a response that passed the validator.
                val validated = observed.map { QuoteListMapper(this, 0)(it) as ApolloResponse<*> }
                validated.map { QuoteListMapper(this, 1)(it) as List<QuoteDataModel> }
            }
        }
}
