package app.errors2

/** A GraphQL error whose code is a client one (400 to 499), carrying the error's message. */
class ClientError(message: String) : RuntimeException(message)
