/*
 * Walks a throwable and its cause chain and tests each link against known network exception types,
 * simple class names and lowercase message fragments. It reports a match as soon as any link hits.
 */
package app.crashreporting

import network.c_2
import network.d_2
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException

/**
 * Detects networking issues (timeouts, resets, canceled calls, TLS/DNS blips) so they can be
 * suppressed when reporting to Crashlytics.
 */
class NetworkErrorClassifier : ErrorFilter {

    override fun matches(throwable: Throwable): Boolean {
        // The visited set stops the walk on cause cycles, and depth caps it at ten throwables: the
        // original plus nine causes.
        val visited = mutableSetOf<Throwable>()
        var current: Throwable? = throwable
        var depth = 0

        // visited.add returns false for a throwable already seen, which ends the loop before the
        // same link is checked twice.
        while (current != null && depth < 10 && visited.add(current)) {
            if (current.isTransientNetworkError()) return true
            current = current.cause
            depth++
        }
        return false
    }

    companion object {
        private val transientErrorNames = setOf(
            "StreamResetException",
            "CertPathValidatorException",
            "CertificateException",
        )

        private val transientErrorMessages = listOf(
            "stream was reset",
            "connection reset",
            "connection abort",
            "software caused connection abort",
            "socket closed",
            "socket is closed",
            "connection closed",
            "canceled",
            "cancelled",
            "timeout",
            "timed out",
            "trust anchor",
            "captive portal",
        )

        /**
         * Checks run in order: instance types first, then the exact simple class name, then
         * message fragments.
         */
        private fun Throwable.isTransientNetworkError(): Boolean {
            if (this is UnknownHostException ||
                this is ConnectException ||
                this is NoRouteToHostException ||
                this is PortUnreachableException ||
                this is SocketException ||
                this is SocketTimeoutException ||
                this is InterruptedIOException ||
                this is TimeoutException ||
                this is CancellationException ||
                this is InterruptedException ||
                this is EOFException ||
                this is SSLException ||
                this is ProtocolException ||
                this is UnknownServiceException ||
                this is c_2 ||
                this is d_2
            ) {
                return true
            }

            // Matching by simple name needs no import and ignores the package, so any class with
            // one of these names matches.
            val name = this.javaClass.simpleName
            if (transientErrorNames.any { name == it }) return true

            // A null message ends the check with false. Otherwise matching is a case-insensitive
            // substring search, so "Read timed out" matches "timed out", and any message
            // containing "canceled" matches too.
            val message = this.message?.lowercase() ?: return false
            return transientErrorMessages.any { message.contains(it) }
        }
    }


}
