/*
 * Concrete credential-creation exception built from a message and a type string. The type comes
 * either from a caller-supplied string that must not be empty, or from an int code mapped to a
 * fixed type constant.
 */
package app.credentials

class CreateCredentialException2 : CreateCredentialBaseException {
    constructor(errorMessage: CharSequence?, type: String) : super(errorMessage, type) {
        // require throws IllegalArgumentException when type is empty, and this happens only after
        // the superclass constructor has run.
        require(type.isNotEmpty()) {
            "type must not be empty"
        }
    }

    @Suppress("WeakerAccess")
    constructor(type: Int, errorMessage: CharSequence?) : super(
        errorMessage,
        when (type) {
            // Codes 2 to 6 each select their own constant. Every other code, including
            // DEFAULT_TYPE 0, maps to the user-canceled type.
            2 -> "android.credentials.CreateCredentialException.TYPE_INTERRUPTED"
            3 -> "android.credentials.CreateCredentialException.TYPE_NO_CREATE_OPTIONS"
            4 -> "androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
            5 -> "android.credentials.CreateCredentialException.TYPE_UNKNOWN"
            6 -> "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION"
            else -> "android.credentials.CreateCredentialException.TYPE_USER_CANCELED"
        }
    )

    // The trailing int argument is not used; the type is not validated here.
    constructor(errorMessage: CharSequence?, type: String, code: Int) : super(errorMessage, type)
}
