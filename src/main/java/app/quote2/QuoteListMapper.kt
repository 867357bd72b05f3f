/*
 * Performs one step on an ApolloResponse for the repository's Rx path. Modes 0 and any other mode
 * except 1 return the repository's validator result. Mode 1 turns the response's quote fragments
 * into QuoteDataModels through repository.quoteResponseMapper.
 */
package app.quote2

import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.ContentData
import app.network.auth.ResponseValidator
import app.quote3.QuoteDataModel

/**
 * Response step of the quotes chain; mode 1 maps the quotes, other modes validate the response.
 */
class QuoteListMapper(
    @JvmField val repository: QuoteRepository,
    @JvmField val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val response = p1 as ApolloResponse<*>
        return when (mode) {
            // Whatever validate returns is passed on; QuoteRepository then casts it to
            // ApolloResponse<*>.
            0 -> (repository.responseValidator as ResponseValidator).validate(response)
            1 -> {
                // Null data, content or quotes give an empty list rather than an error.
                val quotes =
                    (response.data as ContentData?)?.content?.quotes?.map { it.quoteFragment } ?: emptyList()
                // The mapper must be in mode 0, since any other mode casts the fragment to
                // UserPinnedItemsData and throws.
                quotes.map { repository.quoteResponseMapper.map(it) as QuoteDataModel }
            }
            else -> (repository.responseValidator as ResponseValidator).validate(response)
        }
    }
}
