/*
 * Wraps every error collected while retrying; the message is fixed, and the cause is the first
 * error, or null when the list is empty.
 */
package com.algolia.client.exception

public class AlgoliaRetryException(public val exceptions: List<Throwable>) :
    AlgoliaRuntimeException(
        message =
        "Error(s) while processing the retry strategy. If the error persists, please visit our help center https://alg.li/support-unreachable-hosts or reach out to the Algolia Support team: https://alg.li/support",
        cause = exceptions.firstOrNull(),
    )
