/*
 * Holds a live event's required name, hash and speakers; every other field defaults to null, so
 * callers pass only the values they have.
 */
package org.quasania.android.analytics.model

data class LiveEventModel(
    val nameLive: String,
    val eventHashLive: String,
    val speakers: String,
    val joinSecondsLive: Long? = null,
    val joinSecondsStart: Long? = null,
    val endSeconds: Long? = null,
    val duration: Long? = null,
    val interruptSeconds: Long? = null,
    val source: String? = null,
    val deepLinkParams: Map<String, String>? = null,
)
