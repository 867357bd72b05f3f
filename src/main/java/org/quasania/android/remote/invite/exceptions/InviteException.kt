/*
 * An exception whose message is taken from the chosen InviteErrorType, and each error type stores
 * its user-facing text in message.
 */
package org.quasania.android.remote.invite.exceptions

class InviteException(type: InviteErrorType) : Exception(type.message) {
    enum class InviteErrorType(val message: String) {
        NewUserRequired(message = "Free month only available for new accounts."),
        NetworkError(message = "There was an issue redeeming your free 30 days. Please contact support@app.example")
    }
}
