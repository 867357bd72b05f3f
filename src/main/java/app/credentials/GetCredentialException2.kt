/*
 * Concrete get-credential exception built from a non-empty string type or from an int code mapped
 * to a type constant.
 */
package app.credentials

class GetCredentialException2 : GetCredentialBaseException {
    constructor(
        errorMessage: CharSequence?,
        type: String
    ) : super(errorMessage, type) {
        require(!type.isEmpty()) {
            "type must not be empty"
        }
    }

    @Suppress("WeakerAccess")
    constructor(type: Int, errorMessage: CharSequence?) : super(
        errorMessage,
        when (type) {
            // Only code 2 has its own constant. Any other code, including DEFAULT_TYPE 0, becomes
            // the interrupted type.
            2 -> "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
            else -> "android.credentials.GetCredentialException.TYPE_INTERRUPTED"
        }
    )
}
