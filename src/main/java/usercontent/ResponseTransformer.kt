/*
 * Step function for the user-content repository's Rx chain, selected by kind. Every branch first
 * casts its input to an Apollo response, so any other input fails with a class cast exception.
 */
package usercontent

import app.graphql.ContentPointersData
import app.network.auth.ResponseValidator
import com.apollographql.apollo3.api.ApolloResponse
import app.cache.prilera.PrileRaDataModel

// Kind 1 maps the response data to content pointer models; every other kind validates the response.
class ResponseTransformer(val repository: UserContentRepository, val kind: Int) :
    Function1<Any?, Any?>
{
    override fun invoke(it: Any?): Any?
    {
        return when (this.kind)
        {
            0 ->
            {
                it as ApolloResponse<*>
                (repository.validator as ResponseValidator).validate(it)
            }

            1 ->
            {
                it as ApolloResponse<*>
                // A null data payload or a null pointer list yields an empty list rather than an
                // error.
                val responseData = it.data as ContentPointersData?
                if (responseData != null)
                {
                    val contentPointers = responseData.contentPointers
                    if (contentPointers != null)
                    {
                        // Each pointer goes through the repository's mapper in order, so that
                        // mapper must produce PrileRaDataModel values; for example, three pointers
                        // give a three-element list.
                        return contentPointers.map { pointer ->
                            this.repository.responseMapper.map(pointer) as PrileRaDataModel
                        }
                    }
                }
                emptyList<PrileRaDataModel>()
            }

            2 ->
            {
                it as ApolloResponse<*>
                (repository.validator as ResponseValidator).validate(it)
            }

            3 ->
            {
                it as ApolloResponse<*>
                (repository.validator as ResponseValidator).validate(it)
            }

            else ->
            {
                it as ApolloResponse<*>
                (repository.validator as ResponseValidator).validate(it)
            }
        }
    }
}
