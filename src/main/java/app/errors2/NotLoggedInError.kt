package app.errors2

/** The API refused the request because the session is no longer logged in. */
class NotLoggedInError(message: String) : RuntimeException(message)
