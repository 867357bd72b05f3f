package app.quote3

import app.lambdas3.UserDataModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

/**
 * Function whose work is chosen by [mode]: 0 maps the user's quote settings,
 * 1 to 3 map quote details, 4 loads quotes when nothing is stored yet,
 * any other value saves a list of quotes.
 */
internal class QuoteFlowFunction(
    private val repository: QuoteRepository,
    private val mode : Int,
) : (Any?) -> Any?{

    /**
     * The cast on p1 must match the mode chosen at construction, or a ClassCastException is
     * thrown.
     */
    override fun invoke(p1: Any?): Any? {
        return when(mode){
            0 -> {
                mapQuoteSettings(p1 as Optional2<UserDataModel>)
            }
            1 -> {
                mapQuoteDetails(p1 as Optional2<QuoteDetailsDataModel>)
            }
            2 -> {
                mapQuoteDetails(p1 as Optional2<QuoteDetailsDataModel>)
            }
            3 -> {
                mapQuoteDetails(p1 as Optional2<QuoteDetailsDataModel>)
            }
            4 -> {
                fetchQuotesIfEmpty(p1 as Optional2<*>)
            }
            else -> {
                saveQuotes(p1 as List<QuoteDataModel>)
            }
        }
    }

    /**
     * Empty when there is no user or the user has no quote settings.
     */
    private fun mapQuoteSettings(optional: Optional2<UserDataModel>): Any {
        val settings = optional.getOrNull()?.quoteSettingsModel
        return if (settings != null) {
            Success(repository.quoteSettingsDataMapper.toModel(settings))
        } else {
            Empty
        }
    }

    /**
     * Shared by modes 1 to 3; an absent value stays Empty rather than failing.
     */
    private fun mapQuoteDetails(optional: Optional2<QuoteDetailsDataModel>): Any {
        val details = optional.getOrNull()
        return if (details == null) {
            Empty
        } else {
            Success(repository.quoteDataMapper.toModel(details))
        }
    }

    /**
     * Only an Empty input triggers a fetch; any stored value yields io.reactivex.rxjava3.core.Completable.complete() unchanged.
     */
    private fun fetchQuotesIfEmpty(optional: Optional2<*>): Any {
        return when (optional) {
            is Empty -> {
                // Mode 5 reaches the else branch, so this instance saves fetched quotes.
                val saveQuotes = QuoteFlowFunction(repository, 5)
                repository.quoteService.quotesFlow()
                    .flatMapCompletable { quotes -> saveQuotes.saveQuotes(quotes) }
            }
            else -> io.reactivex.rxjava3.core.Completable.complete()
        }
    }

    private fun saveQuotes(quotes: List<QuoteDataModel>) =
        repository.quoteDataStore.saveQuoteLocalState(quotes)
}
