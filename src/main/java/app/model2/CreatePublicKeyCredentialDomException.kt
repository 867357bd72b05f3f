package app.model2

import app.credentials.CreateCredentialBaseException
import app.domerror.DomError

/**
 * Exception for creating a public key credential that failed with a [DomError].
 * The error type is the DOM exception type prefix followed by the type of [DomError].
 */
class CreatePublicKeyCredentialDomException(
    domError: DomError,
    errorMessage: String?,
) : CreateCredentialBaseException(
    errorMessage,
    ("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + domError.type).also {
        /**
         * The prefix is a non-empty literal, so this check never fails, even when the DOM error
         * type is empty.
         */
        require(it.isNotEmpty()) { "type must not be empty" }
    }
) {
    // Both constants are zero and are not read by the shown code.
    companion object {
        const val ERROR_SEVERITY: Int = 0

        const val ERROR_CODE: Int = 0
    }
}
