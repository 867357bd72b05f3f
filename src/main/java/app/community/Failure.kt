/*
 * Result variant carrying a message; UsernameUseCase passes an empty one when the error has no
 * text.
 */
package app.community

data class Failure(val message: String) : Result()
