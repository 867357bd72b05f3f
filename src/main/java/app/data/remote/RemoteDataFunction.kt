/*
 * Adapts a RemoteDataSource into a function over an Apollo response: mode 1 maps the response data
 * to a list, and any other mode validates the response.
 */
package app.data.remote

import com.apollographql.apollo3.api.ApolloResponse

class RemoteDataFunction(
    val owner: RemoteDataSource,
    val mode: Int,
) : Function1<ApolloResponse<*>, Any?> {
    override fun invoke(response: ApolloResponse<*>): Any? =
        when (mode) {
            0 -> owner.responseValidator.validate(response)
            1 -> owner.responseMapper.map(response.data!!) as List<*>
            else -> owner.responseValidator.validate(response)
        }
}
