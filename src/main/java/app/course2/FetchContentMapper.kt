package app.course2

import app.graphql.AllPacksData
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Used as a Single map step; the type id picks validation or content mapping.
 */
class FetchContentMapper(
    private val contentFetcher: ContentFetcher,
    private val typeId: Int,
) : (Any?) -> Any? {

    // Kinds 0 to 2 validate the response; any other kind maps its content fragment
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Unchecked cast: a value that is not an ApolloResponse<*> fails here with ClassCastException.
        val response = value as ApolloResponse<AllPacksData>
        return when (typeId) {
            0, 1, 2 ->
                contentFetcher.validator.validate(response)

            else -> {
                // A missing content fragment throws NullPointerException rather than passing null
                // to the mapper.
                val data = response.data?.content?.contentFragment
                contentFetcher.responseMapper.map(data!!)
            }
        }
    }
}
