/*
 * Retries an image download until an attempt returns a non-null result, sleeping between failed
 * attempts for delays taken from a backoff state. Each call to execute gets its state from the
 * stored factory, resets its retry count, then loops up to maxAttempts times. Sleeping and
 * main-thread detection are injected functions, and on the main thread the loop gives up instead
 * of sleeping.
 */
package com.braze.images

import android.os.Looper
import app.core2.DefaultBackoffStateProvider
import app.core2.Provider
import app.core2.ServerConfigStorageProvider
import com.braze.support.BrazeLogger

class ImageDownloadRetryPolicy @JvmOverloads constructor(
    private val maxAttempts: Int = DEFAULT_MAX_ATTEMPTS,
    backoffStateProviderFactory: () -> Provider = { defaultBackoffStateProvider() },
    private val sleeper: (Long) -> Unit = { delayMs -> Thread.sleep(delayMs) },
    private val isOnMainThread: () -> Boolean = { Looper.myLooper() == Looper.getMainLooper() }
) {
    private val backoffStateProviderFactory: () -> Provider

    // Wraps one provider in a factory that always returns that same instance, so every execute
    // call on this policy reuses and resets one shared state.
    constructor(
        maxAttempts: Int = DEFAULT_MAX_ATTEMPTS,
        backoffStateProvider: Provider,
        sleeper: (Long) -> Unit = { delayMs -> Thread.sleep(delayMs) },
        isOnMainThread: () -> Boolean = { Looper.myLooper() == Looper.getMainLooper() }
    ) : this(
        maxAttempts = maxAttempts,
        backoffStateProviderFactory = { backoffStateProvider },
        sleeper = sleeper,
        isOnMainThread = isOnMainThread
    )

    init {
        // Zero or negative attempt counts throw IllegalArgumentException at construction.
        require(maxAttempts >= 1) { "maxAttempts must be at least 1" }
        this.backoffStateProviderFactory = backoffStateProviderFactory
    }

    fun <T> execute(attempt: () -> T?): T? {
        // The factory must yield a DefaultBackoffStateProvider, because retryCount, baseDelayMs
        // and nextDelayMs are used below.
        val backoffState = backoffStateProviderFactory() as DefaultBackoffStateProvider
        backoffState.retryCount = 0
        for (attemptNumber in 1..maxAttempts) {
            BrazeLogger.brazelog(TAG) { attemptMessage(attemptNumber) }

            val result = attempt()
            if (result != null) {
                backoffState.retryCount = 0
                return result
            }

            // The last failure returns without sleeping, so with the default of 3 attempts there
            // are at most 2 sleeps.
            if (attemptNumber == maxAttempts) {
                BrazeLogger.brazelog(TAG) { failureMessage() }
                return null
            }

            // Sleeping on the main thread would block the UI, so give up instead.
            if (isOnMainThread()) {
                BrazeLogger.brazelog(TAG, BrazeLogger.Priority.E) {
                    refusingSleepMessage(attemptNumber)
                }
                return null
            }

            val delayMs = backoffState.nextDelayMs(backoffState.baseDelayMs)
            BrazeLogger.brazelog(TAG) {
                "Image download attempt $attemptNumber failed. Retrying after ${delayMs}ms"
            }
            // The default sleeper blocks the calling thread with Thread.sleep for the computed
            // delay.
            sleeper(delayMs)
        }

        return null
    }

    companion object {
        const val DEFAULT_MAX_ATTEMPTS = 3

        private val TAG = BrazeLogger.getBrazeLogTag(ImageDownloadRetryPolicy::class.java)

        /**
         * Creates the backoff state used when no factory is supplied.
         */
        @JvmStatic
        @JvmOverloads
        fun defaultBackoffStateProvider(serverConfigStorageProvider: ServerConfigStorageProvider? = null): Provider =
            DefaultBackoffStateProvider(serverConfigStorageProvider)

        /**
         * Extension receivers let these companion helpers read the instance's private maxAttempts,
         * while refusingSleepMessage needs no instance.
         */
        private fun ImageDownloadRetryPolicy.failureMessage(): String =
            "Image download failed after $maxAttempts attempts"

        private fun ImageDownloadRetryPolicy.attemptMessage(attempt: Int): String =
            "Image download attempt $attempt of $maxAttempts"

        private fun refusingSleepMessage(attempt: Int): String =
            "Refusing to sleep for image download retry on the main thread. Aborting remaining retries after attempt $attempt"
    }
}
