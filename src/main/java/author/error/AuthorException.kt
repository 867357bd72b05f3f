/*
 * Exception subclass that keeps a message and an optional, nullable cause.
 */
package author.error


internal class AuthorException(message: String, cause: Throwable?) : Exception(message, cause)
