package app.credentials

/**
 * Base exception thrown when creating a credential fails.
 */
abstract class CreateCredentialBaseException : Exception {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The type argument is dropped; only the message is stored.
     */
    constructor(errorMessage: CharSequence?, type: String) : super(errorMessage?.toString())
}
