/*
 * Abstract base for credential exceptions. Its constructor overloads all reduce to the standard
 * Exception constructors. The message-only and message-with-cause forms first pass the message to
 * Checks.checkNotEmpty.
 */
package app.credentials

import app.parcel5.Checks

abstract class CredentialException : Exception {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    constructor() : super()

    constructor(detailMessage: String?) : super(
        detailMessage.also {
            Checks.checkNotEmpty(
                it,
                "Detail message must not be empty"
            )
        }
    )

    constructor(detailMessage: String?, cause: Throwable?) : super(detailMessage.also {
        Checks.checkNotEmpty(
            it,
            "Detail message must not be empty"
        )
    }, cause)

    constructor(errorMessage: CharSequence?, type: String) : super(errorMessage?.toString())

    constructor(type: String, errorMessage: String?) : super(errorMessage)

    // The trailing int argument is not used.
    constructor(detailMessage: String?, code: Int) : super(detailMessage)

    // The trailing int argument is not used.
    constructor(detailMessage: String?, cause: Throwable?, code: Int) : super(detailMessage, cause)

    constructor(cause: Throwable?) : super(cause)
}
