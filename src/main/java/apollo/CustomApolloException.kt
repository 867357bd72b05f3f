/*
 * A throwable carrying an optional title alongside its nullable message.
 */
package apollo

data class CustomApolloException(
    val title: String?,
    override val message: String?,
) : Throwable(message)
