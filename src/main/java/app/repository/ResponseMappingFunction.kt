/*
 * Maps an Apollo response according to mode: modes 0, 1 and 3 are validated by the repository's
 * current store, and mode 2 and all other modes are converted by the pinned-item and recommended
 * mappers. Mapper output is cast to List, so any other result throws ClassCastException.
 */
package app.repository

import com.apollographql.apollo3.api.ApolloResponse

class ResponseMappingFunction(private val repository: ContentRepository, private val mode: Int) : (ApolloResponse<*>) -> Any? {
    override operator fun invoke(apiResponse: ApolloResponse<*>): Any? {
        return when (mode) {
            0, 1, 3 -> return repository.current.validate(apiResponse)
            2 -> return repository.responseMapper.convert(apiResponse.data!!) as List<*>
            else -> return repository.recommendedResponseMapper.convert(apiResponse.data!!) as List<*>
        }
    }
}
