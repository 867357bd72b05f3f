/*
 * Wraps a ConnectionManager as a no-argument function; each invocation calls its
 * onConnectionSuccess.
 */
package app.core2

class ConnectionSuccessHandler(private val receiver: ConnectionManager) : () -> Unit {

    override fun invoke() {
        receiver.onConnectionSuccess()
    }
}
