/*
 * Wraps an ApolloQueryHandler as a function over an Apollo response: mode 0 validates the
 * response, and any other mode maps its data to recommended content.
 */
package app.network.apollo

import app.intro.CaldeLixRecommendedContent
import com.apollographql.apollo3.api.ApolloResponse

class ApolloResponseFunction(
    val owner: ApolloQueryHandler,
    val mode: Int,
) : Function1<ApolloResponse<*>, Any?> {
    override fun invoke(response: ApolloResponse<*>): Any? =
        when (mode) {
            0 -> owner.responseValidator.validate(response)
            else -> owner.responseMapper.map(response.data!!) as CaldeLixRecommendedContent
        }
}
