/*
 * Builds an ErrorMessage from the first GraphQL error of an Apollo response. The title comes from
 * its extensions, and the message from extensions, then the error's message, then fixed text. It
 * returns null without errors.
 */
package app.errors2

import com.apollographql.apollo3.api.ApolloResponse
import messages.ErrorMessage

object ResponseErrorMapper {

    @JvmStatic
    fun toErrorInfo(response: ApolloResponse<*>): ErrorMessage? {
        val errors = response.errors
        if (errors.isNullOrEmpty()) return null
        val first = errors.firstOrNull()
        val extensions = first?.extensions
        val title = extensions?.get("title") as? String
        val message = (extensions?.get("message") as? String) ?: first?.message ?: "An unknown error occurred"
        return ErrorMessage(title, message)
    }
}
